/*
 * Holds one check record for CheckAdapter, with every field kept as a string, including the date,
 * the bounds and the measured value.
 */
package com.alvivik.road.construction.lib.ui.home.check.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * getObjectName, required by BaseWithEmptyBean, returns null for this type.
 */
public class CheckBean extends BaseWithEmptyBean {

    private String asphaltReportId;
    private String asphaltReportValueId;
    private String sampleNumber;
    private String projectId;
    private String projectName;
    private String biaoduanId;
    /**
     * CheckAdapter joins biaoduanName with testProDictDesc for the row title.
     */
    private String biaoduanName;
    /**
     * Each dict field pairs with a Desc field, and the adapter shows the Desc text, not the dict
     * value.
     */
    private String typeDict;
    private String typeDictDesc;
    private String testProDict;
    private String testProDictDesc;
    /**
     * Shown by the adapter as stored, with no date parsing or formatting.
     */
    private String checkDate;
    /**
     * paramMin and paramMax are numeric text; the adapter parses them with Float.parseFloat and
     * treats an empty value as no bound.
     */
    private String paramMin;
    private String paramMax;
    /**
     * The measured value; text that does not parse as a float is still shown but never turns red.
     */
    private String param;
    private String alarmSign;
    /**
     * Display text for the required range, shown as stored; nothing here derives it from paramMin
     * and paramMax, so the two can disagree.
     */
    private String paramMinMax;

    public String getAsphaltReportId() {
        return asphaltReportId;
    }

    public void setAsphaltReportId(String asphaltReportId) {
        this.asphaltReportId = asphaltReportId;
    }

    public String getAsphaltReportValueId() {
        return asphaltReportValueId;
    }

    public void setAsphaltReportValueId(String asphaltReportValueId) {
        this.asphaltReportValueId = asphaltReportValueId;
    }

    public String getSampleNumber() {
        return sampleNumber;
    }

    public void setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getTypeDict() {
        return typeDict;
    }

    public void setTypeDict(String typeDict) {
        this.typeDict = typeDict;
    }

    public String getTypeDictDesc() {
        return typeDictDesc;
    }

    public void setTypeDictDesc(String typeDictDesc) {
        this.typeDictDesc = typeDictDesc;
    }

    public String getTestProDict() {
        return testProDict;
    }

    public void setTestProDict(String testProDict) {
        this.testProDict = testProDict;
    }

    public String getTestProDictDesc() {
        return testProDictDesc;
    }

    public void setTestProDictDesc(String testProDictDesc) {
        this.testProDictDesc = testProDictDesc;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getParamMin() {
        return paramMin;
    }

    public void setParamMin(String paramMin) {
        this.paramMin = paramMin;
    }

    public String getParamMax() {
        return paramMax;
    }

    public void setParamMax(String paramMax) {
        this.paramMax = paramMax;
    }

    /**
     * May return null; CheckAdapter catches the resulting parse failure and keeps the default
     * color.
     */
    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getAlarmSign() {
        return alarmSign;
    }

    public void setAlarmSign(String alarmSign) {
        this.alarmSign = alarmSign;
    }

    public String getParamMinMax() {
        return paramMinMax;
    }

    public void setParamMinMax(String paramMinMax) {
        this.paramMinMax = paramMinMax;
    }

    @Override
    public String getObjectName() {
        // No object name is supplied for this bean.
        return null;
    }
}
