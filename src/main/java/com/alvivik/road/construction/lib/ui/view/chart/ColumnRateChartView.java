/*
 * Draws a horizontally scrollable bar chart. Each entry is an outer bar with a narrower inner bar
 * centred inside it, drawn over six horizontal grid lines and a labelled y scale.
 * setColumnBeanList derives a rounded scale maximum; onMeasure uses it to size the left label
 * margin, and onDraw uses it to convert values into bar heights. Touch handling and a fling
 * runnable both shift the shared offset startOriganalX, which is kept between 0 and
 * -getMoveLength(). dispatchTouchEvent decides from the drag direction and that offset whether the
 * parent may take the gesture. onDraw paints the bars first and then white margins over both
 * sides, so bars scrolled under the axis labels are hidden.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ColumnRateChartView extends View {

    /**
     * Width chosen in onMeasure; isFullScreen, getMoveLength and the centring in onDraw all read
     * it, and it stays 0 until the first measure.
     */
    private int measureWidth = 0;

    /**
     * Fallback of 200dp; onMeasure replaces it with an exact height, and onDraw places the plot
     * between topHeight and defaultHeight - bottomHeight.
     */
    private int defaultHeight = DisplayUtil.dpTopx(getContext(), 200);

    private Paint mTopTextPaint;//  坐标轴刻度值 画笔
    private Paint mBottomTextPaint;//  X轴坐标轴底下 文字值 画笔
    private Paint mColumnPaint;//柱状图画笔
    private Paint mBottomLinePaint;//底部坐标轴画笔

    /**
     * White fill for the left and right margins, painted after the bars so that scrolled bars
     * disappear under the labels.
     */
    private Paint leftWhitePaint;

    int columnOuterWidth = DisplayUtil.dpTopx(50);
    int columnInnerWidth = DisplayUtil.dpTopx(35);
    int topHeight = DisplayUtil.dpTopx(30);
    int bottomHeight = DisplayUtil.dpTopx(30);
    int columnDivide = DisplayUtil.dpTopx(40);//柱子绘制间隔
    /**
     * The 30dp start is overwritten in onMeasure with the widest scale label plus 20 px.
     */
    int leftBlankWidth = DisplayUtil.dpTopx(30);//左边空白宽度
    int rightBlankWidth = DisplayUtil.dpTopx(20);//右边空白宽度

    private String xUnitStr = "";//X坐标轴单位
    private String yUnitStr = "";//y坐标轴单位

    private List<ColumnBean> columnList = new ArrayList<>();
    int maxValue;
    int minValue;
    /**
     * Top of the y scale: maxValue rounded up to a multiple of five; the grid shows it split into
     * five equal steps.
     */
    int maxScaleValue;
    private int columnCount = 0;
    private int sumValue;

    private boolean isBoundary = false;// 是否到边界
    private boolean isMove = false;
    private float lastX = 0f;// 上次移动时 x坐标点
    private float lastY = 0f;// 上次移动时 y坐标点
    /**
     * Holds only the x delta of the most recent ACTION_MOVE, which ACTION_UP turns into fling
     * speed.
     */
    private float tempLength = 0;
    private long startTime = 0;
    private boolean isFling = false;// 是否在滑动
    /**
     * Offset added to every bar's left edge; the clamps keep it in the range -getMoveLength() to
     * 0.
     */
    private float startOriganalX = 0;// 到目前为止，图表移动路程

    private int paddingTop = 0;
    private int paddingLeft = 0;
    private int paddingBottom = 0;
    private int paddingRight = 0;

    public ColumnRateChartView(Context context) {
        super(context);
        initPaint();
        init(context, null);
    }

    public ColumnRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        init(context, attrs);
    }

    public ColumnRateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        init(context, attrs);
    }

    /**
     * Values are truncated to int for the extremes, so an outer value of 12.9 counts as 12; an
     * empty list leaves maxValue 0 and minValue at Integer.MAX_VALUE.
     */
    public void setColumnBeanList(List<ColumnBean> beanList) {
        this.columnList = beanList;
        columnCount = 0;
        maxValue = 0;
        minValue = Integer.MAX_VALUE;
        for (ColumnBean bean : beanList) {
            columnCount += 1;
            float max = Math.max(bean.innerValue, bean.outerValue);
            float min = Math.min(bean.innerValue, bean.outerValue);
            if (max > maxValue) {
                maxValue = (int) max;
            }
            if (min < minValue) {
                minValue = (int) min;
            }
        }
        //向上取5的倍数，至少为1
        maxScaleValue = Math.max(((maxValue + 4) / 5) * 5, 1);
        // A layout pass is needed because onMeasure sizes leftBlankWidth from scale labels that
        // depend on maxScaleValue.
        requestLayout();
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColumnRateChartView, 0, 0);
        if (null == a) {
            return;
        }
        try {
            xUnitStr = "(" + a.getString(R.styleable.ColumnRateChartView_x_axis) + ")";
            yUnitStr = "(" + a.getString(R.styleable.ColumnRateChartView_y_axis) + ")";
        } catch (Exception e) {
        } finally {
            // Recycling in finally releases the array even when reading an attribute throws.
            a.recycle();
        }
    }

    /**
     * The four chart paints share a 12sp size; mColumnPaint's colour is only a default, since
     * onDraw resets it for every bar.
     */
    private void initPaint() {
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mTopTextPaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
        mTopTextPaint.setAntiAlias(true);

        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mBottomTextPaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        mBottomTextPaint.setDither(true);
        mBottomTextPaint.setAntiAlias(true);

        mColumnPaint = new Paint();
        mColumnPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mColumnPaint.setColor(Color.parseColor("#f9e5c9"));
        mColumnPaint.setStrokeCap(Paint.Cap.ROUND);
        mColumnPaint.setStyle(Paint.Style.FILL);
        mColumnPaint.setDither(true);
        mColumnPaint.setAntiAlias(true);

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mBottomLinePaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        // Grid and axis lines are drawn 2 px thick with this paint.
        mBottomLinePaint.setStrokeWidth(2);
        mBottomLinePaint.setAntiAlias(true);

        leftWhitePaint = new Paint();
        leftWhitePaint.setColor(Color.parseColor("#FFFFFF"));
        leftWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        leftWhitePaint.setStyle(Paint.Style.FILL);
        leftWhitePaint.setDither(true);
        leftWhitePaint.setAntiAlias(true);
    }

    /**
     * 绘画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        //绘制刻度
        int startX;
        int startY;
        int stopX;
        int stopY;
        // Grid lines run from the left margin edge to 20 px short of the screen width, shifted by
        // paddingLeft.
        startX = paddingLeft + leftBlankWidth;
        startY = topHeight;
        stopX = UIUtil.getScreenWidth(getContext()) + paddingLeft - 20;
        // The plot height is split into five bands using integer division; for example, height 600
        // with top and bottom 90 each gives 420 / 5 = 84 px.
        float spaceLength = (defaultHeight - bottomHeight - topHeight) / 5;
        for (int i = 0; i <= 5; i++) {
            canvas.drawLine(startX, startY, stopX, startY, mBottomLinePaint);
            startY += spaceLength;
        }

        //根据坐标轴Y坐标 动态设置每个结果和坐标的比例值
        float y = 0;
        // Pixels per value unit: five bands over the scale maximum. For example, 84 * 5 / 25 =
        // 16.8, so a value of 10 rises 168 px above the baseline.
        y = (float) ((double) spaceLength * 5 / (double) maxScaleValue);

        // When the bars scroll, the first bar starts one columnDivide past the left margin, moved
        // by the current offset.
        int startLeft = (int) (paddingLeft + leftBlankWidth + startOriganalX + columnDivide);

        //半屏幕显示
        if (!isFullScreen()) {
            // When all bars fit, the group is centred: free width minus bars and gaps, halved. For
            // example, (1080 - 100 - 70 - 3*150 - 2*120) / 2 = 110.
            startLeft = (int) (paddingLeft + leftBlankWidth + startOriganalX +
                    (measureWidth - leftBlankWidth - rightBlankWidth
                            - columnCount * columnOuterWidth - (columnList.size() - 1) * columnDivide) / 2);
        }
        int bottom = defaultHeight - bottomHeight;
        for (int i = 0; i < columnList.size(); i++) {

            //查询每个柱状图
            ColumnBean column = columnList.get(i);

            //绘制柱状图的外层
            int top = defaultHeight - bottomHeight;
            int right = 0;
            // With a zero scale factor, both bars collapse onto the baseline.
            if (y != 0) {
                top = (int) (defaultHeight - bottomHeight - y * column.outerValue);
            }
            // The right edge is kept so the label can be centred under the outer bar.
            Rect rect = new Rect(startLeft, top, (right = startLeft + columnOuterWidth), bottom);
            mColumnPaint.setColor(column.outerColor);
            canvas.drawRect(rect, mColumnPaint);

            //绘制柱状图的内层
            top = defaultHeight - bottomHeight;
            if (y != 0) {
                top = (int) (defaultHeight - bottomHeight - y * column.innerValue);
            }
            // The inner bar is inset by (outer - inner) / 2 on each side, which centres it inside
            // the outer bar.
            rect = new Rect(startLeft + (columnOuterWidth - columnInnerWidth) / 2, top, startLeft + (columnOuterWidth + columnInnerWidth) / 2, bottom);
            mColumnPaint.setColor(column.innerColor);
            canvas.drawRect(rect, mColumnPaint);

            float bottomTextLength = mBottomTextPaint.measureText(column.columnName);

            float startBottomTextX = (startLeft + (right - startLeft) / 2) - bottomTextLength / 2;
            Rect bounds = new Rect();
            mBottomTextPaint.getTextBounds(column.columnName, 0, column.columnName.length(), bounds);

            // The label baseline sits one and a half text heights below the bar baseline.
            float startBottomTextHeight = (defaultHeight - bottomHeight) + bounds.height() * 3.0f / 2.0f;
            drawBottomText(canvas, column.columnName,
                    startBottomTextX,
                    startBottomTextHeight);

            // Moves to the next slot: one bar width plus one gap.
            startLeft += columnOuterWidth;
            startLeft += columnDivide;

        }


        //绘制y轴单位文字底部白色背景
        Rect bgRect = new Rect(paddingLeft, 0, paddingLeft + leftBlankWidth, defaultHeight);
        canvas.drawRect(bgRect, leftWhitePaint);
        //绘制y轴顶部单位文字
        Rect textRect = new Rect();
        mBottomTextPaint.getTextBounds(yUnitStr, 0, yUnitStr.length(), textRect);
        // The y unit is right-aligned 10 px left of the axis, one text height above the top grid
        // line.
        canvas.drawText(yUnitStr,
                paddingLeft + leftBlankWidth - textRect.width() - 10,
                topHeight - textRect.height(), mBottomTextPaint);

        //绘制y轴单位刻度
        int startScale = 0;
        int scaleWidth = 10;
        // Labels go from the top value down, each one band lower; a scale of 25 yields 25, 20, 15,
        // 10, 5 and 0, with +10 lowering each baseline toward its line.
        for (int i = 5; i >= 0; i--) {
            //重新计算刻度值
            double value = (double) i * ((double) maxScaleValue / 5);
            String valueStr = String.valueOf(StringUtil.saveTwoPointDouble(String.valueOf(value)));
            Rect scaleRect = new Rect();
            mBottomTextPaint.getTextBounds(valueStr, 0, valueStr.length(), scaleRect);

            canvas.drawText(valueStr, paddingLeft + leftBlankWidth - scaleRect.width() - scaleWidth,
                    startScale + topHeight + 10, mTopTextPaint);
            startScale += spaceLength;
        }

        //绘制y轴坐标
        startX = paddingLeft + leftBlankWidth;
        startY = topHeight;
        stopX = paddingLeft + leftBlankWidth;
        stopY = defaultHeight - bottomHeight;
        canvas.drawLine(startX, startY, stopX, stopY, mBottomLinePaint);


        //绘制x轴右侧遮盖
        Rect rightRect = new Rect(UIUtil.getScreenWidth(getContext()) - rightBlankWidth, 0,
                UIUtil.getScreenWidth(getContext()), defaultHeight);
        canvas.drawRect(rightRect, leftWhitePaint);
        //绘制右侧竖线
        startX = UIUtil.getScreenWidth(getContext()) - rightBlankWidth;
        startY = topHeight;
        stopX = UIUtil.getScreenWidth(getContext()) - rightBlankWidth;
        stopY = defaultHeight - bottomHeight;
        canvas.drawLine(startX, startY, stopX, stopY, mBottomLinePaint);
        //绘制x轴上的单位
        Rect textRect2 = new Rect();
        mBottomTextPaint.getTextBounds(xUnitStr, 0, xUnitStr.length(), textRect2);
        // The x unit is drawn inside the right strip, just below the baseline.
        canvas.drawText(xUnitStr, UIUtil.getScreenWidth(getContext()) - rightBlankWidth,
                defaultHeight - bottomHeight + textRect2.height(), mBottomTextPaint);
    }

    /**
     * 判断是否能填满全屏
     */
    private boolean isFullScreen() {
        // True when the bars and gaps need more room than is free, so the chart must scroll. For
        // example, 1080 - 100 - 120 - 70 = 790 is less than 5 * (150 + 120) = 1350.
        if (measureWidth - leftBlankWidth - columnDivide - rightBlankWidth < columnCount * (columnOuterWidth + columnDivide)) {
            return true;
        }
        return false;
    }

    private void drawBottomText(Canvas canvas, String text, float startBottomTextX, float bottomLineTexty) {
        canvas.drawText(text, startBottomTextX, bottomLineTexty, mBottomTextPaint);
    }

    /**
     * 触摸滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view returns true for every event, so it keeps receiving the rest of the gesture.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {//移动
                float moveX = event.getX();
                float moveY = event.getY();
                // The clamp depends on direction: a rightward drag stops at 0, a leftward drag at
                // -getMoveLength().
                startOriganalX += moveX - lastX;
                if (moveX - lastX > 0) {
                    if (startOriganalX > 0) {
                        startOriganalX = 0;
                        isBoundary = true;
                    }
                } else {
                    if (-startOriganalX > getMoveLength()) {
                        startOriganalX = -getMoveLength();
                        isBoundary = true;
                    }
                }
                tempLength = moveX - lastX;
                // When the bars fit, the offset is forced back to 0 and nothing is redrawn.
                if (isFullScreen()) {
                    invalidate();
                } else {
                    startOriganalX = 0;
                }

                lastX = moveX;
                lastY = moveY;
                break;
            }
            case MotionEvent.ACTION_DOWN: {//按下
                lastX = event.getX();
                lastY = event.getY();
                tempLength = 0;
                startTime = System.currentTimeMillis();

                // A new press halts a running fling by removing its queued callback.
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    isFling = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {//取消
                isMove = false;
                break;
            }
            case MotionEvent.ACTION_UP: {//手指离开屏幕的一瞬间
                long endTime = System.currentTimeMillis();
                // Speed in px/s is the last move delta over the whole press time; for example, 15
                // px over 300 ms gives 50 px/s.
                float speed = tempLength / (endTime - startTime) * 1000;
                if (Math.abs(speed) > 10.0f && !isFling) {// 若滑动速率大于10，就让它滑动
                    // Same test as isFullScreen, but using the list size: a fling is only started
                    // when the chart can scroll.
                    if (measureWidth - leftBlankWidth - columnDivide - rightBlankWidth < columnList.size() * (columnOuterWidth + columnDivide)) {
                        //当能横向滑动的时候，横向滑动
                        horizontalScrollRunnable = new HorizontalScrollRunnable(speed);
                        post(horizontalScrollRunnable);
                    }
                }
                isMove = false;
                break;
            }
        }
        return true;
    }


    /**
     * Kept in a field so that ACTION_DOWN can cancel the pending callback.
     */
    private HorizontalScrollRunnable horizontalScrollRunnable;

    /**
     * 平滑滑动
     */
    private class HorizontalScrollRunnable implements Runnable {

        private float speed = 0;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {

            // The stop threshold is 30, above the 10 that ACTION_UP requires, so a speed between
            // the two ends on the first run.
            if (Math.abs(speed) < 30) {
                isFling = false;
                return;
            }
            isFling = true;

            // Each step moves speed/8 px, then speed decays by 1.15. For example, 800 moves 100
            // px, then about 696, and falls below 30 after 24 steps.
            startOriganalX += speed / 8;
            speed = speed / 1.15f;

            // Clamped like a drag, with the direction taken from the sign of the speed.
            if (speed > 0) {
                if (startOriganalX > 0) {
                    startOriganalX = 0;
                }
            } else {
                if (-startOriganalX > getMoveLength()) {
                    startOriganalX = -getMoveLength();
                }
            }
            // The runnable reposts itself every 20 ms and requests a redraw, until speed drops
            // under the threshold.
            postDelayed(this, 20);
            invalidate();
        }
    }


    /**
     * Math.abs(dy) - Math.abs(dx) > 0 为了判断是横向滑还是纵向滑
     */
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int curX = (int) ev.getX();
        int curY = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press, the view claims the gesture so the parent cannot intercept it.
                getParent().requestDisallowInterceptTouchEvent(true);

                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // A move that is more vertical than horizontal lets the parent take over.
                if (Math.abs(curY - dispatchTouchY) - Math.abs(curX - dispatchTouchX) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // A rightward move at offset 0, or a leftward move at the far end, claims the
                // gesture again and overrides the check above.
                if (curX - dispatchTouchX > 0 && startOriganalX == 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (curX - dispatchTouchX < 0 && startOriganalX == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:

                break;
        }

        // Stored so the next event measures its movement from this one.
        dispatchTouchX = curX;
        dispatchTouchY = curY;

        return super.dispatchTouchEvent(ev);
    }

    //获取移动的最大距离
    private int getMoveLength() {
        // Total width of all bars and gaps minus the usable width; for example, 1350 - 790 = 560
        // px. It is negative when the bars fit.
        return columnList.size() * (columnOuterWidth + columnDivide) - (measureWidth - leftBlankWidth - rightBlankWidth - columnDivide);
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽的模式和大小mode
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //根据模式和大小 设置宽和高
        int width = 0;

        int height = 0;
        // measureWidth follows the chosen width: the exact width, or the screen width otherwise.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
            measureWidth = width;
        } else {
            width = UIUtil.getScreenWidth(getContext());
            measureWidth = width;
        }
        // An exact height replaces defaultHeight, which every vertical position in onDraw derives
        // from.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
            defaultHeight = height;
        } else {
            height = defaultHeight;
        }

        // The left margin fits the widest of the six scale labels and the y unit, plus 20 px.
        int maxTextWidth = 0;
        for (int i = 5; i >= 0; i--) {

            double value = (double) i * ((double) maxScaleValue / 5);
            String valueStr = String.valueOf(StringUtil.saveTwoPointDouble(String.valueOf(value)));
            Rect scaleRect = new Rect();
            mBottomTextPaint.getTextBounds(valueStr, 0, valueStr.length(), scaleRect);
            maxTextWidth = Math.max(maxTextWidth, scaleRect.width());

        }

        Rect textRect = new Rect();
        mBottomTextPaint.getTextBounds(yUnitStr, 0, yUnitStr.length(), textRect);
        maxTextWidth = Math.max(maxTextWidth, textRect.width());

        leftBlankWidth = maxTextWidth + 20;


        Rect textRect2 = new Rect();
        mBottomTextPaint.getTextBounds(xUnitStr, 0, xUnitStr.length(), textRect2);
        // The right margin is at least 70 px, or the x unit width plus 20 px.
        rightBlankWidth = Math.max(70, textRect2.width() + 20);

        setMeasuredDimension(width, height);

        paddingTop = getPaddingTop();
        // paddingLeft shifts the grid, the bars and the left strip in onDraw.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }

    /**
     * One chart entry: both values are in chart units scaled by onDraw, and each colour is an int
     * passed to Paint.setColor.
     */
    public static class ColumnBean {
        public String columnName;
        public int innerColor;
        public float innerValue;
        public int outerColor;
        public float outerValue;
    }
}
