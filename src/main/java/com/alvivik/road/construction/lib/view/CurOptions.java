/*
 * Settings holder for the curve chart. CurchartBuilder writes these public fields and passes the
 * object to CurveChartView, so every default below stays in effect unless a builder setter
 * replaces it.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Color;

import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurOptions {
    public Context context;
    /**
     * Series keyed by a string, each holding its list of PointValue; starts empty but non-null.
     */
    public Map<String, List<PointValue>> mapList = new HashMap<>();
    public float maxValue = 100;
    public float baseValue = 1;
    public boolean isNeedShader = false;
    public int LineType = 1;//曲线还是折线
    public boolean isNeedBaseline = false;
    public boolean isDrawFz = false;
    public int yViewWidth = 0;
    public int circlePoint = 0;
    public boolean preIsDrawFz = false;
    public int drawXline = 0;
    public boolean dashline = false;
    public boolean isligature = true;
    public boolean isInscreen = false;
    public boolean isJustshowCenterX = false;//默认全部坐标全部显示
    /**
     * Four line colours by default; setColors replaces the whole array.
     */
    public int colors[] = new int[]{
            Color.parseColor("#03C1F8"),
            Color.parseColor("#DE03F8"),
            Color.parseColor("#03F88D"),
            Color.parseColor("#ECE216")
    };
    /**
     * One gradient of a single colour with alpha falling from 100 to 65 to 5.
     */
    public int shaderColors[] = new int[]{Color.argb(100, 3, 193, 248), Color.argb(65, 3, 193, 248), Color.argb(5, 3, 193, 248)};
    /**
     * One three-stop gradient per series, ordered like colors. CurchartBuilder.setShaderColors
     * replaces this array and leaves shaderColors unchanged.
     */
    public int shaderColors2[][] = new int[][]{{Color.argb(100, 3, 193, 248), Color.argb(65, 3, 193, 248), Color.argb(5, 3, 193, 248)},
            {Color.argb(100, 222, 3, 248), Color.argb(65, 222, 3, 248), Color.argb(5, 222, 3, 248)},
            {Color.argb(100, 3, 248, 141), Color.argb(100, 3, 248, 141), Color.argb(100, 3, 248, 141)},
            {Color.argb(100, 236, 226, 22), Color.argb(65, 236, 226, 22), Color.argb(5, 236, 226, 22)}};
}
