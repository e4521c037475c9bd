// Stand-in for MPAndroidChart's PieChart: draws the slices of its data set plainly in the set colours (optional
// hole, centre text, entry labels and value texts inside or outside the slices), selects the slice under a tap
// and turns with a drag when rotation is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * drawData stores the centre and radius in mCx, mCy and mRadius, and sliceAt, getMarkerPosition
 * and onDrag read them back, so hit tests and drags use the geometry of the last draw. Slices
 * start at mRotationAngle and run clockwise, each sweeping its share of the sum of absolute
 * values.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    // Geometry of the last draw.
    private float mCx, mCy, mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Values are shown as their share of the total (in percent) instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    private PieDataSet dataSet() {
        return mData == null ? null : (PieDataSet) mData.getDataSet();
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getValue());
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = dataSet();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = dp(set.getSelectionShift());
        mCx = mContent.centerX();
        mCy = mContent.centerY();
        if (outside) {
            // Leave room beside and above/below the pie for the lines and texts outside it.
            float p1 = 0.4f * set.getValueLinePart1Length(), p2 = 0.4f * set.getValueLinePart2Length();
            mRadius = Math.min((mContent.width() / 2f - shift) / (1f + p1 + p2 + 0.45f),
                    (mContent.height() / 2f - shift) / (1f + p1 + 0.15f));
        } else {
            mRadius = Math.min(mContent.width(), mContent.height()) / 2f - shift;
        }
        mRadius = Math.max(1f, mRadius);
        float holeR = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float total = total(set);
        int n = set.getEntryCount();

        float angle = mRotationAngle;
        RectF oval = new RectF();
        for (int i = 0; i < n && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep <= 0f) continue;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float off = isSelected(i) ? shift : 0f;
            float cx = mCx + (float) Math.cos(mid) * off, cy = mCy + (float) Math.sin(mid) * off;
            Path p = new Path();
            oval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            if (sweep >= 360f) {
                p.addCircle(cx, cy, mRadius, Path.Direction.CW);
            } else {
                p.moveTo(cx, cy);
                p.arcTo(oval, angle, sweep);
                p.close();
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(p, mPaint);
            // Gaps here are strokes in the hole colour laid over the slice edges, whereas
            // MPAndroidChart leaves real gaps by shortening each slice's angle, so the background
            // shows through.
            if (set.getSliceSpace() > 0f && n > 1) {
                // Thin lines in the background colour keep the slices apart.
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(mHoleColor);
                canvas.drawPath(p, mPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCx, mCy, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCx, mCy, holeR, mPaint);
        }

        drawTexts(canvas, set, total, holeR);

        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            String[] lines = mCenterText.toString().split("\n");
            float lineH = fm.descent - fm.ascent;
            float y = mCy - lineH * lines.length / 2f - fm.ascent;
            for (String line : lines) {
                canvas.drawText(line, mCx, y, mTextPaint);
                y += lineH;
            }
        }
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float holeR) {
        if (total <= 0f) return;
        ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : defaultValueFormatter();
        float angle = mRotationAngle;
        float inner = mDrawHole ? (holeR + mRadius) / 2f : mRadius * 0.65f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String label = mDrawEntryLabels ? e.getLabel() : null;
            String value = set.isDrawValuesEnabled()
                    ? f.getPieLabel(mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue(), e) : null;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;

            // With both texts inside a slice, the label is drawn above the value, while
            // MPAndroidChart draws the value first and the entry label one line below it.
            String in1 = labelOut ? null : label, in2 = valueOut ? null : value;
            String out1 = labelOut ? label : null, out2 = valueOut ? value : null;
            drawPair(canvas, mCx + cos * inner, mCy + sin * inner, Paint.Align.CENTER, in1, in2, set);

            if (isEmpty(out1) && isEmpty(out2)) continue;
            // A line from the slice edge outwards, then the text beside it.
            float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
            float r2 = mRadius * (1f + 0.4f * set.getValueLinePart1Length());
            float x1 = mCx + cos * r1, y1 = mCy + sin * r1;
            float x2 = mCx + cos * r2, y2 = mCy + sin * r2;
            boolean right = cos >= 0;
            float x3 = x2 + (right ? 1 : -1) * mRadius * 0.4f * set.getValueLinePart2Length();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getValueLineWidth()));
            // Without slice colours the line is always black here, whereas MPAndroidChart uses the
            // set's value line colour, which is only black by default.
            mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
            canvas.drawLine(x1, y1, x2, y2, mPaint);
            canvas.drawLine(x2, y2, x3, y2, mPaint);
            drawPair(canvas, x3 + (right ? 1 : -1) * dp(3f), y2, right ? Paint.Align.LEFT : Paint.Align.RIGHT,
                    out1, out2, set);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Entry label (first line) and value (second line), centred on y. */
    private void drawPair(Canvas canvas, float x, float y, Paint.Align align, String label, String value, PieDataSet set) {
        boolean hasLabel = !isEmpty(label), hasValue = !isEmpty(value);
        if (!hasLabel && !hasValue) return;
        mTextPaint.setTextAlign(align);
        if (hasLabel) {
            mTextPaint.setColor(mEntryLabelColor);
            mTextPaint.setTextSize(dp(mEntryLabelTextSize));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = hasValue ? y - fm.descent : y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label, x, baseline, mTextPaint);
        }
        if (hasValue) {
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = hasLabel ? y - fm.ascent : y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(value, x, baseline, mTextPaint);
        }
    }

    private boolean isSelected(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    /** Slice index under the point, or -1. */
    private int sliceAt(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null) return -1;
        float dx = x - mCx, dy = y - mCy;
        double dist = Math.hypot(dx, dy);
        if (dist > mRadius + dp(set.getSelectionShift())) return -1;
        float total = total(set);
        if (total <= 0f) return -1;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx));
        a = ((a - mRotationAngle) % 360f + 360f) % 360f;
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (a < acc) return i;
        }
        return set.getEntryCount() - 1;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int i = sliceAt(x, y);
        return i < 0 ? null : new Highlight(i, dataSet().getEntryForIndex(i).getValue(), 0);
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = dataSet();
        int i = (int) h.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        PieDataSet set = dataSet();
        float total = total(set);
        int index = (int) h.getX();
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        angle += Math.abs(set.getEntryForIndex(index).getValue()) / total * 180f;
        double mid = Math.toRadians(angle);
        return new float[]{mCx + (float) Math.cos(mid) * mRadius * 0.8f, mCy + (float) Math.sin(mid) * mRadius * 0.8f};
    }

    @Override
    protected boolean onDrag(float x0, float y0, float x1, float y1) {
        // The angle follows the finger only while the drag lasts, and nothing here keeps it
        // turning after release, unlike MPAndroidChart, whose drag deceleration is on by default.
        if (!mRotationEnabled) return false;
        double a0 = Math.toDegrees(Math.atan2(y0 - mCy, x0 - mCx));
        double a1 = Math.toDegrees(Math.atan2(y1 - mCy, x1 - mCx));
        setRotationAngle(mRotationAngle + (float) (a1 - a0));
        invalidate();
        return true;
    }
}
