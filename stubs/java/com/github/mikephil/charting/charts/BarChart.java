// Stand-in for MPAndroidChart's BarChart: draws each bar data set plainly (single bars in the entry's colour,
// stacked bars segment by segment in the stack colours, grouped sets side by side), with values and selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean above) {
        mDrawValueAboveBar = above;
    }

    /** Bars at the ends are shown whole; the stand-in always widens the x range by half a bar or more. */
    public void setFitBars(boolean fit) {
        mFitBars = fit;
    }

    /** Puts the data sets side by side in groups (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) return;
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float[] dataXRange() {
        if (mData.isGrouped()) return new float[]{mData.getGroupFromX(), mData.getGroupEndX()};
        // MPAndroidChart widens the range only when fitBars is on, and then by exactly half the
        // bar width; otherwise it uses the bare data x range. This stub widens in both cases, and
        // by at least 0.5.
        float pad = Math.max(mData.getBarWidth() / 2f, 0.5f);
        return new float[]{mData.getXMin() - pad, mData.getXMax() + pad};
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    private float base(IDataSet<? extends Entry> set) {
        float lo = getAxis(set.getAxisDependency()).getAxisMinimum();
        float hi = getAxis(set.getAxisDependency()).getAxisMaximum();
        return Math.max(lo, Math.min(hi, 0f));
    }

    @Override
    protected void drawValuesAndShapes(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        ValueFormatter fallback = defaultValueFormatter();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            float base = base(set);
            ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : fallback;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPx(e.getX() - half), right = xToPx(e.getX() + half);
                if (right < mContent.left || left > mContent.right) continue;
                float[] vals = e.getYVals();
                mPaint.setStyle(Paint.Style.FILL);
                if (vals == null) {
                    mPaint.setColor(set.getColor(i));
                    barRect(set, left, right, base, e.getY());
                    canvas.drawRect(mBar, mPaint);
                    if (set.isDrawValuesEnabled()) drawBarValue(canvas, set, f.getBarLabel(e), e.getY() >= base);
                } else {
                    float pos = base, neg = base;
                    for (int k = 0; k < vals.length; k++) {
                        float from = vals[k] >= 0 ? pos : neg;
                        float to = from + vals[k];
                        if (vals[k] >= 0) pos = to;
                        else neg = to;
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setColor(set.getColor(k));
                        barRect(set, left, right, from, to);
                        canvas.drawRect(mBar, mPaint);
                        if (set.isDrawValuesEnabled()) {
                            String text = f.getBarStackedLabel(vals[k], e);
                            if (text != null && !text.isEmpty()) {
                                prepareValuePaint(set);
                                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                                canvas.drawText(text, mBar.centerX(), mBar.centerY() - (fm.ascent + fm.descent) / 2f, mTextPaint);
                            }
                        }
                    }
                    // The highlight below therefore shades the whole stack. MPAndroidChart by
                    // default shades only the tapped segment, unless full-bar highlighting is
                    // turned on.
                    barRect(set, left, right, neg, pos);
                }
                if (isHighlighted(s, e)) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // The colour and alpha are fixed here. MPAndroidChart takes the data set's
                    // highlight colour and highlight alpha, which are black and 120 for a bar set
                    // by default.
                    mPaint.setColor(Color.BLACK);
                    mPaint.setAlpha(90);
                    canvas.drawRect(mBar, mPaint);
                    mPaint.setAlpha(255);
                }
            }
        }
    }

    private void barRect(IDataSet<? extends Entry> set, float left, float right, float from, float to) {
        float a = yToPx(from, set.getAxisDependency()), b = yToPx(to, set.getAxisDependency());
        mBar.set(left, Math.min(a, b), right, Math.max(a, b));
    }

    /** Value text above the bar end (or just inside it), for the bar in mBar. */
    private void drawBarValue(Canvas canvas, IDataSet<? extends Entry> set, String text, boolean up) {
        if (text == null || text.isEmpty()) return;
        prepareValuePaint(set);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = dp(3f);
        float y;
        if (up) y = mDrawValueAboveBar ? mBar.top - gap - fm.descent : mBar.top + gap - fm.ascent;
        else y = mDrawValueAboveBar ? mBar.bottom + gap - fm.ascent : mBar.bottom - gap - fm.descent;
        canvas.drawText(text, mBar.centerX(), y, mTextPaint);
    }

    @Override
    protected float[] entryPosition(IDataSet<? extends Entry> set, Entry e) {
        float y = e.getY();
        float[] vals = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
        if (vals != null) {
            // The top of the stack.
            float pos = 0f;
            for (float v : vals) if (v > 0) pos += v;
            y = pos;
        }
        return new float[]{xToPx(e.getX()), yToPx(y, set.getAxisDependency())};
    }
}
