/*
 * Holds one record of string fields plus a single int, each read and written through a getter and
 * setter pair with no validation or conversion. No setter touches another field, and nothing
 * checks that the start and end stake values form a range. It extends BaseBean and supplies its
 * getObjectName hook.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import com.alvivik.baselib.base.BaseBean;

public class DynamicBean extends BaseBean {
    /**
     * Dates are kept as raw strings; no format is parsed or enforced here, so any text set is
     * returned unchanged.
     */
    private String startDate;
    private String pname;
    private int resId;
    private String rigthText;
    private String planEndZh;//结束桩号
    private String planStartZh;//起始桩号

    private String workLane;

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getRigthText() {
        return rigthText;
    }

    public void setRigthText(String rigthText) {
        this.rigthText = rigthText;
    }

    public String getPlanEndZh() {
        return planEndZh;
    }

    public void setPlanEndZh(String planEndZh) {
        this.planEndZh = planEndZh;
    }

    public String getWorkLane() {
        return workLane;
    }

    public void setWorkLane(String workLane) {
        this.workLane = workLane;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getPlanStartZh() {
        return planStartZh;
    }

    public void setPlanStartZh(String planStartZh) {
        this.planStartZh = planStartZh;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    /**
     * These fields sit below their accessors, which Java permits; like every String field here
     * they stay null until set.
     */
    private String biaoduanName;
    private String jiegoucheng;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    private String upDown;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns null for every instance, whatever the fields hold, so callers of this BaseBean hook
     * receive no name from this class.
     */
    @Override
    public String getObjectName() {
        return null;
    }

}
