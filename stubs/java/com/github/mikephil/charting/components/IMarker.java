// Stand-in for MPAndroidChart's IMarker: the view a chart draws over the selected entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Fills the marker for the entry; called before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Unlike MPAndroidChart's IMarker, there is no getOffsetForDrawingAtPoint here.
     */
    MPPointF getOffset();

    /** Draws the marker for the point at (posX, posY) in chart pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
