/*
 * Draws a red rounded badge centred in the view, showing a white message count set through
 * setMsgCount. onSizeChanged records the view size, and each onDraw calls drawRectF, which picks
 * the badge width and label from the count and centres both the badge and its text.
 */
package com.alvivik.baselib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;

/**
 * 圆形 带消息数
 * 实体view
 */
public class CustomBallView extends View {

    private Paint paint;
    private Paint txpaint;

    // 消息个数
    private int msgCount = 0;
    /**
     * Last size from onSizeChanged; zero until the view is first laid out.
     */
    private int width;
    private int height;


    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomBallView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        this.initPaint();
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public CustomBallView(Context context) {
        // All constructors chain to the three-argument one, so initPaint runs once per view.
        this(context, null);

    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public CustomBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Text size is 11 times the display density, e.g. 33 px at density 3, so the label scales with
     * the screen.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setDither(true);

        // 文字画笔
        txpaint = new Paint();
        // 抗锯齿
        txpaint.setDither(true);
        txpaint.setAntiAlias(true);
        txpaint.setColor(Color.WHITE);
        // 文字大小根据缩放倍数调整
        txpaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        // 文字居中
        txpaint.setTextAlign(Paint.Align.CENTER);
    }


    //自定义组件大小
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRectF(canvas);
    }


    private void drawRectF(Canvas canvas) {
        RectF rectF;
        String nums = "";
        float w;
        float h = DisplayUtil.dpTopx(20); //高度不会改变
        // Badge width grows with the digits: 0–9 use 20, 10–99 use 25, and anything else,
        // including negative counts, uses 30 and shows "99+". For example, 150 draws "99+".
        if (msgCount <= 9 && msgCount >= 0) {
            w = DisplayUtil.dpTopx(20);
            nums = String.valueOf(msgCount);
        } else if (msgCount <= 99 && msgCount >= 10) {
            w = DisplayUtil.dpTopx(25);
            nums = String.valueOf(msgCount);
        } else {
            w = DisplayUtil.dpTopx(30);
            nums = "99+";
        }
        // Centres the badge on the view midpoint. For example, a 100×60 view with w and h of 40
        // gives left 30, top 10, right 70, bottom 50.
        rectF = new RectF(width / 2.0F - w / 2, height / 2.0F - h / 2, width / 2.0F + w / 2, height / 2.0F + h / 2);

        // The corner radius is half the badge height, so a single digit draws a circle and wider
        // counts draw a pill.
        canvas.drawRoundRect(rectF, DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(10), paint);


        Paint.FontMetrics fm = txpaint.getFontMetrics();
        //使其居中
        float top = fm.top;//为基线到字体上边框的距离
        float bottom = fm.bottom;//为基线到字体下边框的距离
        // top is negative and bottom positive, so this moves the baseline below the centre by half
        // their difference. For example, top -12 and bottom 3 put it 4.5 below centerY before the
        // int cast truncates.
        int baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式

        canvas.drawText(nums, rectF.centerX(), baseLineY, txpaint);
    }

    /**
     * 消息数
     *
     * @param count
     */
    public void setMsgCount(int count) {
        this.msgCount = count;
        // invalidate schedules a redraw, so the new count shows on the next onDraw.
        invalidate();
    }
}
