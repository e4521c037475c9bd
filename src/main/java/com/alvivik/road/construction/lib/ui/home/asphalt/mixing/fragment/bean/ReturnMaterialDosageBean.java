/*
 * Response holder that groups a list of MaterialDosageBean rows with a type value, a numeric
 * total, a date string and two display names. Fields are set and read directly, and the list is
 * returned as stored.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ReturnMaterialDosageBean extends BaseBean {

    private String cailiaoleixing;
    /**
     * total is a primitive double, so it reads 0.0 if never set, unlike the String fields and the
     * list, which read null.
     */
    private double total;
    private String equalsDate;
    private String biaoduanName;
    private String shebeiName;
    /**
     * Each entry is a MaterialDosageBean row. Its depotName is what a picker built from this list
     * would show.
     */
    private List<MaterialDosageBean> banheStuffScaleVoList;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getEqualsDate() {
        return equalsDate;
    }

    public void setEqualsDate(String equalsDate) {
        this.equalsDate = equalsDate;
    }

    public List<MaterialDosageBean> getBanheStuffScaleVoList() {
        return banheStuffScaleVoList;
    }

    public void setBanheStuffScaleVoList(List<MaterialDosageBean> banheStuffScaleVoList) {
        this.banheStuffScaleVoList = banheStuffScaleVoList;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }


    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
