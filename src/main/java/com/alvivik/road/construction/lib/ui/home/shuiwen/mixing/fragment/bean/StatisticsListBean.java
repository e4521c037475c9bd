/*
 * Holds one statistics row with the time, the section, the device, the structural layer, the
 * material, and the cement and six stone bins, each as a value and its ratio. Every value stays
 * text; nothing here parses or totals them.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * One row of the water-stable mixing statistics: time, section, device, material, and the
 * weight and ratio of cement and of each stone bin, all as text.
 */
public class StatisticsListBean extends BaseWithEmptyBean {

    private String id;
    private String projectName;
    /**
     * These accessors keep the lower-case d after get or set, such as getdTime; under java.beans
     * naming, renaming one to getDTime changes the property name from dTime to DTime.
     */
    private String dTime;
    private String shebeiname;
    private String typeName;
    /**
     * The field is named jiegoucheng, the same as the layer beans use in the activity, but it
     * differs from jiegouceng in ShuiWenQueryBean.
     */
    private String jiegoucheng;
    /**
     * Each value field is paired with a bili field of the same stem, such as dShuini with
     * dShuinibili and dStone1 with dStone1bili.
     */
    private String dShuini;
    private String dShuinibili;
    /**
     * The six bins are fixed fields, not a list, so adding a bin means adding another field pair
     * and its accessors.
     */
    private String dStone1;
    private String dStone1bili;
    private String dStone2;
    private String dStone2bili;
    private String dStone3;
    private String dStone3bili;
    private String dStone4;
    private String dStone4bili;
    private String dStone5;
    private String dStone5bili;
    private String dStone6;
    /**
     * Any bin may stay null when the data has no such bin, so a table built from this row should
     * handle null and non-numeric text before parsing.
     */
    private String dStone6bili;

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

    public String getdTime() {
        return dTime;
    }

    public void setdTime(String dTime) {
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

    public String getdShuini() {
        return dShuini;
    }

    public void setdShuini(String dShuini) {
        this.dShuini = dShuini;
    }

    public String getdShuinibili() {
        return dShuinibili;
    }

    public void setdShuinibili(String dShuinibili) {
        this.dShuinibili = dShuinibili;
    }

    public String getdStone1() {
        return dStone1;
    }

    public void setdStone1(String dStone1) {
        this.dStone1 = dStone1;
    }

    public String getdStone1bili() {
        return dStone1bili;
    }

    public void setdStone1bili(String dStone1bili) {
        this.dStone1bili = dStone1bili;
    }

    public String getdStone2() {
        return dStone2;
    }

    public void setdStone2(String dStone2) {
        this.dStone2 = dStone2;
    }

    public String getdStone2bili() {
        return dStone2bili;
    }

    public void setdStone2bili(String dStone2bili) {
        this.dStone2bili = dStone2bili;
    }

    public String getdStone3() {
        return dStone3;
    }

    public void setdStone3(String dStone3) {
        this.dStone3 = dStone3;
    }

    public String getdStone3bili() {
        return dStone3bili;
    }

    public void setdStone3bili(String dStone3bili) {
        this.dStone3bili = dStone3bili;
    }

    public String getdStone4() {
        return dStone4;
    }

    public void setdStone4(String dStone4) {
        this.dStone4 = dStone4;
    }

    public String getdStone4bili() {
        return dStone4bili;
    }

    public void setdStone4bili(String dStone4bili) {
        this.dStone4bili = dStone4bili;
    }

    public String getdStone5() {
        return dStone5;
    }

    public void setdStone5(String dStone5) {
        this.dStone5 = dStone5;
    }

    public String getdStone5bili() {
        return dStone5bili;
    }

    public void setdStone5bili(String dStone5bili) {
        this.dStone5bili = dStone5bili;
    }

    public String getdStone6() {
        return dStone6;
    }

    public void setdStone6(String dStone6) {
        this.dStone6 = dStone6;
    }

    public String getdStone6bili() {
        return dStone6bili;
    }

    public void setdStone6bili(String dStone6bili) {
        this.dStone6bili = dStone6bili;
    }
}
