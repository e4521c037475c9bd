package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

public class ScheduleDataBean extends BaseWithEmptyBean {

    /**
     * A String here, though ScheduleBean stores the same count as an int, so comparing them needs
     * parsing.
     */
    private String toDoTaskNums;
    private List<ScheduleBean> alertList;

    public String getToDoTaskNums() {
        return toDoTaskNums;
    }

    public void setToDoTaskNums(String toDoTaskNums) {
        this.toDoTaskNums = toDoTaskNums;
    }

    public List<ScheduleBean> getAlertList() {
        return alertList;
    }

    public void setAlertList(List<ScheduleBean> alertList) {
        this.alertList = alertList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
