// Stand-in for MPAndroidChart's ComponentBase: what axes, legend and description share (shown or not, offsets, text).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** Offset in dp. */
    public void setXOffset(float xOffset) {
        this.mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Offset in dp. */
    public void setYOffset(float yOffset) {
        this.mYOffset = yOffset;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Text size in dp (kept between 6 and 24). */
    public void setTextSize(float size) {
        // The size stays in dp after the same 6 to 24 clamp, and so do the offsets; MPAndroidChart
        // converts all three to pixels.
        this.mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }
}
