/*
 * Carries a flat record of twenty-three values, twenty of them strings and three of them ints.
 * Each value is set and read on its own through a plain getter and setter pair. No method reads
 * more than one field, converts a value or checks its input, so every getter returns exactly what
 * its setter last stored, or the default if it was never set.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic.bean;

import com.alvivik.baselib.base.BaseBean;

public class DynamicBean extends BaseBean {
    /**
     * id
     */
    private String id;
    private String pname;
    /**
     * An int, so it reads 0 until set rather than null, and a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int resId;
    /**
     * Spelled rigthText in the field and in both accessors, so a rename must change all three
     * together or the getter and setter stop matching the field.
     */
    private String rigthText;
    private String planEndZh;
    private String workLane;
    private String biaoduanName;

    private String jiegoucheng;

    private String planStartZh;

    private String upDown;
    private String startDate;

    /**
     * Held as a String even though yunshuNum and alterNum are ints, so a caller doing arithmetic
     * must parse it first and cope with null or non-numeric text.
     */
    private String total;

    /**
     * Like resId and alterNum, this int defaults to 0 when no value has been set.
     */
    private int yunshuNum;

    private String shigongZhuanghao;

    private int alterNum;

    private String startZh;

    private String endDate;

    private String cailiaoleixing;
    private String biaoduanId;
    private String currenttime;
    private String leaderName;
    /**
     * Also a String rather than an int, so the same parsing care as for total applies here.
     */
    private String num;
    private String supervisor;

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
     * The id field is declared first, but its accessors sit here, so the order of fields and the
     * order of accessors do not line up in this class.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getYunshuNum() {
        return yunshuNum;
    }

    public void setYunshuNum(int yunshuNum) {
        this.yunshuNum = yunshuNum;
    }

    public String getShigongZhuanghao() {
        return shigongZhuanghao;
    }

    public void setShigongZhuanghao(String shigongZhuanghao) {
        this.shigongZhuanghao = shigongZhuanghao;
    }

    public int getAlterNum() {
        return alterNum;
    }

    public void setAlterNum(int alterNum) {
        this.alterNum = alterNum;
    }

    public String getStartZh() {
        return startZh;
    }

    public void setStartZh(String startZh) {
        this.startZh = startZh;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * Overrides BaseBean and returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
