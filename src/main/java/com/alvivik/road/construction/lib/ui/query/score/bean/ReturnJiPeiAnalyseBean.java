/*
 * A point of the grading analysis. WarningInfoFragment draws one line per list of these, using x
 * as axis labels by index and y parsed to a number.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One point of the grading (级配) analysis chart: the line it belongs to (e.g. 上限, 下限, 实际),
 * the sieve size (x) and the passing rate (y), numbers as text.
 */
public class ReturnJiPeiAnalyseBean extends BaseBean {

    private String name;
    private String x;
    private String y;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    /**
     * Returns null: a point has no name to show in a list.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
