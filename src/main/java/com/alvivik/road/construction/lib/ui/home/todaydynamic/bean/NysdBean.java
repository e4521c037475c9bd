/*
 * Holds three lists of strings, each with a getter and setter that pass the list reference through
 * unchanged. The fields are declared below their accessors and stay null until set. Nothing here
 * checks the lists' lengths or the format of their strings.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class NysdBean extends BaseBean {
    public List<String> getJiaolunchushiyashiwenduList() {
        return jiaolunchushiyashiwenduList;
    }

    public void setJiaolunchushiyashiwenduList(List<String> jiaolunchushiyashiwenduList) {
        this.jiaolunchushiyashiwenduList = jiaolunchushiyashiwenduList;
    }

    /**
     * The getter, setter and field all keep the doubled "uu" spelling, so renaming one means
     * renaming all of them.
     */
    public List<String> getGanglunchushiyashiwenduuList() {
        return ganglunchushiyashiwenduuList;
    }

    public void setGanglunchushiyashiwenduuList(List<String> ganglunchushiyashiwenduuList) {
        this.ganglunchushiyashiwenduuList = ganglunchushiyashiwenduuList;
    }

    public List<String> getZhanghaoList() {
        return zhanghaoList;
    }

    public void setZhanghaoList(List<String> zhanghaoList) {
        this.zhanghaoList = zhanghaoList;
    }

    private List<String> jiaolunchushiyashiwenduList;
    private List<String> ganglunchushiyashiwenduuList;
    private List<String> zhanghaoList;

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }

}
