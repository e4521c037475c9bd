/*
 * Holds four lists of strings that carry no logic of their own. Each field starts null, changes
 * only through its setter, and is read back through its getter. Nothing here checks that the lists
 * match in length or that their strings parse as numbers.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class Clwdbean extends BaseBean {

    private List<String> dMixtmpDownlimit;
    private List<String> dMixtmp;
    private List<String> dTimeList;
    private List<String> dMixtmpUplimit;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public List<String> getDMixtmpDownlimit() {
        return dMixtmpDownlimit;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through the getter.
     */
    public void setDMixtmpDownlimit(List<String> dMixtmpDownlimit) {
        this.dMixtmpDownlimit = dMixtmpDownlimit;
    }

    public List<String> getDMixtmp() {
        return dMixtmp;
    }

    public void setDMixtmp(List<String> dMixtmp) {
        this.dMixtmp = dMixtmp;
    }

    public List<String> getDTimeList() {
        return dTimeList;
    }

    public void setDTimeList(List<String> dTimeList) {
        this.dTimeList = dTimeList;
    }

    public List<String> getDMixtmpUplimit() {
        return dMixtmpUplimit;
    }

    public void setDMixtmpUplimit(List<String> dMixtmpUplimit) {
        this.dMixtmpUplimit = dMixtmpUplimit;
    }
}
