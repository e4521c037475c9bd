// Stand-in for MPAndroidChart's LineChart: draws each line data set plainly (straight, stepped or smooth line,
// optional fill down to the fill formatter's level, circles, values) and marks the selected point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Converts each set's entries to pixels and builds one path from them. It then paints, in order,
 * the fill, the stroke, the circles, the value texts and the crosshairs, so each later layer
 * covers the earlier ones.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawValuesAndShapes(Canvas canvas) {
        ValueFormatter fallback = defaultValueFormatter();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet iset = mData.getDataSetByIndex(s);
            // Hidden sets are drawn too, unlike MPAndroidChart, which skips any data set whose
            // isVisible() is false.
            if (!(iset instanceof LineDataSet) || iset.getEntryCount() == 0) continue;
            LineDataSet set = (LineDataSet) iset;
            int n = set.getEntryCount();
            float[] xs = new float[n], ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xToPx(e.getX());
                ys[i] = yToPx(e.getY(), set.getAxisDependency());
            }
            Path line = linePath(set, xs, ys);
            if (set.isDrawFilledEnabled()) drawFill(canvas, set, line, xs);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            // The whole line takes the set's single colour and a solid stroke, whereas
            // MPAndroidChart can colour linear segments from the set's colour list and honours
            // enableDashedLine.
            canvas.drawPath(line, mPaint);

            if (set.isDrawCirclesEnabled()) {
                float r = dp(set.getCircleRadius());
                float hole = dp(set.getCircleHoleRadius());
                for (int i = 0; i < n; i++) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xs[i], ys[i], r, mPaint);
                    if (set.isDrawCircleHoleEnabled() && hole < r) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], hole, mPaint);
                    }
                }
            }

            if (set.isDrawValuesEnabled()) {
                ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : fallback;
                prepareValuePaint(set);
                float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(4f);
                for (int i = 0; i < n; i++) {
                    canvas.drawText(f.getPointLabel(set.getEntryForIndex(i)), xs[i], ys[i] - lift, mTextPaint);
                }
            }

            for (int i = 0; i < n; i++) {
                if (isHighlighted(s, set.getEntryForIndex(i))) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(1f));
                    // The crosshair colour and its 1dp width are fixed here and both lines are
                    // always drawn, whereas MPAndroidChart takes them from the set's highlight
                    // colour, highlight line width and horizontal and vertical indicator switches.
                    mPaint.setColor(Color.rgb(255, 187, 115));
                    canvas.drawLine(xs[i], mContent.top, xs[i], mContent.bottom, mPaint);
                    canvas.drawLine(mContent.left, ys[i], mContent.right, ys[i], mPaint);
                }
            }
        }
    }

    private Path linePath(LineDataSet set, float[] xs, float[] ys) {
        Path path = new Path();
        int n = xs.length;
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(xs[i], ys[i - 1]);
                    path.lineTo(xs[i], ys[i]);
                    break;
                case CUBIC_BEZIER: {
                    // Control points follow the neighbouring points, so the curve passes each point smoothly.
                    int a = Math.max(0, i - 2), c = Math.min(n - 1, i + 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[a]) * k, c1y = ys[i - 1] + (ys[i] - ys[a]) * k;
                    float c2x = xs[i] - (xs[c] - xs[i - 1]) * k, c2y = ys[i] - (ys[c] - ys[i - 1]) * k;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mx = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mx, ys[i - 1], mx, ys[i], xs[i], ys[i]);
                    break;
                }
                default:
                    path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, float[] xs) {
        float level = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this)
                : getAxis(set.getAxisDependency()).getAxisMinimum();
        float fillY = yToPx(level, set.getAxisDependency());
        Path fill = new Path(line);
        fill.lineTo(xs[xs.length - 1], fillY);
        fill.lineTo(xs[0], fillY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
    }
}
