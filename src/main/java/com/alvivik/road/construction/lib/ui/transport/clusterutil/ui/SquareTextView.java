/*
 * A TextView that measures itself as a square and moves its text before drawing. onMeasure takes
 * the larger of the natural width and height as the side and computes the two offsets, and draw
 * applies them.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {

    private int mOffsetTop=0;

    private int mOffsetLeft=0;

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Using the larger side keeps the text unclipped, so a 30x50 measure becomes 50x50.
        int maxdiameter = Math.max(width, height);

        //这里设置文本的垂直偏移量
        mOffsetTop=40;

        //这里设置文本的水平偏移量
        mOffsetLeft=height-width;
        // With a width of 30 and a height of 50, mOffsetLeft is 20. Taller than wide gives a
        // positive shift, and wider than tall gives a negative one.
        setMeasuredDimension(maxdiameter, maxdiameter);
    }

    @Override
    public void draw(Canvas canvas) {
        // Shifts right by half of mOffsetLeft and up by half of mOffsetTop (20 px) before the
        // normal drawing runs.
        canvas.translate(mOffsetLeft/2f, -mOffsetTop/2f);
        super.draw(canvas);
    }
}
