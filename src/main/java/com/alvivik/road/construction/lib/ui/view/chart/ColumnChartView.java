/*
 * Draws a horizontally scrollable grouped column chart with a six-line value grid, value labels
 * above each column, group names below each group and a y-axis scale on the left. setGroupBeanList
 * counts the columns and rounds the largest value up into the scale maximum, then asks for layout
 * and a redraw. onMeasure fixes the width and height and sizes the left axis strip from the widest
 * scale label, and onDraw lays columns out from an x origin shifted by the scroll offset
 * startOriganalX. Touch drags and the fling runnable change that offset, keeping it between minus
 * getMoveLength() and zero, while dispatchTouchEvent decides when a scrolling parent may take the
 * gesture back.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ColumnChartView extends View {

    private Context context;
    /**
     * 柱高顶部说明文字画笔
     */
    private Paint mTopTextPaint;

    /**
     * 底部文字画笔
     */
    private Paint mBottomTextPaint;

    /**
     * 柱形图画笔
     */
    private Paint mBarPaint;

    /**
     * 底部线条画笔
     */
    private Paint mBottomLinePaint;

    /**
     * 白色画笔
     */
    private Paint leftWhitePaint;

    /**
     * 测量宽度
     */
    private int measureWidth = 0;

    /**
     * 测量高度
     */
    private int defaultHeight = DisplayUtil.dpToPx(getContext(), 200);

    /**
     * 柱子宽度
     */
    public int columnWidth = DisplayUtil.dpTopx(40);

    /**
     * 顶部空出
     */
    int topHeight = DisplayUtil.dpTopx(30);

    /**
     * 底部文字空出
     */
    int bottomHeight = DisplayUtil.dpTopx(30);

    /**
     * 不同分组之间的间隔
     */
    int columnDivide = DisplayUtil.dpTopx(40);

    /**
     * y轴预留空间
     */
    int leftBlankWidth = DisplayUtil.dpTopx(30);

    /**
     * 预留右侧空出值
     */
    int rightBlankWidth = DisplayUtil.dpTopx(20);

    /**
     * y轴刻度最大值
     */
    int maxScaleValue;
    /**
     * Whole-number part of the largest column value, never below zero because it starts at 0.
     */
    int maxValue;
    int minValue;

    /**
     * 是否隐藏横向网格线
     */
    public boolean isHideXline = false;



    /**
     * 分组列表
     */
    private List<GroupBean> groupBeanList = new ArrayList<>();

    /**
     * 上下左右padding值
     */
    private int paddingTop, paddingLeft, paddingBottom, paddingRight;

    //列总数
    private int columnCount = 0;

    //是否到达滑动边界
    private boolean isBoundary = false;
    //是否在滑动
    private boolean isMove = false;

    //成员变量-------------------------------------------------------------
    private float lastX = 0, lastY = 0;
    /**
     * Horizontal delta of the most recent move event, used by ACTION_UP to estimate fling speed.
     */
    private float tempLength = 0;//判断惯性滑动的值
    private long startTime = 0;

    /**
     * Horizontal scroll offset in pixels; zero shows the first column, negative values shift the
     * chart left.
     */
    private float startOriganalX = 0;//滑动的起始位置

    private boolean isFling = false;//是否正在惯性滑动中
    /**
     * Kept so a new ACTION_DOWN can remove the pending fling steps.
     */
    private HorizontalScrollRunnable horizontalScrollRunnable;


    /**
     * Last touch point seen by dispatchTouchEvent, used to compare horizontal and vertical
     * movement between events.
     */
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;

    public ColumnChartView(Context context) {
        super(context);
        init();
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColumnChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public int getColumnWidth() {
        return columnWidth;
    }

    /**
     * 单个统计柱的宽度
     *
     * @param columnWidth
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public boolean isHideXline() {
        return isHideXline;
    }

    public void setHideXline(boolean hideXline) {
        isHideXline = hideXline;
    }


    public static class ColumnBean {
        /**
         * 项目值
         */
        public float columnValue;
        /**
         * 柱状图顶部文字
         */
        public String columnText;
        /**
         * 柱状图颜色
         */
        public int columnColor;
    }

    public static class GroupBean {
        /**
         * 分组名称
         */
        public String groupName;
        /**
         * 分组内部的单项
         */
        public List<ColumnBean> columnBeanList;


    }

    /**
     * Must be called with a non-null list whose groups each have a non-null column list, because
     * the loops below dereference both.
     */
    public void setGroupBeanList(List<GroupBean> groupBeanList) {
        this.groupBeanList = groupBeanList;
        columnCount = 0;
        maxValue = 0;
        minValue = Integer.MAX_VALUE;
        for (GroupBean entity : groupBeanList) {
            for (ColumnBean columnBean : entity.columnBeanList) {
                columnCount++;
                if (columnBean.columnValue > maxValue) {
                    // The value is truncated before storing, so 7.9 gives 7 and a later 7.5 still
                    // counts as larger than 7 but stores 7 again.
                    maxValue = (int) columnBean.columnValue;
                }
                if (columnBean.columnValue < minValue) {
                    minValue = (int) columnBean.columnValue;
                }
            }
        }
        //向上取整到5的倍数，至少为1
        maxScaleValue = Math.max((maxValue + 4) / 5 * 5,1);

        // Layout is requested because onMeasure sizes the y-axis strip from the new scale labels.
        requestLayout();
        invalidate();
    }


    private void init() {
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        mTopTextPaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));

        //设置线帽为圆形
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置是否实心
        mTopTextPaint.setStyle(Paint.Style.FILL);
        //设置防抖动和抗锯齿
        mTopTextPaint.setDither(true);
        mTopTextPaint.setAntiAlias(true);

        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        mBottomTextPaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        //设置线帽为圆形
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置是否实心
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        //设置防抖动和抗锯齿
        mBottomTextPaint.setDither(true);
        mBottomTextPaint.setAntiAlias(true);

        mBarPaint = new Paint();
        mBarPaint.setTextSize(DisplayUtil.spTopx(getContext(), 14));
        mBarPaint.setColor(Color.parseColor("#f9e5c9"));
        //设置线帽为圆形
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置是否实心
        mBarPaint.setStyle(Paint.Style.FILL);
        //设置防抖动和抗锯齿
        mBarPaint.setDither(true);
        mBarPaint.setAntiAlias(true);

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setTextSize(DisplayUtil.spTopx(getContext(), 14));
        mBottomLinePaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        //设置线帽为圆形
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        //设置是否实心
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        //设置防抖动和抗锯齿
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(2);
        mBottomLinePaint.setAntiAlias(true);

        leftWhitePaint = new Paint();
        leftWhitePaint.setColor(Color.parseColor("#FFFFFF"));
        //设置线帽为圆形
        leftWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        //设置是否实心
        leftWhitePaint.setStyle(Paint.Style.FILL);
        //设置防抖动和抗锯齿
        leftWhitePaint.setDither(true);
        leftWhitePaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        if (groupBeanList == null || groupBeanList.isEmpty()) {
            float width = mBottomTextPaint.measureText("暂无数据！");
            // The placeholder is centered horizontally on the measured width, with its baseline 10
            // pixels above the vertical middle.
            canvas.drawText("暂无数据！", (float) (measureWidth / 2) - width / 2f, defaultHeight / 2 - 10, mBottomTextPaint);
            return;
        }

        int newHeight = defaultHeight - bottomHeight;
        //线间距 六根线
        int xPerDivide = (newHeight - topHeight) / 5;
        int xStart = topHeight;

        //画横线
        if (!isHideXline) {
            for (int i = 0; i <= 5; i++) {
                // Grid lines end 20 pixels before the screen's right edge, not the view's measured
                // width.
                canvas.drawLine(paddingLeft + leftBlankWidth, xStart, paddingLeft + UIUtil.getScreenWidth(getContext())-20, xStart, mBottomLinePaint);
                xStart = xStart + xPerDivide;
            }
        }

        //每单位数值对应的像素高度
        float divide = (float) (xPerDivide * 5.0 / maxScaleValue);


        // When the content overflows, the first column starts one group gap right of the axis and
        // moves with the scroll offset.
        int startX = (int) (paddingLeft + leftBlankWidth + startOriganalX+ columnDivide);

        if(!isFullScreen()){
            // When everything fits, the free width is split evenly on both sides; for width 1080,
            // margins of 60 each, four columns of 120 and two groups with one 120 gap, the first
            // column starts (1080 - 60 - 60 - 480 - 120) / 2 = 180 pixels right of the axis.
            startX = (int) (paddingLeft + leftBlankWidth + startOriganalX
                    + (measureWidth - leftBlankWidth - rightBlankWidth -
                    columnCount * columnWidth - (groupBeanList.size() - 1) * columnDivide) / 2);
        }


        int barBottom = defaultHeight - bottomHeight;
        for (int m = 0; m < groupBeanList.size(); m++) {
            GroupBean groupBean = groupBeanList.get(m);
            for (ColumnBean columnBean : groupBean.columnBeanList) {
                //当divide==0时，xPerDivide和maxScaleValue的值不正常
                float columnHeight = divide==0?0:(columnBean.columnValue * divide);
                int columnTop = (int) (defaultHeight - bottomHeight - columnHeight);

                //让字居中显示
                float topTextWidth = mTopTextPaint.measureText(columnBean.columnValue + "");
                // The value label is centered over the column by subtracting half its measured
                // width from the column's midpoint.
                float startTxtX = startX + (float) (columnWidth / 2) - topTextWidth / 2f;
                drawTopText(

                        canvas, columnBean.columnValue + "",

                        startTxtX, columnTop - 10);

                drawBar(canvas, startX, columnTop, barBottom, columnBean.columnColor);
                startX += columnWidth;
            }

            float testWidth = mBottomTextPaint.measureText(groupBean.groupName);
            //分组名称居中于该组柱子下方
            double baseX = startX - groupBean.columnBeanList.size() / 2.0 * columnWidth;
            Rect textRect = new Rect();
            mBottomTextPaint.getTextBounds(groupBean.groupName, 0, groupBean.groupName.length(), textRect);

            // The group name's baseline sits one and a half text heights below the axis line.
            float bottomTextWidth = textRect.height()*3f/2f;
            drawBottomText(canvas, groupBean.groupName, (float) (baseX - testWidth / 2f), defaultHeight - bottomHeight + bottomTextWidth);
            //组与组之间留出间隔
            startX += columnDivide;
        }

        //显示y轴刻度
        canvas.drawRect(new Rect(paddingLeft, 0, paddingLeft + leftBlankWidth, defaultHeight), leftWhitePaint);
        int textHeight = 0;
        // Labels run from the maximum down to zero, one per grid line; a scale of 25 yields 25,
        // 20, 15, 10, 5 and 0 before StringUtil formatting.
        for (int i = 5; i >= 0; i--) {
            //保留二位小数  变动单位 则对应更改
            String dscp = StringUtil.saveTwoPointDouble(String.valueOf((i * (maxScaleValue / 5d)))) + "";
            //测试文本宽度
            Rect textRect = new Rect();
            mBottomTextPaint.getTextBounds(dscp, 0, dscp.length(), textRect);
            // Labels are right-aligned 10 pixels short of the axis, with the baseline 10 pixels
            // below each grid line.
            canvas.drawText(dscp, paddingLeft + leftBlankWidth - textRect.width() - 10, textHeight + 10 + topHeight, mTopTextPaint);
            textHeight = textHeight + xPerDivide;
        }
        canvas.drawLine(paddingLeft + leftBlankWidth, topHeight, paddingLeft + leftBlankWidth, defaultHeight - bottomHeight, mBottomLinePaint);
        // A second white strip on the right covers columns scrolled past the right margin, and a
        // vertical line closes the plot there.
        canvas.drawRect(new Rect(UIUtil.getScreenWidth(getContext()) - rightBlankWidth, 0, UIUtil.getScreenWidth(getContext()), defaultHeight), leftWhitePaint);
        canvas.drawLine(UIUtil.getScreenWidth(getContext()) - rightBlankWidth, topHeight, UIUtil.getScreenWidth(getContext()) - rightBlankWidth, defaultHeight - bottomHeight, mBottomLinePaint);


    }


    /**
     * 绘制柱形顶部描述文字
     *
     * @param canvas
     * @param text   顶部要显示的内容
     * @param top    文字起始X坐标
     * @param bottom 文字基线Y坐标
     */
    private void drawTopText(Canvas canvas, String text, float top, float bottom) {
        canvas.drawText(text, top, bottom, mTopTextPaint);
    }

    /**
     * 绘制柱形
     *
     * @param canvas
     * @param leftStart   柱体起始X坐标
     * @param top
     * @param bottom
     * @param columnColor
     */
    private void drawBar(Canvas canvas, int leftStart, int top, int bottom, int columnColor) {
        // The corner radius is 10 pixels unless the column is shorter than 20, when half the
        // height is used; a 12-pixel column gets radius 6 and a zero-height column gets 0.
        int r = bottom - top < 20 ? (bottom - top) / 2 : 10;
        RectF oval = new RectF(leftStart, top, leftStart + columnWidth, bottom);// 设置个新的长方形

        mBarPaint.setColor(columnColor);
        //绘制圆角矩形
        canvas.drawRoundRect(oval, r, r, mBarPaint);
        //绘制直角矩形
        canvas.drawRect(new Rect(leftStart, bottom - r, leftStart + columnWidth, bottom), mBarPaint);
    }

    /**
     * 绘制底部项目名称
     *
     * @param canvas
     * @param text
     * @param top    文字起始X坐标
     * @param bottom 文字基线Y坐标
     */

    private void drawBottomText(Canvas canvas, String text, float top, float bottom) {
        canvas.drawText(text, top, bottom, mBottomTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event resets both flags; only the branches below can set the boundary flag again.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();
                tempLength = 0;
                // Touching during a fling stops it at once by removing the queued runnable.
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    isFling = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                float nowX = event.getX();
                float nowY = event.getY();
                startOriganalX += nowX - lastX;

                // Dragging right clamps the offset at zero, and dragging left clamps it at minus
                // the overflow width.
                if (nowX - lastX > 0) {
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
                tempLength = nowX - lastX;
                if (isFullScreen()) {
                    invalidate();
                } else {
                    startOriganalX = 0;
                }
                lastX = nowX;
                lastY = nowY;


                break;

            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
            case MotionEvent.ACTION_UP:

                long endTime = System.currentTimeMillis();
                // Speed is the last move delta over the whole time since ACTION_DOWN, in pixels
                // per second; a final 30-pixel step in a 300 ms gesture gives 100.
                float speed = (tempLength / (endTime - startTime)) * 1000;
                if (Math.abs(speed) > 10 && !isFling) {
                    // A fling is only started when the content overflows, the same test as
                    // isFullScreen.
                    if ((measureWidth - leftBlankWidth - columnDivide - rightBlankWidth) < (columnCount * columnWidth + groupBeanList.size() * columnDivide)) {
                        horizontalScrollRunnable = new HorizontalScrollRunnable(speed);
                        post(horizontalScrollRunnable);
                    }
                }
                isMove = false;

                break;
        }
        return true;

    }

    /**
     * True when the columns plus one gap per group are wider than the space left after both
     * margins and one gap.
     */
    private boolean isFullScreen() {
        return (measureWidth - leftBlankWidth - columnDivide - rightBlankWidth) < (columnCount * columnWidth + groupBeanList.size() * columnDivide);
    }

    /**
     * ScrollView中的控件滑动  设置是否需要拦截事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asks the parent not to intercept the gesture, so the chart receives the moves
                // first.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Mostly vertical motion is handed back to the parent, such as a vertical scroll
                // container.
                if (Math.abs(y - dispatchTouchY) - Math.abs(x - dispatchTouchX) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // A rightward drag with the chart already at offset zero, or a leftward drag
                // already at the far end, is also released to the parent, since the chart cannot
                // scroll further that way.
                if (x - dispatchTouchX > 0) {
                    if (startOriganalX == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (x - dispatchTouchX < 0) {
                    if (startOriganalX == -getMoveLength()) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        // The point is stored after every event so the next move is compared only with the
        // previous one.
        dispatchTouchX = x;
        dispatchTouchY = y;

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 计算左右滑动的最大值
     *
     * @return
     */
    private int getMoveLength() {
        // Returns how far the content overflows the visible plot width; ten 120-pixel columns with
        // three 120-pixel gaps against 840 visible pixels give 1560 - 840 = 720. The result is
        // negative when everything fits.
        int width = columnCount * columnWidth;
        return width + groupBeanList.size() * columnDivide - (measureWidth - leftBlankWidth - columnDivide - rightBlankWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            //宽度为确定值时直接使用系统给的值
            measureWidth = widthSize;
        } else {
            // Otherwise the view and measureWidth both use the screen width.
            widthSize = UIUtil.getScreenWidth(getContext());
            measureWidth = widthSize;
        }

        // Any height mode other than EXACTLY falls back to defaultHeight, 200 dp unless an earlier
        // exact measure replaced it.
        if (heightMode == MeasureSpec.EXACTLY) {
            //具体的高度数字值
            defaultHeight = heightSize;
        } else {
            //  自定义高度
            heightSize = defaultHeight;
        }

        //动态设置y轴宽度
        int textHeight = 0;
        // The same six labels that onDraw prints are measured here, so the axis strip is 20 pixels
        // wider than the widest label.
        for (int i = 5; i >= 0; i--) {
            //保留二位小数  变动单位 则对应更改
            String dscp = StringUtil.saveTwoPointDouble(String.valueOf((i * (maxScaleValue / 5d)))) + "";
            //测试文本宽度
            Rect textRect = new Rect();
            mBottomTextPaint.getTextBounds(dscp, 0, dscp.length(), textRect);
            if (textRect.width() > textHeight) {
                textHeight = textRect.width();
            }
        }
        leftBlankWidth = textHeight + 20;

        setMeasuredDimension(widthSize, heightSize);

        //将padding保存到成员变量
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }


    /**
     * Each run moves the offset by one eighth of the current speed and divides the speed by 1.15,
     * repeating every 20 ms.
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float speed = 0;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // Once the speed drops below 10 the fling ends; a start of 1000 takes 33 steps, about
            // 660 ms, and moves roughly 960 pixels before clamping.
            if (Math.abs(speed) < 10) {
                isFling = false;
                return;
            }

            isFling = true;
            startOriganalX += speed / 8;
            speed = speed / 1.15f;

            // The same bounds as a drag apply: zero when moving right, minus the overflow width
            // when moving left.
            if (speed > 0) {
                if (startOriganalX > 0) {
                    startOriganalX = 0;
                }

            } else {
                if (-startOriganalX > getMoveLength()) {
                    startOriganalX = -getMoveLength();
                }

            }

            postDelayed(this, 20);
            invalidate();
        }
    }

}
