/*
 * Draws a day-by-day timeline chart under a two-entry legend: each row is one date, and filled
 * bars mark that date's detail records across a 0–24 hour axis. Callers pass rows through
 * setRunTimeBeanList. That triggers onMeasure, which sizes the height from the row count and the
 * side margins from the widest label. onDraw then paints the legend, rows, hour labels and unit
 * labels using those margins and the cached padding. Touch handling keeps a horizontal offset
 * between zero and minus getMoveLength(), changed while dragging and decayed by a posted fling
 * runnable; dispatchTouchEvent decides when the parent may take over the gesture.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间图表
 * xUnitStr x轴单位
 * yUnitStr y轴单位
 */
public class MachineRunTimeChartView extends View {

    private Paint mFlagPaint;//标注文字画笔
    private Paint mDividerPaint;//分割线画笔
    private Paint mRectPaint;//空心矩形画笔
    private Paint mMarkerPaint;//填充矩形的画笔（标记矩形的画笔）

    private Paint mTextPaint;//标记文字的画笔
    private Paint mWhitePaint;//白色填充矩形的画笔

    /**
     * Starts at 350dp and is overwritten by onMeasure with the measured height; onDraw uses it as
     * the height of the white cover strips on both sides.
     */
    private int defaultHeight = DisplayUtil.dpTopx(getContext(), 350);
    private String[] texts = new String[]{"静止","运行"};//文字
    /**
     * Every horizontal position in onDraw is derived from this screen width, not from the view's
     * measured width.
     */
    private int screenWidth = UIUtil.getScreenWidth(getContext());//屏幕宽


    /**
     * Set in onMeasure; the touch code compares this width, minus both margins, with 24 marker
     * widths to decide whether the chart may scroll.
     */
    private int measureWidth;//测量的宽度
    private int topHeight = DisplayUtil.dpTopx(84);//图表的top部分高度
    private int bottomHeight = DisplayUtil.dpTopx(20);//图表的bottom部分高度
    /**
     * onMeasure replaces this with the widest date or y-unit label plus 20 px, so labels drawn 10
     * px left of the plot start at least 10 px inside the left padding.
     */
    private int leftBlankWidth = 100;//图表的left部分留白宽度,可根据文字大小重新计算
    /**
     * onMeasure sets this to 70 px, or to the x-unit label width plus 20 px when that is wider.
     */
    private int rightBlankWidth = 70;//图表right部分留白宽度
    private int rowHeight = DisplayUtil.dpTopx(38);//图表每条数据区域高度
    private int markerWidth = DisplayUtil.dpTopx(47);//标记宽度
    private int markerHeight = DisplayUtil.dpTopx(15);//标记高度

    private String xUnitStr = "";//x轴的单位
    private String yUnitStr = "";//y轴的单位

    private List<RunTimeBean> runTimeBeanList = new ArrayList<>();//数据
    private HorizontalScrollRunnable horizontalScrollRunnable;

    public MachineRunTimeChartView(Context context) {
        super(context);
        initPaint();
        init(context, null);

    }

    public MachineRunTimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        init(context, attrs);
    }

    public MachineRunTimeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        init(context, attrs);
    }

    /**
     * Reads both unit attributes and wraps each in parentheses. The TypedArray is recycled in
     * finally, so it is released even if reading throws. A thrown exception is swallowed, and a
     * unit not yet assigned keeps its empty default.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MachineRunTimeChartView, 0, 0);
        if (typedArray == null) {
            return;
        }
        try {
            xUnitStr = "(" + typedArray.getString(R.styleable.MachineRunTimeChartView_x_unit) + ")";
            yUnitStr = "(" + typedArray.getString(R.styleable.MachineRunTimeChartView_y_unit) + ")";
        } catch (Exception e) {
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Creates the paints shared by every onDraw call, with all text at 12sp. mRectPaint strokes
     * outlines: the texts[0] legend box and the row frames. mMarkerPaint fills the run bars and
     * the texts[1] legend box. mWhitePaint paints the cover strips.
     */
    private void initPaint() {
        mFlagPaint = new Paint();
        mFlagPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mFlagPaint.setStrokeWidth(1);
        mFlagPaint.setColor(Color.parseColor("#B6B6B7"));
        mFlagPaint.setStrokeCap(Paint.Cap.ROUND);
        mFlagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mFlagPaint.setDither(true);
        mFlagPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mRectPaint.setStrokeWidth(1);
        mRectPaint.setColor(Color.parseColor("#B6B6B7"));
        mRectPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setDither(true);
        mRectPaint.setAntiAlias(true);

        mDividerPaint = new Paint();
        mDividerPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mDividerPaint.setStrokeWidth(1);
        mDividerPaint.setColor(Color.parseColor("#A3A9AF"));
        mDividerPaint.setStrokeCap(Paint.Cap.ROUND);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setDither(true);
        mDividerPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mTextPaint.setColor(Color.parseColor("#646D78"));
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);

        mMarkerPaint = new Paint();
        mMarkerPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        mMarkerPaint.setColor(Color.parseColor("#6858FF"));
        mMarkerPaint.setStrokeCap(Paint.Cap.ROUND);
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setDither(true);
        mMarkerPaint.setAntiAlias(true);

        mWhitePaint = new Paint();
        mWhitePaint.setColor(Color.parseColor("#FFFFFF"));
        mWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setDither(true);
        mWhitePaint.setAntiAlias(true);
    }

    /**
     * The list must be non-null, and so must each row's detailBeanList, because measure and draw
     * call size() on them. requestLayout is needed since the height and the left margin depend on
     * the rows; invalidate repaints them.
     */
    public void setRunTimeBeanList(List<RunTimeBean> runTimeBeanList) {
        this.runTimeBeanList = runTimeBeanList;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        // Legend layout: the hollow box plus texts[0] ends 6dp left of the screen centre, and the
        // filled box starts 6dp right of it. Both boxes are vertically centred in the topHeight
        // band, and both labels use texts[0]'s measured height.
        Rect rect = new Rect();
        mTextPaint.getTextBounds(texts[0], 0, texts[0].length(), rect);

        int left = screenWidth / 2 - markerWidth - rect.width() - DisplayUtil.dpTopx(12) - DisplayUtil.dpTopx(6);
        int top = (int) ((topHeight - markerHeight) / 2);

        int right = markerWidth + left;
        int bottom = (int) ((topHeight  + markerHeight) / 2);
        canvas.drawRect(left, top, right, bottom, mRectPaint);
        canvas.drawText(texts[0], left + markerWidth + DisplayUtil.dpTopx(12), (topHeight + rect.height()) / 2, mTextPaint);

        left = screenWidth / 2 + DisplayUtil.dpTopx(6);
        top = (int) ((topHeight - markerHeight) / 2);

        right = markerWidth + left;
        bottom = (int) ((topHeight  + markerHeight) / 2);
        canvas.drawRect(left, top, right, bottom, mMarkerPaint);
        canvas.drawText(texts[1], left + markerWidth + DisplayUtil.dpTopx(12), (topHeight + rect.height()) / 2, mTextPaint);


        // Plot origin: rows start below the legend band at topHeight, and bars start after the
        // left margin.
        int startX = paddingLeft + leftBlankWidth;
        int startY = topHeight;
        // For each row this draws its top divider, then a hollow frame markerHeight tall centred
        // in rowHeight, then one filled bar per detail record.
        for (int i = 0; i < runTimeBeanList.size(); i++) {
            RunTimeBean runTimeBean = runTimeBeanList.get(i);
            drawDivider(canvas, startX, startY);
            int rectTop = (rowHeight - markerHeight) / 2;
            int rectBottom = (rowHeight + markerHeight) / 2;
            Rect rectangle = new Rect(startX, startY + rectTop, screenWidth - rightBlankWidth - paddingRight, startY + rectBottom);
            canvas.drawRect(rectangle, mRectPaint);
            // The row date, parsed as yyyy-MM-dd, gives the day's start. Each bar edge is startX
            // plus the fraction of oneDayTime elapsed at the detail's start or end, times the plot
            // width. For example, with oneDayTime covering 24 hours, a record from 06:00 to 12:00
            // spans from startX + 0.25·width to startX + 0.5·width.
            long starttime = DateUtil.getMilliseconds(runTimeBean.dateString, "yyyy-MM-dd");
            long oneDayTime = DateUtil.getOneDayMilliseconds(runTimeBean.dateString);
            int width = screenWidth - leftBlankWidth - rightBlankWidth;
            List<DetailBean> detailBeanList = runTimeBean.detailBeanList;
            for (int j = 0; j < detailBeanList.size(); j++) {
                DetailBean detailBean = detailBeanList.get(j);
                Rect rectangle2 = new Rect((int) (startX + 1.0 * (DateUtil.getMilliseconds(detailBean.starttime, "yyyy-MM-dd HH:mm:ss") - starttime) / oneDayTime * width)
                        , startY + (rowHeight - markerHeight) / 2, (int) (startX + 1.0 * (DateUtil.getMilliseconds(detailBean.endtime, "yyyy-MM-dd HH:mm:ss") - starttime) / oneDayTime * width), startY + (rowHeight + markerHeight) / 2);
                canvas.drawRect(rectangle2, mMarkerPaint);
            }
            startY += rowHeight;
        }
        // Closing divider under the last row; startY is now the bottom of the rows, where the hour
        // labels go.
        drawDivider(canvas, startX, startY);

        // Splits the plot width into one slot per hour. The twelve labels 0, 2, … 22 are drawn at
        // the left edge of their slot, 20 px below the last divider.
        int xWidth = (screenWidth - leftBlankWidth - rightBlankWidth) / 24;
        for (int i = 0; i <= 23; i += 2) {
            String time = String.valueOf(i);
            Rect rect1 = new Rect();
            mFlagPaint.getTextBounds(time, 0, time.length(), rect1);
            canvas.drawText(time, startX + xWidth * i, startY + 20 + rect1.height(), mFlagPaint);
        }


        // Painted after the rows, this white strip covers the left margin before the y-unit and
        // date labels are drawn on top of it.
        canvas.drawRect(new Rect(paddingLeft, 0, paddingLeft + leftBlankWidth, defaultHeight), mWhitePaint);
        Rect rect2 = new Rect();
        mFlagPaint.getTextBounds(yUnitStr, 0, yUnitStr.length(), rect2);
        // Right-aligned 10 px left of the plot and centred on the top divider.
        canvas.drawText(yUnitStr, startX - rect2.width() - 10, topHeight + rect2.height() / 2, mFlagPaint);


        // Second pass over the rows, after the white strip. Each date is drawn right-aligned 10 px
        // left of the plot and vertically centred in its row; a null or empty date draws an empty
        // string.
        startY = topHeight;
        for (int i = 0; i < runTimeBeanList.size(); i++) {
            RunTimeBean runTimeBean = runTimeBeanList.get(i);
            String yUnit;
            if (TextUtils.isEmpty(runTimeBean.dateString)) {
                yUnit = "";
            } else {
                yUnit = runTimeBean.dateString;
            }
            Rect rect3 = new Rect();
            mFlagPaint.getTextBounds(yUnit, 0, yUnit.length(), rect3);
            canvas.drawText(yUnit, startX - rect3.width() - 10, startY + (rowHeight + rect3.height()) / 2, mFlagPaint);
            startY += rowHeight;
        }


        // White strip over the right margin; the x unit then goes at the plot's right end just
        // below the last divider, in line with the hour labels.
        canvas.drawRect(new Rect(screenWidth - rightBlankWidth - paddingRight, 0, screenWidth, defaultHeight), mWhitePaint);
        Rect rect3 = new Rect();
        mFlagPaint.getTextBounds(xUnitStr, 0, xUnitStr.length(), rect3);

        canvas.drawText(xUnitStr, screenWidth - rightBlankWidth - paddingRight, startY + rect3.height(), mFlagPaint);
    }


    /**
     * Horizontal line across the plot at startY, running from startX to the start of the right
     * margin.
     */
    private void drawDivider(Canvas canvas, int startX, int startY) {
        canvas.drawLine(startX, startY, screenWidth - rightBlankWidth - paddingRight, startY, mDividerPaint);
    }

    private int paddingTop;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;

    /**
     * Width is the exact spec or the screen width, so AT_MOST and UNSPECIFIED are treated alike.
     * Height is the exact spec, or else rows × rowHeight + topHeight + bottomHeight + vertical
     * padding. For example, three rows give 3·38dp + 84dp + 20dp = 218dp plus padding. With no
     * rows and no exact spec, the current defaultHeight is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = screenWidth;
        int heightSize = defaultHeight;
        // measureWidth follows the chosen width: the exact width, or the screen width otherwise.
        if (modeWidth == MeasureSpec.EXACTLY) {
            widthSize = sizeWidth;
        }
        measureWidth = widthSize;
        if (modeHeight == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize = sizeHeight;
        } else {
            if (runTimeBeanList.isEmpty()) {
                heightSize = defaultHeight;
            } else {
                heightSize = (runTimeBeanList.size()) * rowHeight + topHeight + bottomHeight + getPaddingTop() + getPaddingBottom();
                defaultHeight = heightSize;
            }
        }
        // Margins are recomputed on every measure from the current labels, which is why a new list
        // has to go through requestLayout.
        int maxLeft = 0;
        for (RunTimeBean b : runTimeBeanList) {

            String yUnit;
            if (TextUtils.isEmpty(b.dateString)) {
                yUnit = "";
            } else {
                yUnit = b.dateString;
            }
            Rect rect3 = new Rect();
            mFlagPaint.getTextBounds(yUnit, 0, yUnit.length(), rect3);
            maxLeft = Math.max(maxLeft, rect3.width());
        }

        Rect rect2 = new Rect();
        mFlagPaint.getTextBounds(yUnitStr, 0, yUnitStr.length(), rect2);
        int t = Math.max(maxLeft, rect2.width());
        leftBlankWidth = t + 20;

        Rect rect3 = new Rect();
        mFlagPaint.getTextBounds(xUnitStr, 0, xUnitStr.length(), rect3);
        rightBlankWidth = Math.max(70, rect3.width() + 20);

        setMeasuredDimension(widthSize, heightSize);

        // Padding is cached here for onDraw, so drawing relies on a measure pass having run first.
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }


    /**
     * 下列代码为监听左右上下移动,实现滑动效果
     */
    private boolean isBoundary = false;//是否到达移动边界
    private boolean isMove = false;//是否移动中
    private float lastX = 0;//上次X轴坐标
    private float lastY = 0;//上次Y轴坐标
    private float tempLength = 0;//移动长度
    private long startTime = 0;//开始移动时间
    private boolean isFling = false;//是否滑动中

    /**
     * Horizontal scroll offset in px, kept between -getMoveLength() and 0; dragging right raises
     * it and dragging left lowers it.
     */
    private float startOriganalX = 0;//记录每次滑动停留的地方所需要偏移的距离

    /**
     * Always returns true, so after DOWN the view keeps receiving MOVE and UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果down事件返回值是false的话，则轨迹结束，如果是true的话才继续执行move和up
        isBoundary = false;//每次复位为false.
        isMove = true;
        int action = event.getAction();
        switch (action) {
            // A new touch records the start point and time used for the fling speed, and stops any
            // running fling.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                tempLength = 0;
                startTime = System.currentTimeMillis();
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);//停止当前的滑动效果
                    isFling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // The drag delta is added first and then clamped. Moving right caps the offset at
                // 0, moving left caps it at -getMoveLength(), and isBoundary records that a clamp
                // happened.
                startOriganalX += (curX - lastX);
                //可以左右滑动.
                if ((curX - lastX) > 0) {  //右滑阻止X轴坐标越界.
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

                // Only the latest move's delta is kept; it becomes the fling distance on UP.
                tempLength = curX - lastX;
                // Scrolling applies only when 24 marker widths exceed the plot width; otherwise
                // the offset is pinned at 0.
                if (measureWidth - leftBlankWidth - rightBlankWidth < markerWidth * 24) {
                    invalidate();
                } else {
                    startOriganalX = 0;
                }

                lastX = curX;
                lastY = curY;

                break;
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                // Speed in px/s is the last move delta divided by the whole gesture's duration.
                // For example, a 15 px last delta in a 100 ms gesture gives 150 px/s, above the 10
                // px/s threshold, so a fling is posted if the chart can scroll.
                float speedX = tempLength / (endTime - startTime) * 1000;
                if (Math.abs(speedX) > 10 && !isFling) {
                    if (measureWidth - leftBlankWidth - rightBlankWidth < markerWidth * 24) {
                        horizontalScrollRunnable = new HorizontalScrollRunnable(speedX);
                        post(horizontalScrollRunnable);
                    }
                }
                isMove = false;
                break;
        }
        return true;
    }

    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;

    /**
     * Decides whether the parent may intercept. On DOWN the parent is told not to. On MOVE it is
     * released when motion is more vertical than horizontal, or when the chart already sits at the
     * edge it is being dragged toward.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Vertical movement since the previous event exceeds horizontal movement.
                if (Math.abs(y - dispatchTouchY) - Math.abs(x - dispatchTouchX) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // These equality checks work because the offset is clamped to exactly 0 or exactly
                // -getMoveLength().
                if ((x - dispatchTouchX) > 0 && startOriganalX == 0) {//说明图表到达了最左侧。
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((x - dispatchTouchX) < 0 && startOriganalX == -getMoveLength()) {//说明图表到达了最右侧
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // These overwrite the values set on DOWN, so each MOVE compares its position with the
        // previous event's.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * How far the content may scroll: 24 marker widths minus the plot width. For example, 100 px
     * markers and a 1000 px plot give 1400, so the offset ranges over [-1400, 0]. The result is
     * negative when everything fits.
     */
    private int getMoveLength() {
        return markerWidth * 24 - (measureWidth - leftBlankWidth - rightBlankWidth);
    }


    /**
     * 滚动任务
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float speed = 0;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        /**
         * Each frame adds speed/8 to the offset, divides the speed by 1.15, clamps in the
         * direction of travel and reposts itself after 20 ms. It ends once |speed| is below 30.
         * Starting at 150 px/s, the first step moves 18.75 px, and twelve steps run before the
         * speed drops under 30.
         */
        @Override
        public void run() {
            if (Math.abs(speed) < 30) {
                isFling = false;
                return;
            }
            isFling = true;
            startOriganalX += (speed / 8);
            speed = speed / 1.15f;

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


    /**
     * One chart row: dateString, parsed as yyyy-MM-dd, is both the row label and the day origin
     * for its bars.
     */
    public static class RunTimeBean {
        public String dateString;
        public List<DetailBean> detailBeanList;
    }

    /**
     * One run interval: starttime and endtime are parsed as yyyy-MM-dd HH:mm:ss and placed
     * relative to the row's date.
     */
    public static class DetailBean {
        public String day;
        public String starttime;
        public String endtime;
    }

}
