/*
 * Holds four lists of strings through getter and setter pairs. Three of the fields are declared
 * after the accessors that use them. Every list stays null until set, and no method here compares,
 * converts or checks the lists.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class TpsdBean extends BaseBean {
    private List<String> suduDownlimit;

    public List<String> getSuduDownlimit() {
        return suduDownlimit;
    }

    public void setSuduDownlimit(List<String> suduDownlimit) {
        this.suduDownlimit = suduDownlimit;
    }

    public List<String> getSuduUplimit() {
        return suduUplimit;
    }

    public void setSuduUplimit(List<String> suduUplimit) {
        this.suduUplimit = suduUplimit;
    }

    public List<String> getSuduList() {
        return suduList;
    }

    public void setSuduList(List<String> suduList) {
        this.suduList = suduList;
    }

    /**
     * Spelled getdTimeList with a lowercase d, unlike the getDTimeList of the sibling beans, so
     * callers must use this exact name.
     */
    public List<String> getdTimeList() {
        return dTimeList;
    }

    public void setdTimeList(List<String> dTimeList) {
        this.dTimeList = dTimeList;
    }

    private List<String> suduUplimit;
    private List<String> suduList;
    private List<String> dTimeList;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
