/*
 * Holds four lists of strings behind getter and setter pairs with no other logic. Each list is
 * null until set. Its setter keeps the caller's reference, so later edits to that list are visible
 * here.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class TpAnalyseBean extends BaseBean {

    private List<String> tmpList;
    private List<String> tmpUplimit;
    private List<String> tmpDownlimit;
    private List<String> dTimeList;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public List<String> getTmpList() {
        return tmpList;
    }

    public void setTmpList(List<String> tmpList) {
        this.tmpList = tmpList;
    }

    public List<String> getTmpUplimit() {
        return tmpUplimit;
    }

    public void setTmpUplimit(List<String> tmpUplimit) {
        this.tmpUplimit = tmpUplimit;
    }

    public List<String> getTmpDownlimit() {
        return tmpDownlimit;
    }

    public void setTmpDownlimit(List<String> tmpDownlimit) {
        this.tmpDownlimit = tmpDownlimit;
    }

    public List<String> getDTimeList() {
        return dTimeList;
    }

    /**
     * Stores the list as given. Nothing checks that its length matches tmpList or the limit lists.
     */
    public void setDTimeList(List<String> dTimeList) {
        this.dTimeList = dTimeList;
    }
}
