/*
 * Draws one or more data series as a chart on a canvas, with straight or smoothed segments, an
 * optional gradient fill under each series, point markers, x labels, a horizontal baseline and a
 * tap bubble. Sizing comes first: setWidth, called from the constructor and from notifiData, fixes
 * the x spacing, whether the plot is centred, and the view's layout width. onSizeChanged then
 * supplies the drawing height. Each onDraw draws segments per key, then points and labels, and
 * drawPoint stores every point's screen position in mapPosList. A tap is matched against those
 * stored positions by caculatePos, and drawFzLine records the hit so that the next drawFzRound
 * paints a vertical line and a value bubble. The options object is shared state: drawing reads it
 * and also writes maxValue, shaderColors and preIsDrawFz back into it.
 */
package com.alvivik.road.construction.lib.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.view.bean.PointPos;
import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 曲线图 可同时显示多条曲线
 */
public class CurveChartView extends View {

    private Paint xPaint;
    /**
     * Recoloured per series in drawPoint, so it holds the colour of the series that was drawn
     * last.
     */
    private Paint poPaint;
    private Paint basePaint;
    private Paint textPaint;
    private Paint whitePaint;
    /**
     * curvePaint and shaderPaint are recoloured from the colors array before each series is drawn.
     */
    private Paint curvePaint;
    private Paint shaderPaint;
    private Paint fzPaint;//辅助线
    private Paint roundPaint;//气泡背景
    private Paint clickTextPaint;//气泡文字

    private Path berPath; //贝塞尔曲线也就是平滑曲线
    private Path shaderPath;
    /**
     * height and mWidth come from onSizeChanged; mHeight is derived from height on every onDraw
     * and is the y of the x axis.
     */
    private float mHeight, mWidth, height;

    /**
     * In fill-screen mode setWidth replaces this value; otherwise setWidth can widen it to fit the
     * longest x label.
     */
    private float interval = DisplayUtil.dpTopx(50);//左右两个x 轴点的间隔距离 默认是50dp
    /**
     * Top margin set in onDraw; a value equal to maxValue is drawn at this y.
     */
    private float inHeight;//y 轴边距 高度
    private float startX = DisplayUtil.dpTopx(0);

    /**
     * Rebuilt by drawPoint on every frame and read by caculatePos, so taps match nothing until the
     * first draw.
     */
    private Map<String, List<PointPos>> mapPosList = new HashMap<>();
    /**
     * Keys in the map's iteration order; index d here also selects colors[d] and shaderColors2[d]
     * for that series.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Point count per key, parallel to keyList; only used to find the longest series.
     */
    private List<Integer> vList = new ArrayList<>();

    private int lineColor = Color.parseColor("#9B9B9B");
    /**
     * xFz and yFz hold the screen position of the tapped point; an xFz of 0 means no bubble is
     * drawn.
     */
    private float xFz;
    private float yFz;
    /**
     * One fifth of the plot height, set in drawPoint; it spaces the grid, sizes the tap hit box
     * and steers bubble placement.
     */
    private float padding = 0;
    /**
     * mapPoskey and pos identify the tapped series and the index of the point within it.
     */
    private String mapPoskey;
    private int pos;
    private boolean isCenter = false;//当屏幕比较大的时候 数据不能充满整个屏幕 要显示在其中间

    /**
     * Width available to the plot: the display width minus the y-axis view width when one is set.
     */
    private int w_screen = 0;
    /**
     * Largest point count over all series; slot positions and the view width are based on it.
     */
    private int maxSize = 0;

    private CurOptions mOptions;


    public CurveChartView(CurOptions curOptions) {
        super(curOptions.context);
        mOptions = curOptions;
        init();
    }


    private void init() {
        // initPaint must run before setWidth, because setWidth measures label text with textPaint.
        initPaint();
        setWidth(mOptions.mapList);
    }

    /**
     * An empty map shows a toast and returns, leaving keyList, interval and the layout from the
     * previous call. Example: a 1080px display with yViewWidth 120 gives w_screen 960, and 12
     * points in fill mode give an interval of 80.
     */
    public void setWidth(Map<String, List<PointValue>> map) {
        if (map.size() <= 0) {
            AppUtil.toast(mOptions.context, "暂无数据");
            return;
        }

        keyList.clear();
        vList.clear();
        for (Map.Entry<String, List<PointValue>> entry : map.entrySet()) {
            keyList.add(entry.getKey());
            vList.add(entry.getValue().size());
        }

        // Safe to take the max here because the map was checked to be non-empty.
        maxSize = Collections.max(vList);//取出数据最多的那条曲线的点数
        DisplayMetrics disp = getResources().getDisplayMetrics();//获取屏幕对象

        if (mOptions.yViewWidth != 0) {
            w_screen = disp.widthPixels - mOptions.yViewWidth;//减去y轴视图的宽度
        } else {
            w_screen = disp.widthPixels;
        }

        if (mOptions.isInscreen) {
            isCenter = true;
            // Fill mode splits w_screen into maxSize equal slots, and each point is drawn at the
            // centre of its slot.
            interval = (float) w_screen / maxSize;
            setLayoutParams(new RelativeLayout.LayoutParams(w_screen, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            //按最多数据的时间 计算x轴间隔的大小 当大于50dp时 x轴间隔就是时间大小+10dp 宽度=x轴间隔*最多数据曲线的数据个数+30dp
            List<PointValue> entry = map.get(keyList.get(0));
            // Only the first key in iteration order is measured; a null or empty label leaves the
            // interval unchanged.
            String maxString = entry.isEmpty() ? null : entry.get(entry.size() - 1).getxValue();//获取x轴最后的值(因为曲线的时间都是是oy轴一致的所以只取第一根曲线就可以了)
            if (!TextUtils.isEmpty(maxString)) {
                Rect bounds = DisplayUtil.getTextBounds(maxString, textPaint);//获取文本的宽度
                int width = bounds.right - bounds.left;//文本的宽度
                // Example: a label 200px wide against an interval of 150px raises the interval to
                // 200px plus 10dp.
                if (width > interval) {
                    interval = width + DisplayUtil.dpTopx(10);//宽度加起来
                }
            }

            // Example at density 3 with an interval of 150px: 5 points need 750px, which is less
            // than 960, so the plot is centred; 10 points need 1500px, so the view grows wider
            // than the screen and can scroll.
            if (w_screen > maxSize * interval) {
                isCenter = true;
                setLayoutParams(new RelativeLayout.LayoutParams(w_screen, RelativeLayout.LayoutParams.MATCH_PARENT));
            } else {
                //宽度大于等于屏幕宽度时不居中 按照默认显示 x轴可以左右滑动
                isCenter = false;
                // The view width is all slots plus 30dp; in this mode points start 45dp from the
                // left edge.
                setLayoutParams(new RelativeLayout.LayoutParams((int) (maxSize * interval) + DisplayUtil.dpTopx(30), RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These sizes are read by onDraw; horizontal grid lines and the solid baseline run out to
        // mWidth.
        mWidth = w;
        height = h;
    }

    /**
     * poPaint and curvePaint start with colors[0], so the colors array needs at least one entry.
     * Both paints are recoloured per series later.
     */
    private void initPaint() {
        xPaint = new Paint();
        xPaint.setAntiAlias(true);
        xPaint.setColor(lineColor);
        xPaint.setStrokeWidth(DisplayUtil.dpTopx(0.1f));

        poPaint = new Paint();
        poPaint.setDither(true);
        poPaint.setAntiAlias(true);
        poPaint.setColor(mOptions.colors[0]);
        poPaint.setStrokeWidth(DisplayUtil.dpTopx(1));

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setDither(true);
        whitePaint.setColor(Color.parseColor("#FFFFFF"));
        whitePaint.setStrokeWidth(DisplayUtil.dpTopx(1));
        whitePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setStrokeWidth(DisplayUtil.dpTopx(1));
        textPaint.setAntiAlias(true);
        textPaint.setColor(lineColor);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(mOptions.colors[0]);
        curvePaint.setStrokeWidth(DisplayUtil.dpTopx(1));
        curvePaint.setStyle(Paint.Style.STROKE);

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStrokeWidth(DisplayUtil.dpTopx(1));
        basePaint.setColor(Color.parseColor("#F80311"));
        basePaint.setStyle(Paint.Style.STROKE);

        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setStrokeWidth(DisplayUtil.dpTopx(1));
        shaderPaint.setColor(Color.parseColor("#F80311"));

        berPath = new Path();
        shaderPath = new Path();

        fzPaint = new Paint();
        fzPaint.setAntiAlias(true);
        fzPaint.setColor(Color.RED);
        fzPaint.setStrokeWidth(DisplayUtil.dpTopx(1));

        roundPaint = new Paint();
        roundPaint.setDither(true);
        roundPaint.setAntiAlias(true);
        roundPaint.setColor(Color.parseColor("#6E7070"));
        roundPaint.setStrokeWidth(DisplayUtil.dpTopx(1));

        clickTextPaint = new Paint();
        clickTextPaint.setDither(true);
        clickTextPaint.setAntiAlias(true);
        clickTextPaint.setColor(Color.parseColor("#FFFFFF"));
        clickTextPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        clickTextPaint.setStrokeWidth(DisplayUtil.dpTopx(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with a height of 900px at density 3, mHeight is 750 and inHeight is 60. A value
        // v is placed at y = 750 - 690 / maxValue * v, so with maxValue 100 and v 50 the point
        // sits at 405.
        mHeight = height - DisplayUtil.dpTopx(50);//底部空出50dp 用来放x轴刻度和文字
        inHeight = DisplayUtil.dpTopx(20);//Y 轴顶部的间距

        // This writes back into the options, so later frames keep the raised maximum. Example: a
        // base of 120 with a max of 100 sets the max to 120, which puts the baseline at inHeight.
        if (mOptions.baseValue >= mOptions.maxValue) {//如果基线值比y轴最大值大的话 就让最大值等于基线值
            mOptions.maxValue = mOptions.baseValue;
        }
        // Drawing order sets the layering: segments first, then points over them, then the
        // baseline, and the bubble last on top of everything.
        if (mOptions.LineType == 1) {//1平滑曲线 其他直线
            drawBerzeLine(canvas, keyList);
        } else {
            drawLine(canvas, keyList);
        }
        drawPoint(canvas, keyList);//绘制点
        drawBaseLine(canvas);
        drawFzRound(canvas);
    }

    private void drawPoint(Canvas canvas, List<String> keyList) {
        if (mOptions.mapList.size() <= 0)
            return;
        mapPosList.clear();
        // padding must be set before drawFzRound and caculatePos use it, which happens later in
        // the same frame or in a later tap.
        padding = (mHeight - inHeight) / 5;//高度/5平均 分为5段

        // Six lines run from mHeight up to inHeight; at i = 5, mHeight - 5 * padding equals
        // inHeight.
        if (mOptions.drawXline == 0) {//这里是画横向中心间距线
            for (int i = 0; i < 6; i++) {
                canvas.drawLine(startX, mHeight - padding * i, mWidth, mHeight - padding * i, xPaint);
            }
        } else {
            canvas.drawLine(startX, mHeight, mWidth, mHeight, xPaint);
        }


        // Index d relies on keyList matching the current map's keys, which setWidth rebuilds.
        for (int d = 0; d < mOptions.mapList.size(); d++) {
            List<PointPos> list = new ArrayList<>();
            List<PointValue> entry = mOptions.mapList.get(keyList.get(d));
            poPaint.setColor(mOptions.colors[d]);
            for (int i = 0; i < entry.size(); i++) {
                float x, y;
                PointValue pointValue = entry.get(i);

                float yValue = pointValue.getyValue();//数据

                // A value of 0 lands on the axis at mHeight, and a value equal to maxValue lands
                // at inHeight.
                y = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * yValue;//三角形原理

                if (mOptions.isInscreen) {//不管数据 都按屏幕充满所有数据
                    // Example: with an interval of 80, points sit at x = 40, 120, 200 and so on.
                    x = interval * (i) + interval / 2;
                } else {//如果要按照屏幕居中 并且数据不大于屏幕大小的话
                    if (isCenter) {
                        // Example: with w_screen 960, an interval of 150 and 5 points, the offset
                        // is 480 - 375 = 105, so points sit at 105, 255, and so on up to 705.
                        x = i * interval + (w_screen / 2f - interval * (maxSize / 2f));
                    } else {
                        x = interval * (i) + DisplayUtil.dpTopx(15) + DisplayUtil.dpTopx(30);
                    }
                }
                list.add(new PointPos(x, y));

                //画x轴间隔
                canvas.drawLine(x, mHeight, x, mHeight + DisplayUtil.dpTopx(5), xPaint);//默认灰色
                if (!TextUtils.isEmpty(pointValue.getxValue())) {
                    Rect bounds = DisplayUtil.getTextBounds(pointValue.getxValue(), textPaint);//获取文本的宽度

                    if (mOptions.isJustshowCenterX) {//只显示中间的那个值
                        // Only index size/2 is labelled; for 7 points or for 6 points that is
                        // index 3.
                        if (i == entry.size() / 2) {
                            // The label is centred on x using its measured width, with its
                            // baseline 18dp below the axis.
                            canvas.drawText(TextUtils.isEmpty(pointValue.getxValue()) ? "" : pointValue.getxValue(), x - ((bounds.right - bounds.left) / 2f), mHeight + DisplayUtil.dpTopx(18), textPaint);
                        }
                    } else {
                        canvas.drawText(TextUtils.isEmpty(pointValue.getxValue()) ? "" : pointValue.getxValue(), x - ((bounds.right - bounds.left) / 2f), mHeight + DisplayUtil.dpTopx(18), textPaint);
                    }

                }


                // Mode 0 draws a 4dp coloured disc and then a 3dp white disc over it, leaving a
                // 1dp ring. Mode 1 draws a solid 2dp disc. Any other value draws no marker, but
                // the position is still recorded.
                if (mOptions.circlePoint == 0) {//实心点 带白边
                    canvas.drawCircle(x, y, DisplayUtil.dpTopx(4), poPaint);
                    canvas.drawCircle(x, y, DisplayUtil.dpTopx(3), whitePaint);
                } else if (mOptions.circlePoint == 1) {//只有实心
                    canvas.drawCircle(x, y, DisplayUtil.dpTopx(2), poPaint);
                }
            }
            // These stored positions use the same x mapping as the segments, so a tap lines up
            // with what is drawn.
            mapPosList.put(keyList.get(d), list);
        }
    }


    /**
     * Each pair of neighbouring points is drawn as its own path, so a series with fewer than two
     * points draws nothing. The series' gradient colours are copied into shaderColors before its
     * segments are drawn.
     */
    private void drawBerzeLine(Canvas canvas, List<String> keyList) {
        berPath.incReserve(mOptions.mapList.size());//优化存储空间

        for (int mk = 0; mk < mOptions.mapList.size(); mk++) {
            List<PointValue> entry = mOptions.mapList.get(keyList.get(mk));
            curvePaint.setColor(mOptions.colors[mk]);
            shaderPaint.setColor(mOptions.colors[mk]);
            mOptions.shaderColors = mOptions.shaderColors2[mk];

            for (int i = 0; i < entry.size() - 1; i++) {
                if (mOptions.isNeedShader) {
                    // The gradient runs vertically from the top of the view to the axis and is
                    // clamped beyond those ends.
                    LinearGradient linearGradient = new LinearGradient(0, 0, 0, mHeight, mOptions.shaderColors, null, Shader.TileMode.CLAMP);//线性渐变
                    shaderPaint.setShader(linearGradient);
                }

                float y1 = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * entry.get(i).getyValue();
                float y2 = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * entry.get(i + 1).getyValue();
                float x1;
                float x2;

                if (mOptions.isInscreen) {//充满屏幕
                    x1 = interval * (i) + interval / 2;
                    x2 = interval * (i + 1) + interval / 2;
                } else {//滑动模式(如果数据的宽度不足一个屏幕 那么就显示在中间  大于一个屏幕的就默认从左到右显示)
                    if (isCenter) {
                        x1 = interval * i + (w_screen / 2f - interval * (maxSize / 2f));
                        x2 = interval * (i + 1) + (w_screen / 2f - interval * (maxSize / 2f));
                    } else {
                        x1 = interval * (i) + DisplayUtil.dpTopx(15) + DisplayUtil.dpTopx(30);
                        x2 = interval * (i + 1) + DisplayUtil.dpTopx(15) + DisplayUtil.dpTopx(30);
                    }
                }
                // Control points sit at the horizontal midpoint of the segment.
                float wd = (x1 + x2) / 2;
                berPath.reset();
                berPath.moveTo(x1, y1);

                shaderPath.reset();
                shaderPath.moveTo(x1, y1);
                // The first segment is a quadratic curve with its control at (mid, y2). Middle
                // segments are cubic curves with controls at (mid, y1) and (mid, y2), so they
                // leave and arrive level. The last segment is a quadratic curve with its control
                // at (mid, y1). With 3 points, i = 0 takes the first branch and i = 1 takes the
                // last, so no cubic is drawn.
                if (i == 0) {//第一个的曲线
                    berPath.quadTo(wd, y2, x2, y2);
                    shaderPath.quadTo(wd, y2, x2, y2);
                } else if (i < entry.size() - 2) {//中间的曲线
                    berPath.cubicTo(wd, y1, wd, y2, x2, y2);
                    shaderPath.cubicTo(wd, y1, wd, y2, x2, y2);
                } else if (i == entry.size() - 2) {//最后一个的曲线
                    berPath.quadTo(wd, y1, x2, y2);
                    shaderPath.quadTo(wd, y1, x2, y2);
                }

                if (mOptions.isligature) {
                    canvas.drawPath(berPath, curvePaint);
                }
                // Two lines down to the axis and the close turn the curve into a region under the
                // segment, which is then filled.
                if (mOptions.isNeedShader) {
                    shaderPath.lineTo(x2, mHeight);
                    shaderPath.lineTo(x1, mHeight);
                    shaderPath.close();
                    canvas.drawPath(shaderPath, shaderPaint);
                }
            }
        }
    }

    /**
     * Draws each segment as a straight line; with fill enabled, the trapezoid from the segment
     * down to the axis is painted first so the stroke lies on top.
     */
    private void drawLine(Canvas canvas, List<String> keyList) {
        berPath.incReserve(mOptions.mapList.size());

        for (int mk = 0; mk < mOptions.mapList.size(); mk++) {
            List<PointValue> entry = mOptions.mapList.get(keyList.get(mk));
            curvePaint.setColor(mOptions.colors[mk]);
            shaderPaint.setColor(mOptions.colors[mk]);
            mOptions.shaderColors = mOptions.shaderColors2[mk];

            for (int i = 0; i < entry.size() - 1; i++) {

                float y1 = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * entry.get(i).getyValue();
                float y2 = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * entry.get(i + 1).getyValue();
                float x1;
                float x2;

                if (mOptions.isInscreen) {//充满屏幕
                    x1 = interval * (i) + interval / 2;
                    x2 = interval * (i + 1) + interval / 2;
                } else {//滑动模式(如果数据的宽度不足一个屏幕 那么就显示在中间  大于一个屏幕的就默认从左到右显示)
                    if (isCenter) {
                        x1 = interval * i + (w_screen / 2f - interval * (maxSize / 2f));
                        x2 = interval * (i + 1) + (w_screen / 2f - interval * (maxSize / 2f));
                    } else {
                        x1 = interval * (i) + DisplayUtil.dpTopx(15) + DisplayUtil.dpTopx(30);
                        x2 = interval * (i + 1) + DisplayUtil.dpTopx(15) + DisplayUtil.dpTopx(30);
                    }
                }
                if (mOptions.isNeedShader) {
                    LinearGradient linearGradient = new LinearGradient(0, 0, 0, mHeight, mOptions.shaderColors, null, Shader.TileMode.CLAMP);//线性渐变
                    shaderPaint.setShader(linearGradient);

                    shaderPath.reset();
                    shaderPath.moveTo(x1, y1);
                    shaderPath.lineTo(x2, y2);
                    shaderPath.lineTo(x2, mHeight);
                    shaderPath.lineTo(x1, mHeight);
                    shaderPath.close();
                    canvas.drawPath(shaderPath, shaderPaint);
                }
                if (mOptions.isligature) {
                    canvas.drawLine(x1, y1, x2, y2, curvePaint);//线(i到i+1个点,yi到i+1个数据 就是相邻两个点拼成线)
                }
            }
        }
    }


    private void drawBaseLine(Canvas canvas) {
        if (mOptions.isNeedBaseline) {
            // Uses the same value-to-y mapping as the points, so the baseline lines up with data
            // of equal value.
            float s = mHeight - (mHeight - inHeight) / (mOptions.maxValue - 0) * mOptions.baseValue;//基线图的坐标点

            // When dashline is true, a plain line is drawn with basePaint. Otherwise a dash effect
            // of 15 on and 5 off is set on basePaint and a path is drawn across the view width.
            if (mOptions.dashline) {
                canvas.drawLine(startX, s, mWidth, s, basePaint);//基线(实线)
            } else {
                basePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
                Path path = new Path();
                path.reset();
                path.moveTo(0, s);
                path.lineTo(getWidth(), s);
                canvas.drawPath(path, basePaint);
            }
        }
    }


    /*绘制点击气泡更新值*/
    private void drawFzRound(Canvas canvas) {
        // preIsDrawFz stays true once set, which lets onTouchEvent re-enable the bubble after
        // notifiData has hidden it.
        if (mOptions.isDrawFz) {
            mOptions.preIsDrawFz = true;
            if (xFz != 0) {
                // A vertical line is drawn through the tapped point, from the axis up to the top
                // margin.
                canvas.drawLine(xFz, mHeight, xFz, inHeight, xPaint);

                if (TextUtils.isEmpty(mapPoskey))
                    return;
                List<PointValue> pointValue = mOptions.mapList.get(mapPoskey);
                String xvalue = pointValue.get(pos).getxValue();
                float yValue = pointValue.get(pos).getyValue();

                float rx = DisplayUtil.dpTopx(5);
                // When the point has no x label, the series key is shown on the first line
                // instead.
                if (TextUtils.isEmpty(xvalue))
                    xvalue = mapPoskey;
                Rect boundx = DisplayUtil.getTextBounds(xvalue, clickTextPaint);
                float r1left = xFz + DisplayUtil.dpTopx(5);
                float r1width = boundx.right - boundx.left;

                Rect boundy = DisplayUtil.getTextBounds(String.valueOf(mapPoskey + " " + yValue), clickTextPaint);

                float rwidth, rheight, rx2, ry1, ry2, ty1, ty2;
                // The bubble is the wider of the two text lines plus 5dp on each side. Example:
                // text widths of 60 and 90 give (45 + 5) * 2 = 100.
                if (boundx.right - boundx.left >= boundy.right - boundy.left) {
                    rwidth = r1width / 2f + DisplayUtil.dpTopx(5);
                } else {
                    rwidth = (boundy.right - boundy.left) / 2f + DisplayUtil.dpTopx(5);
                }
                rwidth = (rwidth * 2);
                // The bubble height is both text heights plus 25dp.
                rheight = (boundy.bottom - boundy.top) + (boundx.bottom - boundx.top) + DisplayUtil.dpTopx(25);
                rx2 = r1left + rwidth;

                float angle;//三角形尖端的y坐标
                // mHeight - padding * 5 equals inHeight, so the second test checks whether the
                // point is within a tenth of a band of the top. Example: with mHeight 750, padding
                // 138 and the point at y = 700, the gap of 50 is less than 69, so the bubble rests
                // on the axis.
                if (mHeight - yFz < padding / 2) {//点靠近x轴 气泡底部贴着x轴
                    angle = yFz - DisplayUtil.dpTopx(7);
                    ry1 = mHeight - rheight;
                    ry2 = mHeight;
                    ty1 = mHeight - rheight / 2 - DisplayUtil.dpTopx(4);
                    ty2 = mHeight - rheight / 2 + DisplayUtil.dpTopx(5) + (boundx.bottom - boundx.top);
                } else if (yFz - (mHeight - padding * 5) < (padding / 10)) {//点靠近顶部 气泡下移
                    ry1 = yFz - rheight / 2 + DisplayUtil.dpTopx(5);
                    ry2 = yFz + rheight / 2 + DisplayUtil.dpTopx(5);
                    angle = yFz;
                    ty1 = yFz - DisplayUtil.dpTopx(1);
                    ty2 = boundx.bottom - boundx.top + (yFz + DisplayUtil.dpTopx(8));
                } else {
                    ry1 = yFz - rheight / 2;
                    ry2 = yFz + rheight / 2;
                    angle = yFz;
                    ty1 = yFz - DisplayUtil.dpTopx(5);
                    ty2 = yFz + DisplayUtil.dpTopx(5) + (boundx.bottom - boundx.top);
                }
                float left;
                float tipX;//三角形底边的x坐标

                float v = pointValue.size() / 2f;
                // Example: with 7 points, round(3.5) is 4, so indices 4 to 6 get the bubble on the
                // left. A series with a single point always shows it on the right.
                if (pointValue.size() > 1 && pos >= Math.round(v)) {//后半部分的数据点气泡显示在线的左边,否则就在线的右边
                    float lx = xFz - DisplayUtil.dpTopx(5);
                    if (boundx.right - boundx.left >= boundy.right - boundy.left) {
                        // The text x is the bubble's centre, 5dp plus half the bubble width from
                        // the line, minus half the wider text, which centres the text in the
                        // bubble.
                        left = (xFz - DisplayUtil.dpTopx(5) - rwidth / 2) - ((boundx.right - boundx.left) / 2f);
                    } else {
                        left = (xFz - DisplayUtil.dpTopx(5) - rwidth / 2) - ((boundy.right - boundy.left) / 2f);
                    }
                    // On the left side, the bubble's right edge sits 5dp left of the line, and the
                    // pointer meets that edge.
                    rx2 = lx;
                    float r2left = lx - rwidth;
                    r1left = r2left;
                    tipX = rx2;
                } else {
                    if (boundx.right - boundx.left >= boundy.right - boundy.left) {
                        left = xFz + DisplayUtil.dpTopx(5) + rwidth / 2 - ((boundx.right - boundx.left) / 2f);
                    } else {
                        left = xFz + DisplayUtil.dpTopx(5) + rwidth / 2 - ((boundy.right - boundy.left) / 2f);
                    }
                    tipX = r1left;
                }
                RectF rf = new RectF(r1left, ry1, rx2, ry2);
                canvas.drawRoundRect(rf, rx, rx, roundPaint);

                //画三角
                Path p = new Path();
                // The pointer is a triangle from the point on the line to the bubble edge, with a
                // base 8dp tall.
                p.moveTo(xFz, angle);// 此点为多边形的起点
                p.lineTo(tipX, angle - DisplayUtil.dpTopx(4));
                p.lineTo(tipX, angle + DisplayUtil.dpTopx(4));
                p.close();
                canvas.drawPath(p, roundPaint);//画三角

                //文字
                canvas.drawText(String.valueOf(xvalue), left, ty1, clickTextPaint);
                canvas.drawText(mapPoskey + " " + String.valueOf(yValue), left, ty2, clickTextPaint);
            }
        }
    }

    /*点击更新数据*/
    public void notifiData(Map<String, List<PointValue>> mapList, float maxValue) {
        // This removes the old keys from the previous map before it is replaced. If the caller
        // passes the same map object, it is kept as it is.
        if (mOptions.mapList != mapList) {
            for (int l = 0; l < keyList.size(); l++) {
                mOptions.mapList.remove(keyList.get(l));
            }
        }
        mOptions.mapList = mapList;
        // Passing 0 keeps the current maximum.
        if (maxValue != 0) {
            mOptions.maxValue = maxValue;
        }
        // setWidth rebuilds keyList, the interval and the layout for the new data; an empty map
        // only shows the toast.
        setWidth(mOptions.mapList);
        // Hides the bubble until the next tap; preIsDrawFz is left set, so that tap can show it
        // again.
        if (mOptions.isDrawFz) {
            mOptions.isDrawFz = false;
        }
        xFz = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is handled; the tap position is matched against the positions stored
        // in the last frame.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOptions.isDrawFz || mOptions.preIsDrawFz) {//显示辅助线(画线状态已关闭,点击再次显示)
                mOptions.isDrawFz = true;
                float x = event.getX();
                float y = event.getY();
                caculatePos(x, y);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The hit box is a square with half-size padding / 3; for example, a padding of 138 gives
     * 46px. The break stops only the current series, so when points from several series match, the
     * last one in keyList order is kept.
     */
    private void caculatePos(float x, float y) {
        if (mapPosList.size() <= 0) return;
        float v = padding / 3;
        for (int j = 0; j < mapPosList.size(); j++) {
            String tkey = keyList.get(j);
            List<PointPos> list = mapPosList.get(tkey);
            for (int i = 0; i < list.size(); i++) {
                PointPos pos = list.get(i);
                if (y >= pos.getyPos() - v && y <= pos.getyPos() + v && x >= pos.getxPos() - v && x <= pos.getxPos() + v) {
                    drawFzLine(pos.getxPos(), pos.getyPos(), keyList.get(j), i);
                    break;
                }
            }
        }
    }

    /**
     * This only stores the hit and requests a redraw; the bubble is painted by drawFzRound in the
     * next onDraw.
     */
    private void drawFzLine(float xpos, float ypos, String key, int pos) {
        xFz = xpos;
        yFz = ypos;
        mapPoskey = key;
        this.pos = pos;
        invalidate();
    }
}
