// Stand-in for MPAndroidChart's CandleEntry: a candle (high, low, open, close) at x; y is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2f);
        // Low, open and close are dropped here, unlike in MPAndroidChart.
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
