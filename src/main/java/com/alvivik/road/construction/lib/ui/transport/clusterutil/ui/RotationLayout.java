/*
 * A FrameLayout that draws its children turned by a multiple of 90 degrees. setViewRotation stores
 * the number of quarter turns. onMeasure swaps the measured width and height for one or three
 * quarter turns, and dispatchDraw moves and turns the canvas before the children draw.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

class RotationLayout extends FrameLayout {
    /**
     * Quarter-turn count. It is set only by setViewRotation, and 0 draws the children unchanged.
     */
    private int mRotation;

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRotation == 1 || mRotation == 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The children are measured at their unturned size first, then the reported size is
            // swapped so the parent reserves room for the turned content.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setViewRotation(int degrees) {
        // Adding 360 before the modulo folds -90 into 270, which gives 3. 450 gives 90/90 = 1.
        // Values that are not multiples of 90 round down, so 100 gives 1.
        mRotation = ((degrees + 360) % 360) / 90;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mRotation == 0) {
            super.dispatchDraw(canvas);
            return;
        } else if (mRotation == 1) {
            // For a quarter turn, the canvas is shifted, rotated about the top-centre point, and
            // shifted again so the turned children land inside the swapped bounds.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90, getWidth() / 2f, 0);
            canvas.translate(getHeight() / 2f, getWidth() / 2f);
        } else if (mRotation == 2) {
            canvas.rotate(180, getWidth() / 2f, getHeight() / 2f);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(270, getWidth() / 2f, 0);
            canvas.translate(getHeight() / 2f, -getWidth() / 2f);
        }
        super.dispatchDraw(canvas);
    }
}
