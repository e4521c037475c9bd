/*
 * Draws a map info-window shape: a rounded rectangle with a small triangular pointer beneath it,
 * both filled with one horizontal gradient. Gradient colours come from XML attributes or setColor,
 * and the view size is captured in onSizeChanged before drawing. The bottom 10dp of the view is
 * left for the pointer.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

/**
 * Description：地图界面信息窗自定义View
 */
public class MapPopView extends View {

    private Paint paint;
    private int width;
    private int height;
    private Paint mPaint;
    /**
     * These are the default gradient colours, replaced by the start_color and end_color attributes
     * when they are present.
     */
    private int startColor = Color.parseColor("#23BAFF");
    private int endColor = Color.parseColor("#3A8EFF");

    public MapPopView(Context context) {
        super(context);
        init(context, null);
    }

    public MapPopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public MapPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * The attributes are read before the Paints are built; both Paints are antialiased and later
     * receive the same gradient shader.
     */
    private void init(Context context, AttributeSet attrs) {
        // 1：自定义属性
        initAttribute(context, attrs);

        // 2：绘制
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        // 描边
        paint.setStrokeWidth(DisplayUtil.dpTopx(1));


        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        // 实心背景
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Kept for onDraw, which sizes the shape and the gradient from these values.
        this.width = w;
        this.height = h;
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // With null attrs, getColor returns the current defaults. The finally block recycles the
        // TypedArray even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MapPopView, 0, 0);
        if (null == typedArray) {
            return;
        }

        try {
            startColor = typedArray.getColor(R.styleable.MapPopView_start_color, startColor);

            endColor = typedArray.getColor(R.styleable.MapPopView_end_color, endColor);
        } finally {
            typedArray.recycle();
        }

    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // postInvalidate schedules a redraw and can be called off the UI thread; the gradient is
        // rebuilt from the new colours in onDraw.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPopView(canvas);
    }

    private void drawPopView(Canvas canvas) {
        int[] colors = {startColor, endColor};
        refreshGradient(colors);

        // 矩形圆角半径
        float radius = DisplayUtil.dpTopx(5);
        // 信息窗降低的高度
        float infoTop = DisplayUtil.dpTopx(10);
        // The body fills the view except for its bottom infoTop strip, which holds the pointer.
        canvas.drawRoundRect(new RectF(0f, 0, width, height - infoTop), radius, radius, paint);

        // 起始x坐标
        float startX = width / 2.5f ;
        // 起始y坐标
        float startY = height - infoTop ;
        // The triangle starts at 40% of the width (for example x = 100 when the width is 250). It
        // runs 20dp right along the body's bottom edge and then back to a point infoTop below its
        // start, giving a right-angled pointer.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX + DisplayUtil.dpTopx(20), startY);
        path.lineTo(startX, startY + infoTop);
        path.close();

        canvas.drawPath(path, mPaint);

    }

    private void refreshGradient(int[] colors) {
        // The gradient runs left to right across the full width, so the pointer takes the colour
        // at its own x position and blends with the body.
        LinearGradient backGradient = new LinearGradient(0, 0, width, 0,
                colors, null, Shader.TileMode.CLAMP);
        paint.setShader(backGradient);
        mPaint.setShader(backGradient);
    }
}
