/*
 * Draws a square circular progress ring with centred text. The constructor reads styled attributes
 * and builds the paints, and onMeasure forces a square size. onDraw takes the centre and radius
 * from the width, then draws the ring and the text. The ring is a full background circle with a
 * gradient arc over it, starting at twelve o'clock, whose sweep is currentValue/maxValue of 360
 * degrees. Each setter stores its value and calls invalidate; setProgress can also animate
 * currentValue from zero and replace the text.
 */
package com.alvivik.road.construction.lib.ui.view.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

/**
 * 圆形进度条
 */
public class CircleProgressBar extends View {

    /**
     * Colour of the full background ring; drawCircle applies it to roundPaint only.
     */
    private int firstColor;
    private int secondColor;
    /**
     * Stroke width in pixels: the background ring uses all of it, the progress arc half of it.
     */
    private int circleWidth;
    /**
     * Progress value, clamped by the setters to 0..100 (the animator can briefly pass that range);
     * the arc sweep is currentValue * 360 / maxValue degrees.
     */
    private int currentValue = 0;
    private int maxValue = 100;
    private Paint circlePaint;
    private Paint roundPaint;
    private float alphaAngle;
    private String text = " ";

    private Paint textPaint,textBigPaint, textSmallPaint;
    /**
     * Gradient colours for the progress arc, spread evenly because drawCircle passes null
     * positions.
     */
    private int[] colorArray = {Color.parseColor("#29BFFF"), Color.parseColor("#128BFF")};

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.mycircleProgressBar, defStyleAttr, 0);
        // Only attributes present in the XML are visited, so the defaults are assigned here first
        // and an absent attribute keeps its default.
        firstColor = Color.LTGRAY;
        secondColor = Color.BLUE;
        // Default of 6dp, converted to pixels for the current screen density.
        circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, getResources().getDisplayMetrics());
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.mycircleProgressBar_firstColor) {
                firstColor = ta.getColor(attr, Color.LTGRAY);
            }else if (attr == R.styleable.mycircleProgressBar_secondColor) {
                secondColor = ta.getColor(attr, Color.BLUE);
            } else if (attr == R.styleable.mycircleProgressBar_circleWidth) {
                circleWidth = ta.getDimensionPixelSize(attr,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                6, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.mycircleProgressBar_text) {
                text = ta.getString(attr);
            }
        }
        ta.recycle();
        //带颜色带圆角绘制
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        // Integer halving, so an odd width rounds down, e.g. 13px gives a 6px arc stroke.
        circlePaint.setStrokeWidth(circleWidth / 2);
        //灰色背景绘制
        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);
        roundPaint.setDither(true);
        roundPaint.setStrokeWidth(circleWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(15*getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.parseColor("#646D78"));

        textBigPaint = new Paint();
        textBigPaint.setAntiAlias(true);
        textBigPaint.setDither(true);
        textBigPaint.setTextSize(25*getResources().getDisplayMetrics().density);
        textBigPaint.setColor(Color.parseColor("#646D78"));

        textSmallPaint = new Paint();
        textSmallPaint.setAntiAlias(true);
        textSmallPaint.setDither(true);
        textSmallPaint.setTextSize(11*getResources().getDisplayMetrics().density);
        textSmallPaint.setColor(Color.parseColor("#9B9B9B"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the smaller spec size whatever the spec mode; onDraw relies on this
        // square shape because it derives everything from getWidth alone.
        setMeasuredDimension(Math.min(widthSize, heightSize), Math.min(widthSize, heightSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getWidth() / 2;
        // Insetting by half the stroke keeps the ring inside the view, e.g. width 200 and
        // circleWidth 12 give centre 100 and radius 94, so the outer edge reaches exactly 100.
        int radius = center - circleWidth / 2;
        drawCircle(canvas, center, radius);
        drawText(canvas, center, radius);
    }

    private void drawCircle(Canvas canvas, int center, int radius) {
        //画灰色圆圈
        roundPaint.setShader(null);
        roundPaint.setColor(firstColor);
        roundPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center, center, radius, roundPaint);
        //渐变带有圆角的圈
        circlePaint.setShader(null);
        circlePaint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(center - radius, center - radius, center + radius,
                center + radius);

        // The gradient runs diagonally from (circleWidth, circleWidth) to the opposite corner
        // inset by the same amount, repeating beyond those ends; it is rebuilt on every draw so a
        // new colorArray takes effect.
        LinearGradient linearGradient = new LinearGradient(circleWidth, circleWidth,
                getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray, null,
                Shader.TileMode.REPEAT);
        circlePaint.setShader(linearGradient);
        circlePaint.setShadowLayer(10, 10, 10, Color.RED);
        // While a shader is set, the gradient supplies the stroke colours and this colour's RGB is
        // not used.
        circlePaint.setColor(secondColor);//设置渐变色值
        circlePaint.setStrokeCap(Paint.Cap.ROUND); //圆弧两头的样子 Butt 无 ，Round  圆弧
        // E.g. currentValue 25 with maxValue 100 gives 90 degrees; drawArc starts at -90 (twelve
        // o'clock) and sweeps clockwise.
        alphaAngle = currentValue * 360.0f / maxValue * 1.0f;
        //第四个参数：false 只画边框 ，true 对圆内部进行填充
        canvas.drawArc(oval, -90, alphaAngle, false, circlePaint);
    }

    /**
     * 绘制在文本中间显示的内容
     *
     * @param canvas
     * @param center
     */
    private void drawText(Canvas canvas, int center, int radius) {
        Rect rectm = DisplayUtil.getTextBounds(text, textBigPaint);
        Rect rect = DisplayUtil.getTextBounds("天", textPaint);
        // Centres the big text and the "天" suffix as one unit, e.g. widths 60 and 20 give a start
        // of center - 40.
        float start = (center)
                - (rectm.right - rectm.left + rect.right - rect.left) / 2.0f;
        canvas.drawText(text, start, center, textBigPaint);
        // The suffix follows the big text after a 3dp gap, with its baseline raised 2dp.
        canvas.drawText("天", start + (rectm.right - rectm.left) + DisplayUtil.dpTopx(3), center-DisplayUtil.dpTopx(2), textPaint);

        Rect rect_text = DisplayUtil.getTextBounds("使用天数", textSmallPaint);
        // The caption is centred horizontally with its baseline halfway between the centre and the
        // ring.
        canvas.drawText("使用天数", center - (rect_text.right - rect_text.left) / 2.0f, center + radius/2.0f, textSmallPaint);
    }

    public void setCircleWidth(int circleWidth) {
        // Unlike the XML attribute, which arrives in pixels, this argument is read as dp and
        // converted.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                circleWidth, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(this.circleWidth / 2);
        roundPaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }

    public void setCircleText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        circlePaint.setColor(firstColor);
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        circlePaint.setColor(secondColor);
        invalidate();
    }

    public void setColorArray(int[] colors) {
        colorArray = colors;
        invalidate();
    }

    public void setProgress(int progress) {
        // With maxValue at 100 this leaves progress unchanged; the result is then clamped to
        // 0..100.
        currentValue = progress * maxValue / 100;

        if (currentValue < 0) {
            currentValue = 0;
        }
        if (currentValue > 100) {
            currentValue = 100;
        }

        invalidate();
    }

    public void setProgress(int progress, boolean isAnimated) {
        int value = progress * maxValue / 100;
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }

        if (isAnimated) {
            // The animation always starts from 0, not from the current value. The overshoot
            // interpolator pushes values past the target before they settle, so the arc briefly
            // sweeps further than the target.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentValue = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        } else {
            // The non-animated path repeats the scaling and clamping inside setProgress(int).
            setProgress(progress);
        }
        // The text is derived from the unclamped progress scaled to 360, e.g. progress 50 shows
        // "180"; this replaces any text set earlier.
        setCircleText(progress * 360 / 100 + "");
    }
}
