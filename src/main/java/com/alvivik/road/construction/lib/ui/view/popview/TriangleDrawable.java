/*
 * Fills a triangle spanning the drawable's bounds with a single colour and rebuilds the outline on
 * every draw; alpha and colour filter go to the paint.
 */
package com.alvivik.road.construction.lib.ui.view.popview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Small filled triangle used as the arrow of a pop-up menu. The arrow points up when arrowDirection
 * is {@link #TOP} (12, the value the screens pass) and down when it is {@link #BOTTOM}; it fills
 * the bounds of the view it is set on.
 */
public class TriangleDrawable extends Drawable {

    /**
     * Only BOTTOM is checked in draw, so any value other than 13 points up.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused across draws to avoid allocating during drawing.
     */
    private final Path path = new Path();

    public TriangleDrawable(int arrowDirection, int color) {
        this.arrowDirection = arrowDirection;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // Example with bounds (0,0)-(20,10) pointing up: apex (10,0), base corners (20,10) and
        // (0,10); pointing down the base runs along the top and the apex is (10,10).
        Rect b = getBounds();
        // Reset first, otherwise each draw would add another outline to the same path.
        path.reset();
        if (arrowDirection == BOTTOM) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
        } else {
            path.moveTo(b.exactCenterX(), b.top);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.left, b.bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the triangle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
