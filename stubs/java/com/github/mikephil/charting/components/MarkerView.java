// Stand-in for MPAndroidChart's MarkerView: a layout inflated once and drawn over the selected entry, kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart<?>> chartRef;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** The chart whose bounds the marker keeps within. */
    public void setChartView(Chart<?> chart) {
        chartRef = new WeakReference<Chart<?>>(chart);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public MPPointF getOffset() {
        // This is always a fresh zero offset, since there is no setOffset here; MPAndroidChart
        // returns the offset that was set.
        return new MPPointF();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        Chart<?> chart = chartRef == null ? null : chartRef.get();
        if (chart != null) {
            // Keep inside the chart: shift back in from an edge, and below the point when no room above.
            if (x + getWidth() > chart.getWidth()) x = chart.getWidth() - getWidth();
            if (x < 0) x = 0;
            // MPAndroidChart clamps to the top edge here instead of placing the marker at the
            // point.
            if (y < 0) y = posY;
            if (y + getHeight() > chart.getHeight()) y = chart.getHeight() - getHeight();
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
