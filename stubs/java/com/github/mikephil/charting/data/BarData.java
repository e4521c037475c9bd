// Stand-in for MPAndroidChart's BarData: bar data sets, bar width, and the grouping of sets side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;
    /** Set by groupBars: the x where groups start and the width of one group; NaN when not grouped. */
    private float groupFromX = Float.NaN;
    private float groupWidth = Float.NaN;
    private int groupCount;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    /**
     * Places the sets side by side: group i starts at fromX + i * groupWidth, where groupWidth is
     * sets * (barWidth + barSpace) + groupSpace; inside it bar j sits after j bars and spaces. Moves the
     * entries' x accordingly (group i is the i-th entry of each set).
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        // With fewer than two sets this returns with nothing changed, where MPAndroidChart's
        // BarData throws a RuntimeException.
        if (sets < 2) return;
        int max = 0;
        for (IBarDataSet s : mDataSets) max = Math.max(max, s.getEntryCount());
        float width = sets * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < max; i++) {
            float start = fromX + i * width + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                IBarDataSet s = mDataSets.get(j);
                float center = start + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                if (i < s.getEntryCount()) s.getEntryForIndex(i).setX(center);
            }
        }
        groupFromX = fromX;
        groupWidth = width;
        groupCount = max;
    }

    public boolean isGrouped() {
        return !Float.isNaN(groupWidth);
    }

    public float getGroupFromX() {
        return groupFromX;
    }

    public float getGroupEndX() {
        return groupFromX + groupCount * groupWidth;
    }

    @Override
    protected float[] entryYs(Entry e) {
        float[] vals = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
        if (vals == null) return super.entryYs(e);
        float pos = 0f, neg = 0f;
        for (float v : vals) {
            if (v >= 0) pos += v;
            else neg += v;
        }
        return new float[]{pos, neg};
    }
}
