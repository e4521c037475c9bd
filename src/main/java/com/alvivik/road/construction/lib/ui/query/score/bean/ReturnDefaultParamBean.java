/*
 * Holds biaoduanname, biaoduanid, jiegouceng, a start date and an end date as strings, plus a list
 * of ModuleTypeBean, through plain accessors that neither validate nor convert values.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ReturnDefaultParamBean extends BaseBean {


    private String biaoduanname;
    private String biaoduanid;

    private String jiegouceng;
    private String startDate;
    private String endDate;

    /**
     * setModuleList stores the given list reference and getModuleList returns that same reference,
     * so a change made through either holder is seen by the other.
     */
    private List<ModuleTypeBean> moduleList;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<ModuleTypeBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleTypeBean> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * Always null here; none of the fields is used as the object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
