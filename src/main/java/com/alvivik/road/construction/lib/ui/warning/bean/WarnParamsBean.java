/*
 * Holds fourteen String values, such as alerttime, type, several ids and names, that travel
 * together as one object, each with a plain getter and setter and no validation or defaults.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

public class WarnParamsBean extends BaseBean{

    /**
     * No field has an initializer, so an unset value reads as null rather than an empty string,
     * and code reading these values must handle null.
     */
    private String alerttime;
    private String type;
    private String shebeiid;

    private String tenderName;
    /**
     * bid, supplierId, biaoduanId and shebeiid keep identifiers as text, so leading zeros or
     * non-numeric ids pass through unchanged.
     */
    private String bid;
    private String supplierId;

    /**
     * Names and ids are separate fields, suppliername beside supplierId and shebeiname beside
     * shebeiid, and no setter updates its partner, so a caller changing one must set the other
     * itself.
     */
    private String suppliername;
    private String plate;

    private String moduleType;
    private String biaoduanId;
    private String jiegouceng;
    private String liqingType;
    private String shebeiname;
    private String cailiaoleixing;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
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

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public void setLiqingType(String liqingType) {
        this.liqingType = liqingType;
    }

    /**
     * Returns null, so this bean gives no object name to callers of getObjectName.
     */
    @Override
    public String getObjectName() {
        return null;
    }

}
