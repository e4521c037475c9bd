/*
 * Fluent builder for CurveChartView. Each setter writes one field of a single CurOptions instance
 * and returns this so calls can be chained, and build passes those options to a new
 * CurveChartView. Fields left unset keep their CurOptions defaults, and the order of setter calls
 * does not matter except that a later call to the same setter overwrites the earlier one.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;

import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.List;
import java.util.Map;

public class CurchartBuilder {
    /**
     * Created with the builder; build hands over this same instance each time rather than a copy.
     */
    private CurOptions options = new CurOptions();

    public CurchartBuilder(Context context) {
        // Only the context is set here; every other option is left at its CurOptions default until
        // a setter changes it.
        options.context = context;
    }

    public CurchartBuilder setmaxValue(float maxValue) {
        options.maxValue = maxValue;
        return this;
    }

    public CurchartBuilder setBaseline(boolean isNeedBaseline) {
        options.isNeedBaseline = isNeedBaseline;
        return this;
    }

    public CurchartBuilder setBaselineValue(float baseValue) {
        options.baseValue = baseValue;
        return this;
    }

    public CurchartBuilder setMapList(Map<String, List<PointValue>> mapList) {
        // Replaces the map reference outright; null is not rejected here.
        options.mapList = mapList;
        return this;
    }


    public CurchartBuilder setShader(boolean isNeedShader) {
        options.isNeedShader = isNeedShader;
        return this;
    }

    public CurchartBuilder setLineType(int linetype) {
        options.LineType = linetype;
        return this;
    }

    public CurchartBuilder setShowFz(boolean isdrawfz) {
        options.isDrawFz = isdrawfz;
        return this;
    }

    public CurchartBuilder setColors(int[] colors) {
        // The array is stored as given, so its length decides how many colours are available.
        options.colors = colors;
        return this;
    }

    public CurchartBuilder setShaderColors(int[][] shaderColors) {
        // Writes shaderColors2, the per-series gradients, not the single shaderColors array.
        options.shaderColors2 = shaderColors;
        return this;
    }

    public CurchartBuilder setYWidth(int yViewWidth) {
        options.yViewWidth = yViewWidth;
        return this;
    }

    public CurchartBuilder setCircleType(int type) {
        options.circlePoint = type;
        return this;
    }

    public CurchartBuilder setXlineType(int type) {
        options.drawXline = type;
        return this;
    }

    public CurchartBuilder setLigature(boolean ligature) {
        options.isligature = ligature;
        return this;
    }

    public CurchartBuilder setFullScreen(boolean inscreen) {
        options.isInscreen = inscreen;
        return this;
    }

    public CurchartBuilder setShowCenterX(boolean centerx) {
        options.isJustshowCenterX = centerx;
        return this;
    }

    public CurveChartView build() {
        // No option is checked here; whatever was set is passed on as it is.
        return new CurveChartView(options);
    }


}
