/*
 * Draws a radar chart made of one axis per corner, polygonCount concentric outline polygons,
 * corner names beside the outer vertices, and a translucent filled polygon with dot markers for
 * each data series. setChartViewData swaps in both lists and invalidates. onDraw draws the axes,
 * moves the origin to the centre and traces the rings, and then drawShadowArea draws the series in
 * those centred coordinates. Corners start straight up and proceed clockwise on screen, and series
 * value j is plotted on the axis of corner j, scaled by that corner's plan value.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView extends View {
    /**
     * Number of outline rings; ring i of n has radius radius × i / n, so three rings at a 240px
     * radius sit at 80, 160 and 240.
     */
    private int polygonCount = 3;
    private Paint flagPaint;
    private Paint linePaint;
    private Paint strokePointPaint;
    private Paint innerPointPaint;
    private Paint areaPaint;
    private int paddingRight;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingTop;
    private int screenWidth = UIUtil.getScreenWidth(getContext());
    private int topHeight = DisplayUtil.dpTopx(84);
    private int defaultWidth = screenWidth;
    /**
     * Defaults to two thirds of the width plus topHeight, which makes circleY a third of the
     * width; for example, a width of 1080 gives circleY 360.
     */
    private int defaultHeight = defaultWidth * 2 / 3 + topHeight;
    private float circleX = defaultWidth / 2;
    private float circleY = (defaultHeight - topHeight) / 2;
    private float radius = DisplayUtil.dpTopx(80);
    /**
     * Gap between an outer vertex and its label.
     */
    private float adjustDistance = DisplayUtil.dpTopx(10);
    private List<CornerBean> cornerBeanList = new ArrayList<>();
    private List<ActualDataBean> actualDataBeanList = new ArrayList<>();

    /**
     * 雷达图顶点：指标名称与计划值
     */
    public static class CornerBean {
        public String name;
        public float planValue;
    }

    /**
     * One data series: entry j of actualValueList is plotted on the axis of cornerBeanList entry
     * j, so the list must not be longer than the corner list.
     */
    public static class ActualDataBean {
        public String name;
        public List<Float> actualValueList;
    }


    /**
     * Semi-transparent fill colours, so overlapping series stay visible; series past the fourth
     * reuse them in order.
     */
    private int[] areaColor = new int[]{0x770000FF, 0x77FF00FF, 0x77FFFF00, 0x77FF0000};


    public RadarChartView(Context context) {
        super(context);
        init();
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        flagPaint = new Paint();
        flagPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        flagPaint.setColor(getResources().getColor(R.color.tab_text_color_default));
        flagPaint.setStrokeCap(Paint.Cap.ROUND);
        flagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        flagPaint.setDither(true);
        flagPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        linePaint.setColor(getResources().getColor(R.color.text_color_9b9b9b));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);

        strokePointPaint = new Paint();
        strokePointPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        strokePointPaint.setStrokeWidth(16);
        strokePointPaint.setColor(getResources().getColor(R.color.white));
        strokePointPaint.setStrokeCap(Paint.Cap.ROUND);
        strokePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePointPaint.setDither(true);
        strokePointPaint.setAntiAlias(true);

        innerPointPaint = new Paint();
        innerPointPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        innerPointPaint.setStrokeWidth(8);
        innerPointPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerPointPaint.setDither(true);
        innerPointPaint.setAntiAlias(true);

        areaPaint = new Paint();
        areaPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        areaPaint.setStrokeCap(Paint.Cap.ROUND);
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        areaPaint.setDither(true);
        areaPaint.setAntiAlias(true);
    }

    /**
     * Keeps the given lists themselves, so later edits to them appear on the next redraw; neither
     * may be null, because onDraw reads both sizes.
     */
    public void setChartViewData(List<CornerBean> cornerBeanList, List<ActualDataBean> actualDataBeanList) {
        this.cornerBeanList = cornerBeanList;
        this.actualDataBeanList = actualDataBeanList;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        //相邻轴线之间的夹角
        float angle = (float) (360.0 / cornerBeanList.size());
        for (int i = 0; i < cornerBeanList.size(); i++) {
            // Each axis is drawn pointing up, and then the canvas rotates clockwise by angle;
            // after n steps the total is 360 degrees, so the canvas ends unrotated.
            canvas.drawLine(circleX, circleY, circleX, circleY - radius, linePaint);
            canvas.rotate(angle, circleX, circleY);
        }
        // From here on, coordinates are relative to the centre, both for the rings and for
        // drawShadowArea.
        canvas.translate(circleX, circleY);
        Path path = new Path();
        //绘制几个雷达区域
        for (int i = 1; i <= polygonCount; i++) {
            float r = radius / ((float) polygonCount) * i;
            path.reset();
            // 3π/2 points straight up because screen y grows downward, and adding angle at each
            // step moves clockwise, matching the axis order.
            float curAngle = (float) (3 * Math.PI / 2);
            for (int j = 1; j <= cornerBeanList.size(); j++) {
                // Truncating to int turns the tiny cosine left at vertical vertices into exactly
                // 0, which the x == 0 label test below depends on.
                int x = (int) (r * Math.cos(curAngle));
                int y = (int) (r * Math.sin(curAngle));
                if (j == 1) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                curAngle += Math.toRadians(angle);
                //最外层雷达区域，要绘制文字
                if (i == polygonCount) {
                    String text = cornerBeanList.get(j - 1).name;
                    Rect rectFFrom = new Rect();
                    flagPaint.getTextBounds(text, 0, text.length(), rectFFrom);
                    // Example with four corners: the first vertex (0, -r) gets its label centred
                    // above, the second (r, 0) gets it to the right and vertically centred, and
                    // the third (0, r) gets it centred below.
                    if (x == 0) {
                        if (y < 0) {
                            canvas.drawText(text, x - rectFFrom.width() / 2, y - adjustDistance, flagPaint);
                        } else {
                            //顶点位于正下方
                            canvas.drawText(text, x - rectFFrom.width() / 2, y + adjustDistance + rectFFrom.height(), flagPaint);
                        }
                    } else {
                        //其他情况，需要判断点的象限，以便计算出文字的位置
                        if (x > 0) {
                            canvas.drawText(text, x + adjustDistance, y + rectFFrom.height() / 2, flagPaint);
                        } else {
                            canvas.drawText(text, x - adjustDistance - rectFFrom.width(), y + rectFFrom.height() / 2, flagPaint);
                        }
                    }
                }
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }
        drawShadowArea(canvas);
    }

    private void drawShadowArea(Canvas canvas) {
        float angle = (float) (360.0 / cornerBeanList.size());

        List<Point> points;
        points = new ArrayList<>();
        //绘制数据
        for (int i = 0; i < actualDataBeanList.size(); i++) {
            ActualDataBean actualDataBean = actualDataBeanList.get(i);
            Path path = new Path();
            path.reset();
            // One list is reused for every series and cleared here, so each series's dots mark
            // only its own vertices.
            points.clear();
            float curAngle = (float) (3 * Math.PI / 2);
            for (int j = 0; j < actualDataBean.actualValueList.size(); j++) {
                float value = actualDataBean.actualValueList.get(j);
                // A value equal to its corner's plan value lands on the outer ring, half of it
                // lands halfway out, and values above plan reach beyond the outline.
                int x = (int) (Math.cos(curAngle) * (value / cornerBeanList.get(j).planValue) * radius);
                int y = (int) (Math.sin(curAngle) * (value / cornerBeanList.get(j).planValue) * radius);
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);

                }
                points.add(new Point(x, y));
                curAngle += Math.toRadians(angle);
            }
            path.close();
            // Fill and dot colours cycle through areaColor, so the series at index 4 takes the
            // first colour again.
            areaPaint.setColor(areaColor[i % areaColor.length]);
            innerPointPaint.setColor(areaColor[i % areaColor.length]);
            canvas.drawPath(path, areaPaint);

            for (Point point : points) {
                // A 16px white dot under an 8px dot in the series colour gives each vertex a white
                // rim.
                canvas.drawPoint(point.x, point.y, strokePointPaint);
                canvas.drawPoint(point.x, point.y, innerPointPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY sizes are used; an EXACTLY width also re-centres circleX on it. Otherwise
        // the view takes the screen width and a default height computed before layout. circleY is
        // not updated.
        if (widthMode == MeasureSpec.EXACTLY) {
            // Only the horizontal centre follows an EXACTLY width; radius stays at its fixed 80dp.
            defaultWidth = widthSize;
            circleX = defaultWidth / 2;
        } else {
            widthSize = screenWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        } else {
            heightSize = defaultHeight;
        }

        setMeasuredDimension(widthSize, heightSize);

        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }
}
