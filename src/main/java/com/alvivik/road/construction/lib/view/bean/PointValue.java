/*
 * Pairs a text x label with a float y value; these are null and 0 until their setters are called.
 */
package com.alvivik.road.construction.lib.view.bean;

/**
 * One point of a CurveChartView line: the x label and the y value.
 */
public class PointValue {

    private String xValue;
    private float yValue;

    public String getxValue() {
        return xValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public float getyValue() {
        return yValue;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
