// Stand-in for MPAndroidChart's ColorTemplate: a few plain colour palettes and colour helpers used by the app.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    // Plain, readable palettes (own choice of colours).
    public static final int[] VORDIPLOM_COLORS = {
            rgb("#4A90D9"), rgb("#F5A623"), rgb("#7ED321"), rgb("#D0021B"), rgb("#9013FE")};
    public static final int[] JOYFUL_COLORS = {
            rgb("#E84C3D"), rgb("#F1C40F"), rgb("#2ECC71"), rgb("#3498DB"), rgb("#9B59B6")};
    public static final int[] COLORFUL_COLORS = {
            rgb("#C0392B"), rgb("#E67E22"), rgb("#27AE60"), rgb("#2980B9"), rgb("#8E44AD")};
    public static final int[] LIBERTY_COLORS = {
            rgb("#A3D9E5"), rgb("#6FB7C9"), rgb("#3D8EA6"), rgb("#1F6479"), rgb("#0B3C4B")};
    public static final int[] PASTEL_COLORS = {
            rgb("#FFB3BA"), rgb("#FFDFBA"), rgb("#FFFFBA"), rgb("#BAFFC9"), rgb("#BAE1FF")};

    /** Parses "#RRGGBB" into an opaque colour. */
    public static int rgb(String hex) {
        return Color.parseColor(hex) | 0xFF000000;
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
