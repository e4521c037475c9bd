/*
 * Stores one drawn position, set once in the constructor; there are no setters, so a moved point
 * needs a new instance.
 */
package com.alvivik.road.construction.lib.view.bean;

/**
 * Where a point of a CurveChartView line was drawn, in view pixels; used to find the point a
 * touch hits.
 */
public class PointPos {

    private float xPos;
    private float yPos;

    public PointPos(float xPos, float yPos) {
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public float getxPos() {
        return xPos;
    }

    public float getyPos() {
        return yPos;
    }
}
