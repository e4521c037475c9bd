/*
 * Holds four lists of strings reached only through getter and setter pairs. Each list is null
 * until its setter runs, and the setter keeps the caller's reference rather than a copy. Nothing
 * here checks that the lists match in length or hold numeric text.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class YsbBean extends BaseBean {

    private List<String> dOsList;
    private List<String> dOsUpLimitList;
    private List<String> dOsDownLimitList;
    private List<String> dTimeList;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public List<String> getDOsList() {
        return dOsList;
    }

    public void setDOsList(List<String> dOsList) {
        this.dOsList = dOsList;
    }

    public List<String> getDOsUpLimitList() {
        return dOsUpLimitList;
    }

    public void setDOsUpLimitList(List<String> dOsUpLimitList) {
        this.dOsUpLimitList = dOsUpLimitList;
    }

    public List<String> getDOsDownLimitList() {
        return dOsDownLimitList;
    }

    public void setDOsDownLimitList(List<String> dOsDownLimitList) {
        this.dOsDownLimitList = dOsDownLimitList;
    }

    public List<String> getDTimeList() {
        return dTimeList;
    }

    /**
     * Stores the list reference directly. A null argument is accepted and later returned by the
     * getter.
     */
    public void setDTimeList(List<String> dTimeList) {
        this.dTimeList = dTimeList;
    }
}
