/*
 * Carries three separate lists of MenuBean, each null until its setter is called; getObjectName
 * returns null for every instance.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import java.util.List;

public class HomeMenuBean extends BaseBean {

    private List<MenuBean> liqings;
    private List<MenuBean> guanlis;
    private List<MenuBean> shuiwens;

    public List<MenuBean> getLiqings() {
        return liqings;
    }

    public void setLiqings(List<MenuBean> liqings) {
        this.liqings = liqings;
    }

    public List<MenuBean> getGuanlis() {
        return guanlis;
    }

    public void setGuanlis(List<MenuBean> guanlis) {
        this.guanlis = guanlis;
    }

    public List<MenuBean> getShuiwens() {
        return shuiwens;
    }

    public void setShuiwens(List<MenuBean> shuiwens) {
        this.shuiwens = shuiwens;
    }

    @Override
    public String getObjectName() {
        return null;
    }


}
