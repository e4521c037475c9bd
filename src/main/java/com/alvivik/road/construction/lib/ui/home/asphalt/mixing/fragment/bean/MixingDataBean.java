/*
 * Mirrors one production record of a mixing station field by field, keeping every value, including
 * the time and the ratios, as a string so a list can show it without parsing. The same type serves
 * asphalt rows and water-stable rows, and moduleType tells them apart. Because dOs changes meaning
 * with the row kind, code that reads dOs must check moduleType first. There are three power ratio
 * fields and eight stone ratio fields, one per bin, and a field the record does not carry stays
 * null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One production record of a mixing station (history list and detail list): time, section,
 * device, material and the measured ratios of each bin, all as text.
 */
public class MixingDataBean extends BaseWithEmptyBean {

    /**
     * Identifies the record and, like every other field here, is kept as text.
     */
    private String id;
    private String projectName;
    /**
     * Production time as text with no format imposed here, so sorting or comparing records by time
     * means parsing it first.
     */
    private String dTime;
    private String shebeiname;
    private String typeName;
    private String jiegoucheng;
    /**
     * Oil-stone ratio; the water-stable list puts the cement weight here.
     */
    private String dOs;
    /**
     * Asphalt ratio, kept separate from dOs, whose meaning depends on moduleType.
     */
    private String dAsphalt;
    private String dPower1Bili;
    private String dPower2Bili;
    private String dPower3Bili;
    /**
     * Stone ratios for bins 1 to 8, one field per bin in order; each one is null when never set.
     */
    private String dStone1Bili;
    private String dStone2Bili;
    private String dStone3Bili;
    private String dStone4Bili;
    private String dStone5Bili;
    private String dStone6Bili;
    private String dStone7Bili;
    private String dStone8Bili;
    /**
     * "module_type_shuiwen" for rows built from water-stable data; not part of the response.
     */
    private String moduleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDTime() {
        return dTime;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getDOs() {
        return dOs;
    }

    public void setDOs(String dOs) {
        this.dOs = dOs;
    }

    public String getDAsphalt() {
        return dAsphalt;
    }

    public void setDAsphalt(String dAsphalt) {
        this.dAsphalt = dAsphalt;
    }

    public String getDPower1Bili() {
        return dPower1Bili;
    }

    public void setDPower1Bili(String dPower1Bili) {
        this.dPower1Bili = dPower1Bili;
    }

    public String getDPower2Bili() {
        return dPower2Bili;
    }

    public void setDPower2Bili(String dPower2Bili) {
        this.dPower2Bili = dPower2Bili;
    }

    /**
     * The accessors for this field use a lowercase d after get and set, unlike the other ratio
     * fields, so any caller must use this exact spelling.
     */
    public String getdPower3Bili() {
        return dPower3Bili;
    }

    public void setdPower3Bili(String dPower3Bili) {
        this.dPower3Bili = dPower3Bili;
    }

    public String getDStone1Bili() {
        return dStone1Bili;
    }

    public void setDStone1Bili(String dStone1Bili) {
        this.dStone1Bili = dStone1Bili;
    }

    public String getDStone2Bili() {
        return dStone2Bili;
    }

    public void setDStone2Bili(String dStone2Bili) {
        this.dStone2Bili = dStone2Bili;
    }

    public String getDStone3Bili() {
        return dStone3Bili;
    }

    public void setDStone3Bili(String dStone3Bili) {
        this.dStone3Bili = dStone3Bili;
    }

    public String getDStone4Bili() {
        return dStone4Bili;
    }

    public void setDStone4Bili(String dStone4Bili) {
        this.dStone4Bili = dStone4Bili;
    }

    public String getDStone5Bili() {
        return dStone5Bili;
    }

    public void setDStone5Bili(String dStone5Bili) {
        this.dStone5Bili = dStone5Bili;
    }

    public String getDStone6Bili() {
        return dStone6Bili;
    }

    public void setDStone6Bili(String dStone6Bili) {
        this.dStone6Bili = dStone6Bili;
    }

    public String getDStone7Bili() {
        return dStone7Bili;
    }

    public void setDStone7Bili(String dStone7Bili) {
        this.dStone7Bili = dStone7Bili;
    }

    public String getDStone8Bili() {
        return dStone8Bili;
    }

    public void setDStone8Bili(String dStone8Bili) {
        this.dStone8Bili = dStone8Bili;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
