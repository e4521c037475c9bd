/*
 * Carries a device summary made of two counts and the list of BicycleInfoBean rows that the
 * online-device adapter renders.
 */
package com.alvivik.road.construction.lib.ui.query.device.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class BicycleReturnData extends BaseBean{
    /**
     * Both counts are kept as strings, not numbers, so callers either show them as text or parse
     * them before doing any arithmetic.
     */
    private String jixieOnlineNum;

    private String jixieNum;

    private List<BicycleInfoBean> jixieVoList;

    public String getJixieOnlineNum() {
        return jixieOnlineNum;
    }

    public void setJixieOnlineNum(String jixieOnlineNum) {
        this.jixieOnlineNum = jixieOnlineNum;
    }

    public String getJixieNum() {
        return jixieNum;
    }

    public void setJixieNum(String jixieNum) {
        this.jixieNum = jixieNum;
    }

    public List<BicycleInfoBean> getJixieVoList() {
        return jixieVoList;
    }

    public void setJixieVoList(List<BicycleInfoBean> jixieVoList) {
        this.jixieVoList = jixieVoList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
