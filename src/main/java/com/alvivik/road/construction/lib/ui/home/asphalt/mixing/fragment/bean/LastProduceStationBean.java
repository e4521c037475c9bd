/*
 * Plain data holder of eleven String fields: a start and end date, module and isNew values,
 * several ids and type values, and a table name. Every field has a direct getter and setter with
 * no parsing, checking or defaults, so each unset field reads back as null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

public class LastProduceStationBean extends BaseBean {

    /**
     * Both dates are kept as raw text, and nothing here parses them or checks that the end date
     * comes after the start date.
     */
    private String startDate;
    private String endDate;
    private String module;
    /**
     * isNew is typed String rather than boolean, so it holds whatever text the caller sets, or
     * null.
     */
    private String isNew;
    private String biaoduanid;
    private String shebeiid;
    private String stone;
    private String jiegoucheng;
    private String cailiaoleixing;
    /**
     * tableName is stored and returned as given; no part of this class reads it.
     */
    private String tableName;
    private String equalsDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getEqualsDate() {
        return equalsDate;
    }

    public void setEqualsDate(String equalsDate) {
        this.equalsDate = equalsDate;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getStone() {
        return stone;
    }

    public void setStone(String stone) {
        this.stone = stone;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
