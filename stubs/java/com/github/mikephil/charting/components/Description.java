// Stand-in for MPAndroidChart's Description: a short text drawn in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {
    private String text = "";
    private Paint.Align textAlign = Paint.Align.RIGHT;
    private float posX = Float.NaN;
    private float posY = Float.NaN;

    public Description() {
        // The size is stored as 8 dp, while MPAndroidChart's Description converts it to pixels.
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Where the text is drawn, in chart pixels (default: the bottom-right corner). */
    public void setPosition(float x, float y) {
        this.posX = x;
        this.posY = y;
    }

    public boolean hasPosition() {
        return !Float.isNaN(posX);
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align align) {
        this.textAlign = align;
    }
}
