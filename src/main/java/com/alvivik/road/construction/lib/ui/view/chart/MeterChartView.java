/*
 * Draws a score gauge whose pointer, progress arc and number animate from zero toward a fraction
 * of a total. setData runs a 500 ms animator that writes degree (0 to 180) and currentShowValue
 * and then invalidates, and onDraw reads both on each frame to place the pointer, the arc end and
 * the text. onMeasure sets the shared geometry (radius, innerRadius, circleX, circleY) that onDraw
 * uses, while init builds the paints once from the width known at construction. Inside onDraw, the
 * rotation left by the tick loop is undone by a later rotation before the pointer is drawn.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;

/**
 * Semicircular gauge: a 180° track, seven tick marks, a triangular pointer and an animated score
 * below the hub. Geometry starts from the screen width at construction; onMeasure changes
 * defaultWidth and recomputes radius, circleX and circleY from it.
 */
public class MeterChartView extends View {
    private int screenWidth = UIUtil.getScreenWidth(getContext());
    private int defaultWidth = screenWidth;

    private Paint halfCirclePaint;
    private Paint pointerPaint;
    private Paint circlePointPaint;
    private Paint progressPaint;
    private Paint calibrationPaint;
    private Paint textPaint;

    private int calibrationLength = DisplayUtil.dpTopx(3);
    private int topHeight = DisplayUtil.dpTopx(30);
    private int bottomHeight = DisplayUtil.dpTopx(65);
    private float pointerRadius = DisplayUtil.dpTopx(10);
    /**
     * Leaves 40dp between the track and each side; the int width is halved with integer division
     * before the dp offset is subtracted.
     */
    private float radius = defaultWidth / 2 - DisplayUtil.dpTopx(40);
    private float innerRadius ;
    private float circleX = defaultWidth / 2;
    /**
     * The arc bounds begin at topHeight, so the hub sits one radius below that edge.
     */
    private float circleY = topHeight + radius;
    private int defaultHeight ;
    private int paddingRight;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingTop;
    /**
     * Pointer sweep in degrees, where 0 points left of the hub and 180 points right; written by
     * the animator in setData.
     */
    private float degree = 0;
    /**
     * Score shown under the hub, truncated to int from the animated fraction of the total.
     */
    private int currentShowValue = 0;

    public MeterChartView(Context context) {
        super(context);
        // Field initialisers have already run at this point, so innerRadius and defaultHeight
        // derive from the screen-width radius and circleY; onMeasure recomputes them later.
        innerRadius=radius-DisplayUtil.dpTopx(20);
        defaultHeight = (int) (circleY+bottomHeight);
        degree = 0;
        currentShowValue = 0;
        init();
    }

    public MeterChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerRadius=radius-DisplayUtil.dpTopx(20);
        defaultHeight = (int) (circleY+bottomHeight);
        degree = 0;
        currentShowValue = 0;
        init();

    }

    public MeterChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        innerRadius=radius-DisplayUtil.dpTopx(20);
        defaultHeight = (int) (circleY+bottomHeight);
        degree = 0;
        currentShowValue = 0;
        init();
    }

    private void init() {
        halfCirclePaint = new Paint();
        halfCirclePaint.setStrokeWidth(15);
        halfCirclePaint.setColor(getResources().getColor(R.color.text_color_3a3a3a));
        halfCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        halfCirclePaint.setStyle(Paint.Style.STROKE);
        halfCirclePaint.setDither(true);
        halfCirclePaint.setAntiAlias(true);
        // Horizontal gradient across the track, fully transparent at both ends and opaque at
        // mid-width, so the arc fades toward its left and right feet.
        LinearGradient gradient = new LinearGradient(0, 0, defaultWidth, 0, new int[]{0x00EEEEEE, 0xFF3BAEFE, 0x00EEEEEE}, null, Shader.TileMode.CLAMP);
        halfCirclePaint.setShader(gradient);
        // BlurMaskFilter is not applied on hardware-accelerated canvases, so the view switches to
        // a software layer for the blurred paints.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        halfCirclePaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        calibrationPaint = new Paint();
        calibrationPaint.setStrokeWidth(8);
        calibrationPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13f));
        calibrationPaint.setColor(Color.parseColor("#31AAFE"));
        calibrationPaint.setStrokeCap(Paint.Cap.SQUARE);
        calibrationPaint.setStyle(Paint.Style.STROKE);
        calibrationPaint.setDither(true);
        calibrationPaint.setAntiAlias(true);

        pointerPaint = new Paint();
        pointerPaint.setColor(Color.parseColor("#9AD5FF"));
        pointerPaint.setStrokeCap(Paint.Cap.SQUARE);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setDither(true);
        pointerPaint.setAntiAlias(true);
        pointerPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(15);
        progressPaint.setColor(getResources().getColor(R.color.text_color_3a3a3a));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setDither(true);
        progressPaint.setAntiAlias(true);
        // Runs from transparent at the left to opaque at the right, so the filled arc gets
        // brighter the further it sweeps.
        LinearGradient gradient1 = new LinearGradient(0, 0, defaultWidth, 0, new int[]{0x00BBBBBB, 0xFF31AAFE}, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient1);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        circlePointPaint = new Paint();
        circlePointPaint.setStrokeWidth(20);
        circlePointPaint.setColor(Color.parseColor("#9AD5FF"));
        circlePointPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePointPaint.setStyle(Paint.Style.FILL);
        circlePointPaint.setDither(true);
        circlePointPaint.setAntiAlias(true);
        circlePointPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));

        textPaint = new Paint();
        textPaint.setTextSize(DisplayUtil.spTopx(getContext(), 20));
        textPaint.setColor(Color.parseColor("#31AAFE"));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
    }

    /**
     * 设置当前值与总值，并以动画方式转动指针、更新显示的数值
     */
    public void setData(float currentValue, float totalValue) {
        // Raising totalValue to currentValue keeps the end fraction at most 1, so degree never
        // passes 180; for example, 120 of 100 becomes 120 of 120 and the pointer stops at the
        // right end.
        totalValue = currentValue > totalValue ? currentValue : totalValue;
        //指针转动动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, currentValue / totalValue);
        valueAnimator.setDuration(500);
        //设置插值器
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cubic ease-out, with a fast start and a slow finish. At half the duration, 1 -
                // 0.5³ = 0.875 of the travel is already done.
                return 1 - (1 - input) * (1 - input) * (1 - input);
            }
        });
        final float finalTotalValue = totalValue;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: setData(60, 100) animates from 0 to 0.6; a frame at 0.3 gives degree 54
                // and shows 30, and the last frame gives 108 degrees and shows 60.
                degree = (float) (180 * ((float) animation.getAnimatedValue()));
                currentShowValue = (int) (finalTotalValue * ((float) animation.getAnimatedValue()));
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制半圆
        RectF rectF = new RectF(circleX - radius, topHeight, circleX + radius, topHeight + 2 * radius);
        // A start of 180 with a sweep of 180 covers the upper half, from the left end over the top
        // to the right end.
        canvas.drawArc(rectF, 180, 180, false, halfCirclePaint);

        //绘制刻度
        canvas.rotate(90, circleX, circleY);
        for (int i = 1; i <= 7; i++) {
            canvas.drawLine(circleX, circleY - radius + 30, circleX, circleY - radius + 30 + calibrationLength, calibrationPaint);
            canvas.rotate(-30, circleX, circleY);
        }

        //绘制三角形
        canvas.rotate(120, circleX, circleY);
        // The tip lies on innerRadius at angle 180 - degree, with y flipped for screen
        // coordinates; degree 0 puts it left of the hub, 90 straight up and 180 to the right.
        float x_start = (float) (innerRadius * Math.cos(Math.toRadians(180 - degree)) + circleX);
        float y_start = (float) (circleY - innerRadius * Math.sin(Math.toRadians(180 - degree)));

        // The base corners sit on the hub circle at right angles to the pointer direction, so the
        // triangle's base is a diameter of the hub.
        float x_1_1 = (float) (pointerRadius * Math.cos(Math.toRadians(270 - degree)) + circleX);
        float y_1_1 = (float) (circleY - pointerRadius * Math.sin(Math.toRadians(270 - degree)));
        float x_1_2 = (float) (pointerRadius * Math.cos(Math.toRadians(90 - degree)) + circleX);
        float y_1_2 = (float) (circleY - pointerRadius * Math.sin(Math.toRadians(90 - degree)));

        Path mPath = new Path();
        mPath.moveTo(x_start, y_start);
        mPath.lineTo(x_1_1, y_1_1);
        mPath.lineTo(x_1_2, y_1_2);
        RectF rect = new RectF(circleX - pointerRadius, circleY - pointerRadius, circleX + pointerRadius, circleY + pointerRadius);
        // This half circle on the hub starts at -90 + degree and sweeps 180, rounding off the side
        // that faces away from the tip; at degree 0 it is the right half, and at 90 the bottom
        // half.
        mPath.addArc(rect, -90 + degree, 180);
        canvas.drawPath(mPath, pointerPaint);

        //绘制进度块
        canvas.drawArc(rectF, 180, degree, false, progressPaint);
        // Places a glow dot at the leading end of the progress arc, at full radius on the same
        // angle as the pointer tip; the 20px round-capped stroke makes it round.
        canvas.drawPoint((float) (radius * Math.cos(Math.toRadians(180 - degree)) + circleX), (float) (circleY - radius * Math.sin(Math.toRadians(180 - degree))), circlePointPaint);

        //绘制文字
        Rect rectFFrom = new Rect();
        // Reset to 20sp on every frame because the title step below leaves the paint at 12sp.
        textPaint.setTextSize(DisplayUtil.spTopx(getContext(), 20));
        textPaint.getTextBounds(String.valueOf(currentShowValue), 0, String.valueOf(currentShowValue).length(), rectFFrom);
        // Centred on circleX by half the measured width, with the baseline placed the hub radius,
        // the text height and 15dp below the centre.
        canvas.drawText(String.valueOf(currentShowValue), circleX - rectFFrom.width() / 2, circleY + pointerRadius + rectFFrom.height() + DisplayUtil.dpTopx(15), textPaint);
        Rect rectFTitle = new Rect();
        textPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        textPaint.getTextBounds("当前得分", 0, 4, rectFTitle);
        // Sits under the score by stacking both measured heights plus 20dp below the hub.
        canvas.drawText("当前得分", circleX - rectFTitle.width() / 2, circleY + pointerRadius + rectFFrom.height() + rectFTitle.height() + DisplayUtil.dpTopx(20), textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY uses the given width, AT_MOST caps the screen width at the limit, and any other
        // mode uses screen width. The geometry and default height follow the chosen width.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(widthSize, screenWidth);
        } else if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = screenWidth;
        }
        defaultWidth = widthSize;
        // Example: an AT_MOST width of 600 on a 1080px screen gives width 600 and circleX 300; if
        // 40dp were 120px and 20dp were 60px, radius would be 180 and innerRadius 120.
        radius = defaultWidth / 2 - DisplayUtil.dpTopx(40);
        innerRadius = radius - DisplayUtil.dpTopx(20);
        circleX = defaultWidth / 2;
        circleY = topHeight + radius;
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        } else {
            // Without an exact height, the view takes the hub position plus bottomHeight, which
            // leaves room for the score text.
            defaultHeight = (int) (circleY + bottomHeight);
            heightSize = defaultHeight;
        }
        setMeasuredDimension(widthSize, heightSize);

        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }
}
