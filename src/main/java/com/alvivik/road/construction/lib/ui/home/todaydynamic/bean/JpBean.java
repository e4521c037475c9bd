/*
 * Holds one nested list and three flat lists of strings, each reached through a getter and setter
 * pair. Every field stays null until its setter is called. The fields are declared after their
 * accessors, which Java allows, and nothing here ties the lengths of the lists to one another.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class JpBean extends BaseBean {

    /**
     * Each inner list is a separate row, and nothing limits how many rows there are or how long
     * each one is.
     */
    private List<List<String>> rateList;

    public List<List<String>> getRateList() {
        return rateList;
    }

    public void setRateList(List<List<String>> rateList) {
        this.rateList = rateList;
    }

    public List<String> getrDownLimitList() {
        return rDownLimitList;
    }

    public void setrDownLimitList(List<String> rDownLimitList) {
        this.rDownLimitList = rDownLimitList;
    }

    public List<String> getMeshList() {
        return meshList;
    }

    public void setMeshList(List<String> meshList) {
        this.meshList = meshList;
    }

    public List<String> getrUpLimitList() {
        return rUpLimitList;
    }

    public void setrUpLimitList(List<String> rUpLimitList) {
        this.rUpLimitList = rUpLimitList;
    }

    private List<String> rDownLimitList;
    private List<String> meshList;
    private List<String> rUpLimitList;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

}
