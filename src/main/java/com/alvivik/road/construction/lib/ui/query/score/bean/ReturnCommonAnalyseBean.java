/*
 * Carries five string values, x, y, designValue, ydes and xdes, through plain getters and setters
 * with no checks or conversion, so each field stays null until its setter runs.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

public class ReturnCommonAnalyseBean extends BaseBean {

    private String x;
    private String y;
    private String designValue;
    private String ydes;
    private String xdes;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getDesignValue() {
        return designValue;
    }

    public void setDesignValue(String designValue) {
        this.designValue = designValue;
    }

    public String getYdes() {
        return ydes;
    }

    public void setYdes(String ydes) {
        this.ydes = ydes;
    }

    public String getXdes() {
        return xdes;
    }

    public void setXdes(String xdes) {
        this.xdes = xdes;
    }

    /**
     * Returns null instead of any field, so any code that reads the object name of this bean
     * receives null.
     */
    @Override
    public String getObjectName() {
        return null;
    }



}
