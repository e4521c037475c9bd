/*
 * A plain holder for one form row, with no logic of its own: three picks, each stored beside the
 * list it came from, a typed value and a confirm flag. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * One check row of the asphalt check-in form: the chosen index type, project and
 * environment (with the lists each was picked from), the typed value, and whether the row is
 * confirmed.
 */
public class CheckItemBean extends BaseBean {

    /**
     * Each pick is an AsphaltTypeBean from the matching list field (typeList, proList, envList);
     * nothing here checks that it is actually in that list.
     */
    private AsphaltTypeBean checkType;
    private AsphaltTypeBean checkPname;
    private AsphaltTypeBean checkEnv;
    /**
     * Kept exactly as typed, as a String, with no parsing or range check here.
     */
    private String checkValue;
    /**
     * False until set, so a newly created row starts unconfirmed.
     */
    private boolean confirm;
    /**
     * Each row carries its own lists, so rows can offer different choices.
     */
    private List<AsphaltTypeBean> typeList;
    private List<AsphaltTypeBean> proList;
    private List<AsphaltTypeBean> envList;

    public AsphaltTypeBean getCheckType() {
        return checkType;
    }

    public void setCheckType(AsphaltTypeBean checkType) {
        this.checkType = checkType;
    }

    public AsphaltTypeBean getCheckPname() {
        return checkPname;
    }

    public void setCheckPname(AsphaltTypeBean checkPname) {
        this.checkPname = checkPname;
    }

    public AsphaltTypeBean getCheckEnv() {
        return checkEnv;
    }

    public void setCheckEnv(AsphaltTypeBean checkEnv) {
        this.checkEnv = checkEnv;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public List<AsphaltTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<AsphaltTypeBean> typeList) {
        this.typeList = typeList;
    }

    public List<AsphaltTypeBean> getProList() {
        return proList;
    }

    public void setProList(List<AsphaltTypeBean> proList) {
        this.proList = proList;
    }

    public List<AsphaltTypeBean> getEnvList() {
        return envList;
    }

    public void setEnvList(List<AsphaltTypeBean> envList) {
        this.envList = envList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
