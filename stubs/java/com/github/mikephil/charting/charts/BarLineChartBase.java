// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left/right y axes. Works out the axis
// ranges and labels from the data, draws grid, axis lines and labels plainly, pans sideways when zoomed in, and
// selects the entry nearest a tap. LineChart and BarChart draw their data on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    /**
     * These zoom flags are stored but never read: this stub zooms on no gesture. MPAndroidChart by
     * default zooms on a pinch and on a double tap.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;

    /** Horizontal zoom (1 = all data in view) and how far the view is panned, in pixels. */
    private float mScaleX = 1f;
    private float mTransX;

    // Ranges of the last draw.
    protected float mXMin, mXMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency side) {
        return side == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /**
     * Zooms by scaleX horizontally (the stand-in does not zoom vertically). A negative factor undoes
     * a zoom by that much (zoom(-3, ...) after zoom(3, ...)); 0 leaves it. The view never zooms out
     * past all data; it keeps its left edge.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        if (scaleX > 0f) mScaleX *= scaleX;
        else if (scaleX < 0f) mScaleX /= -scaleX;
        mScaleX = Math.max(1f, mScaleX);
        mTransX = Math.max(0f, Math.min(mTransX, maxTransX()));
        invalidate();
    }

    private float maxTransX() {
        return Math.max(0f, mContent.width() * (mScaleX - 1f));
    }

    @Override
    protected boolean onDrag(float x0, float y0, float x1, float y1) {
        // Fully zoomed out, this returns false, so a drag does nothing here. MPAndroidChart by
        // default moves the selection along with such a drag.
        if (!mDragEnabled || mScaleX <= 1f || Math.abs(x1 - x0) < Math.abs(y1 - y0)) return false;
        mTransX = Math.max(0f, Math.min(mTransX - (x1 - x0), maxTransX()));
        invalidate();
        return true;
    }

    // ----- ranges and mapping -----

    /** The x range to show: data range, widened by the subclass, unless the axis has its own. */
    protected float[] dataXRange() {
        float min = mData.getXMin(), max = mData.getXMax();
        return new float[]{min, max};
    }

    /** True when bars grow from zero, so zero has to be inside the y range. */
    protected boolean includeZero() {
        return false;
    }

    private void computeRanges() {
        float[] xr = dataXRange();
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : xr[0];
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : xr[1];
        if (!(xMax > xMin)) {
            xMin -= 0.5f;
            xMax = xMin + 1f;
        }
        mXMin = xMin;
        mXMax = xMax;
        mXAxis.setRange(xMin, xMax);
        computeYRange(mAxisLeft);
        computeYRange(mAxisRight);
    }

    private void computeYRange(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency());
        float max = mData.getYMax(axis.getAxisDependency());
        if (Float.isNaN(min)) {
            min = 0f;
            max = 1f;
        }
        if (includeZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = max - min;
        if (range == 0f) range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        float lo = axis.isAxisMinCustom() ? axis.getAxisMinimum()
                : (includeZero() && min == 0f ? 0f : min - range * axis.getSpaceBottom() / 100f);
        float hi = axis.isAxisMaxCustom() ? axis.getAxisMaximum()
                : (includeZero() && max == 0f ? 0f : max + range * axis.getSpaceTop() / 100f);
        if (!(hi > lo)) hi = lo + range;
        axis.setRange(lo, hi);
    }

    protected float xToPx(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width() * mScaleX - mTransX;
    }

    private float pxToX(float px) {
        return mXMin + (px + mTransX - mContent.left) / (mContent.width() * mScaleX) * (mXMax - mXMin);
    }

    protected float yToPx(float y, YAxis.AxisDependency side) {
        YAxis axis = getAxis(side);
        float lo = axis.getAxisMinimum(), hi = axis.getAxisMaximum();
        return mContent.bottom - (y - lo) / (hi - lo) * mContent.height();
    }

    // ----- labels -----

    /** Label positions: forced ones evenly over the range; otherwise at round steps (at least the granularity). */
    private float[] labelValues(AxisBase axis, float lo, float hi) {
        int n = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] v = new float[n];
            for (int i = 0; i < n; i++) v[i] = lo + i * (hi - lo) / (n - 1);
            return v;
        }
        float step = labelStep(axis, hi - lo);
        double first = Math.ceil(lo / step - 1e-4) * step;
        int count = 0;
        for (double v = first; v <= hi + step * 1e-4; v += step) count++;
        count = Math.min(count, 200);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = (float) (first + i * step);
        return values;
    }

    private float labelStep(AxisBase axis, float range) {
        int n = axis.getLabelCount();
        float raw = range / (axis == mXAxis ? n : Math.max(1, n - 1));
        if (!(raw > 0f)) return 1f;
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f && axis == mXAxis) {
            float g = axis.getGranularity();
            return (float) Math.ceil(raw / g - 1e-4) * g;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 2.5 ? 2.5 : norm <= 5 ? 5 : 10;
        float step = (float) (nice * mag);
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        return step;
    }

    private ValueFormatter axisFormatter(AxisBase axis, float[] values) {
        if (axis.getValueFormatter() != null) return axis.getValueFormatter();
        int digits = 0;
        for (float v : values) {
            for (int d = digits; d < 4; d++) {
                double scaled = v * Math.pow(10, d);
                if (Math.abs(scaled - Math.round(scaled)) < 1e-3) break;
                digits = d + 1;
            }
        }
        return new DefaultValueFormatter(Math.min(digits, 3));
    }

    private float maxLabelWidth(YAxis axis) {
        float[] values = labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum());
        ValueFormatter f = axisFormatter(axis, values);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : values) w = Math.max(w, mTextPaint.measureText(f.getAxisLabel(v, axis)));
        return w;
    }

    private boolean yLabelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private boolean xLabels() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    @Override
    protected void calculateOffsets(RectF content) {
        computeRanges();
        float pad = dp(4f);
        if (yLabelsOutside(mAxisLeft)) content.left += maxLabelWidth(mAxisLeft) + pad + dp(mAxisLeft.getXOffset());
        if (yLabelsOutside(mAxisRight)) content.right -= maxLabelWidth(mAxisRight) + pad + dp(mAxisRight.getXOffset());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textH = fm.descent - fm.ascent;
        // Half a line of room so the top and bottom y labels are not cut.
        content.top += textH / 2f;
        if (xLabels()) {
            float labelH = textH;
            float angle = mXAxis.getLabelRotationAngle();
            if (angle != 0f) {
                double rad = Math.toRadians(angle);
                labelH = (float) (Math.abs(Math.sin(rad)) * maxXLabelWidth() + Math.abs(Math.cos(rad)) * textH);
            }
            float room = labelH + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) content.top += room;
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) content.bottom -= room;
        } else {
            content.bottom -= textH / 2f;
        }
        mTransX = Math.max(0f, Math.min(mTransX, maxTransX()));
    }

    private float maxXLabelWidth() {
        float[] values = labelValues(mXAxis, mXMin, mXMax);
        ValueFormatter f = axisFormatter(mXAxis, values);
        float w = 0f;
        for (float v : values) w = Math.max(w, mTextPaint.measureText(f.getAxisLabel(v, mXAxis)));
        return w;
    }

    // ----- drawing -----

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        float visLo = pxToX(mContent.left), visHi = pxToX(mContent.right);
        float[] xValues = labelValues(mXAxis, visLo, visHi);
        float xStep = xValues.length > 1 ? xValues[1] - xValues[0] : labelStep(mXAxis, visHi - visLo);
        float xShift = mXAxis.isCenterAxisLabelsEnabled() ? xStep / 2f : 0f;
        drawGrid(canvas, xValues);

        int save = canvas.save();
        canvas.clipRect(mContent);
        drawValuesAndShapes(canvas);
        canvas.restoreToCount(save);

        drawAxisLines(canvas);
        drawXLabels(canvas, xValues, xShift);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
    }

    /** Draws the data sets inside the data area. */
    protected abstract void drawValuesAndShapes(Canvas canvas);

    private void drawGrid(Canvas canvas, float[] xValues) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xValues) {
                float px = xToPx(v);
                if (px >= mContent.left && px <= mContent.right) {
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                }
            }
            mPaint.setPathEffect(null);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                for (float v : labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum())) {
                    float py = yToPx(v, axis.getAxisDependency());
                    canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
                }
                mPaint.setPathEffect(null);
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0f && axis.getAxisMaximum() > 0f) {
                mPaint.setColor(axis.getZeroLineColor());
                float py = yToPx(0f, axis.getAxisDependency());
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p != XAxis.XAxisPosition.BOTTOM && p != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
            if (p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] values, float shift) {
        if (!xLabels()) return;
        ValueFormatter f = axisFormatter(mXAxis, values);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float angle = mXAxis.getLabelRotationAngle();
        XAxis.XAxisPosition p = mXAxis.getPosition();
        float gap = dp(mXAxis.getYOffset());
        for (int i = 0; i < values.length; i++) {
            float px = xToPx(values[i] + shift);
            if (px < mContent.left - 1f || px > mContent.right + 1f) continue;
            String label = f.getAxisLabel(values[i], mXAxis);
            if (label == null || label.isEmpty()) continue;
            // Keep the text inside the view: a turned label is as wide as its turned extent, and it is
            // moved away from the axis by half its turned rise so that its raised end stays off the axis.
            float w = mTextPaint.measureText(label);
            double rad = Math.toRadians(angle);
            float sin = (float) Math.abs(Math.sin(rad)), cos = (float) Math.abs(Math.cos(rad));
            float half = (cos * w + sin * (fm.descent - fm.ascent)) / 2f;
            px = Math.max(half, Math.min(px, getWidth() - half));
            float away = sin * w / 2f;
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, mContent.bottom + gap - fm.ascent + away, angle);
            }
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, mContent.top - gap - fm.descent - away, angle);
            }
            if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                drawXLabel(canvas, label, px, mContent.bottom - gap - fm.descent - away, angle);
            }
            if (p == XAxis.XAxisPosition.TOP_INSIDE) {
                drawXLabel(canvas, label, px, mContent.top + gap - fm.ascent + away, angle);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y, float angle) {
        if (angle == 0f) {
            canvas.drawText(label, x, y, mTextPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        canvas.drawText(label, x, y, mTextPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        float[] values = labelValues(axis, axis.getAxisMinimum(), axis.getAxisMaximum());
        ValueFormatter f = axisFormatter(axis, values);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float pad = dp(4f) + dp(axis.getXOffset());
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - pad : mContent.left + pad;
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + pad : mContent.right - pad;
        }
        for (float v : values) {
            float py = yToPx(v, axis.getAxisDependency());
            canvas.drawText(f.getAxisLabel(v, axis), x, py - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    // ----- selection -----

    /** Where entry e of the set is drawn (x, top of its value). */
    protected float[] entryPosition(IDataSet<? extends Entry> set, Entry e) {
        return new float[]{xToPx(e.getX()), yToPx(e.getY(), set.getAxisDependency())};
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : entryPosition(set, e);
    }

    /** The entry nearest the tap: closest in x on screen, then closest in y. Only taps on the data area count. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContent.contains(x, y)) return null;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pos = entryPosition(set, e);
                float dx = Math.abs(pos[0] - x), dy = Math.abs(pos[1] - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
