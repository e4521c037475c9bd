/*
 * Draws a pie chart with fixed pixel center and radius, a leader line and whole-number percentage
 * label for each slice, and a column of color swatches with names to the right. setData stores the
 * list and sums the values, onMeasure sets height from the legend rows or the circle's bottom, and
 * onDraw walks the blocks in list order, drawing slices clockwise and writing each block's start
 * and end angles back onto it. onTouchEvent reads those stored angles, so taps can only match
 * slices after onDraw has run on the current list. A press that goes down inside the circle
 * selects the slice under the release point, redraws it enlarged and reports its index.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有指示标记的扇形统计图
 */

public class SectorChartView extends View {

    public static final int[] colors = new int[]{Color.parseColor("#76D0FF"), Color.parseColor("#FF76A6"), Color.parseColor("#FFB076")};
    private int viewWidth;
    private int viewHeight;
    private Paint blockPaint;
    private Paint linePaint;
    private Paint ratePaint;
    private TextPaint textPaint;

    private List<Block> blockList = new ArrayList<>();
    //value的总和
    private int valueSum = 0;

    //圆心位置
    private float circleX = DisplayUtil.dpTopx(120);
    /**
     * The center is fixed at 120dp on both axes and is not derived from the view size, so the
     * slices and their hit-testing stay at that spot whatever the layout gives.
     */
    private float circleY = DisplayUtil.dpTopx(120);

    private RectF rectF;
    private float radius = DisplayUtil.dpTopx(65);
    //选中时生成的圆半径
    private float selectRadius = radius + DisplayUtil.dpTopx(5);

    /**
     * Each leader line runs diagonally lineOffsetX across and lineOffsetY up or down from the
     * slice's mid-arc point, then lineOffset horizontally before the label.
     */
    private int lineOffsetY = DisplayUtil.dpTopx(20);
    private int lineOffsetX = DisplayUtil.dpTopx(18);
    private int lineOffset = DisplayUtil.dpTopx(10);
    private Rect textBoundsRect;
    //选中时的圆形区域
    private RectF selectRectF;

    //用户手指的位置
    private float currentX;
    private float currentY;

    //手指到圆心的距离
    private double distanceDownCenter = 0D;

    //由于手指按下时的坐标系是当前view的坐标系，而画扇形时的方向和这个坐标系的方向是不一样的（扇形区域是顺时针方向，y轴是鼠标向下方向）。
    //所以需要这个偏移角将两个坐标系对应起来。
    private double angle = 0;

    /**
     * Legend swatch sizes and spacings are raw pixels, unlike the dp-based chart geometry.
     */
    private int rectRepresentWidth = 50;

    private int rectRepresentHeight = 30;
    //每个颜色表示之间的间距
    private int representDivideDistance = 100;
    //最上面颜色表示距离view顶部的距离
    private int rectMarginTop = 100;
    //颜色表示开始的位置距离view左侧的距离
    private int rectStartPos = 0;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so a release only selects a slice when the press
     * started inside the circle.
     */
    private boolean isInner = false;
    //手指点击的位置的角度。点击位置的角度
    private float touchAngle = 0;
    private OnBlockItemClickListener onBlockItemClickListener;

    public SectorChartView(Context context) {
        super(context);

        init(context, null);

    }

    public SectorChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SectorChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Software rendering is needed for the BlurMaskFilter used on slices, which
        // hardware-accelerated canvases do not apply.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        blockPaint = new Paint();
        blockPaint.setColor(Color.RED);
        blockPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(0xffcacaca);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DisplayUtil.dpToPx(context, 1));

        ratePaint = new Paint();
        ratePaint.setColor(getResources().getColor(R.color.tab_text_color_default));
        ratePaint.setAntiAlias(true);
        ratePaint.setTextSize(DisplayUtil.dpToPx(context, 14));
        ratePaint.setFakeBoldText(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtil.dpToPx(context, 14));
        textPaint.setColor(getResources().getColor(R.color.tab_text_color_default));
        ratePaint.setFakeBoldText(true);

        // Both arc bounds are built once from the fixed center and radii and are not rebuilt when
        // the size changes.
        rectF = new RectF(circleX - radius, circleY - radius, circleX + radius, circleY + radius);
        selectRectF = new RectF(circleX - selectRadius, circleY - selectRadius, circleX + selectRadius, circleY + selectRadius);

        textBoundsRect = new Rect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;


    }

    /**
     * Keeps the caller's list itself and recomputes the total, e.g. values 30, 50, 20 give
     * valueSum 100. Only invalidate is called, so the measured height stays based on whatever list
     * was present at the last measure.
     */
    public void setData(List<Block> blockList) {
        valueSum = 0;
        this.blockList = blockList;

        for (Block block : blockList) {
            valueSum += block.value;
        }
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //计算颜色提示框的长度
        Rect rect = new Rect();

        // Height is rectMarginTop plus, per block, its name's text height and 100px, or the circle
        // bottom plus lineOffsetY (120+65+20 = 205dp), whichever is larger. Width is taken as
        // given, whatever the spec mode. Every block name must be non-null here.
        int totalHeight = rectMarginTop;

        for (Block block : blockList) {
            textPaint.getTextBounds(block.name, 0, block.name.length(), rect);
            totalHeight += rect.height();
            totalHeight += representDivideDistance;
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) Math.max(totalHeight, (circleY + radius + lineOffsetY)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        // The legend column starts 130px right of where the right-side leader lines end.
        rectStartPos = (int) (circleX + radius + lineOffsetX + lineOffset + 130);

        //从0°开始 顺时针方向作为正方向
        float startAngle = 0;

        int top = rectMarginTop;

        for (int i = 0; i < blockList.size(); i++) {
            Block block = blockList.get(i);

            double value = block.value;
            // Sweep in degrees, e.g. 30 of a 100 total gives 108°.
            double percent = value * 360 / valueSum;

            //已知坐标轴和弧形区域之间正好偏移angle度，所以只需要将顺时针方向的角度，加上这个偏移角度才能得到真正正确的角度

            //中心角的坐标
            float angleX = (float) (Math.cos(Math.toRadians((startAngle + percent / 2) + angle)) * radius + circleX);
            float angleY = (float) (Math.sin(Math.toRadians((startAngle + percent / 2) + angle)) * radius + circleY);

            // Truncated, so three equal values show 33% each and the labels sum to 99.
            int rate = (int) (value * 100 / valueSum);
            String text = rate + "%";

            ratePaint.getTextBounds(text, 0, text.length(), textBoundsRect);

            // The label side follows the mid-arc point: right-side labels start after the line end
            // and left-side ones end before it, using the measured text width. The exact-equality
            // branches only catch a point landing precisely on an axis.
            if (angleX > circleX) {
                if (angleY > circleY) {
                    //右下
                    canvas.drawLine((float) angleX, (float) angleY, (float) angleX + (float) lineOffsetX, (float) angleY + (float) lineOffsetY, linePaint);
                    canvas.drawLine((float) angleX + (float) lineOffsetX, (float) angleY + (float) lineOffsetY, (float) angleX + (float) lineOffsetX + (float) lineOffset, (float) angleY + (float) lineOffsetY, linePaint);
                    // Adding half the text height to the baseline centers the label vertically on
                    // the line end.
                    canvas.drawText(text, (float) angleX + (float) lineOffsetX + (float) lineOffset + (float) 5, (float) angleY + (float) lineOffsetY + textBoundsRect.height() / 2, ratePaint);
                } else if (angleY == circleY) {
                    //右中
                    canvas.drawLine((float) angleX, (float) angleY, (float) angleX + (float) lineOffsetX, (float) angleY, linePaint);
                    canvas.drawText(text, (float) angleX + (float) lineOffsetX + (float) 5, (float) angleY + textBoundsRect.height() / 2, ratePaint);
                } else {
                    //右上
                    canvas.drawLine((float) angleX, (float) angleY, (float) angleX + (float) lineOffsetX, (float) angleY - (float) lineOffsetY, linePaint);
                    canvas.drawLine((float) angleX + (float) lineOffsetX, (float) angleY - (float) lineOffsetY, (float) angleX + (float) lineOffsetX + (float) lineOffset, (float) angleY - (float) lineOffsetY, linePaint);
                    canvas.drawText(text, (float) angleX + (float) lineOffsetX + (float) lineOffset + (float) 5, (float) angleY - (float) lineOffsetY + textBoundsRect.height() / 2, ratePaint);

                }
            } else if (angleX == circleX) {
                //上正中
                if (angleY < circleY) {
                    canvas.drawLine((float) angleX, (float) angleY, (float) angleX, (float) angleY - (float) lineOffsetY, linePaint);
                    canvas.drawText(text, (float) angleX - textBoundsRect.width() / 2, (float) angleY - (float) lineOffsetY - 5, ratePaint);
                } else {
                    //下正中
                    canvas.drawLine((float) angleX, (float) angleY, (float) angleX, (float) angleY + (float) lineOffsetY, linePaint);
                    canvas.drawText(text, (float) angleX - textBoundsRect.width() / 2, (float) angleY + (float) lineOffsetY + textBoundsRect.width() / 2 + 5, ratePaint);
                }
            } else {
                if (angleY > circleY) {
                    //左下
                    canvas.drawLine(angleX, angleY, angleX - lineOffsetX, angleY + lineOffsetY, linePaint);
                    canvas.drawLine(angleX - lineOffsetX, angleY + lineOffsetY, angleX - lineOffsetX - lineOffset, angleY + lineOffsetY, linePaint);
                    canvas.drawText(text, angleX - lineOffsetX - lineOffset - textBoundsRect.width() - 5, (float) angleY + (float) lineOffsetY + textBoundsRect.height() / 2, ratePaint);
                } else if (angleY == circleY) {
                    //左中
                    canvas.drawLine(angleX, angleY, angleX - lineOffsetX, angleY, linePaint);
                    canvas.drawText(text, angleX - lineOffsetX - textBoundsRect.width() - 5, (float) angleY + textBoundsRect.height() / 2, ratePaint);
                } else {
                    //左上
                    canvas.drawLine(angleX, angleY, angleX - lineOffsetX, angleY - lineOffsetY, linePaint);
                    canvas.drawLine((float) angleX - (float) lineOffsetX, (float) angleY - (float) lineOffsetY, (float) angleX - (float) lineOffsetX - (float) lineOffset, (float) angleY - (float) lineOffsetY, linePaint);
                    canvas.drawText(text, angleX - lineOffsetX - lineOffset - textBoundsRect.width() - 5, (float) angleY - (float) lineOffsetY + textBoundsRect.height() / 2, ratePaint);
                }
            }

            blockPaint.setColor(block.color);
            // SOLID blur keeps the slice opaque and adds a 10px glow outside its edges. A new
            // filter is made per block per frame.
            blockPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

            //X轴正方向角度是扫描起始位置。所以这里需要加上这个角度偏移
            float sa = ((float) (startAngle + angle)) % 360;
            float pa = (float) ((sa + percent) % 360d);

            block.startAngle = sa;
            block.endAngle = sa >= pa ? 360f + pa : pa;

            // The running startAngle, not the wrapped one, accumulates, so slices follow one
            // another in list order.
            canvas.drawArc(block.isSelected? selectRectF:rectF, sa, (float) percent, true, blockPaint);
            startAngle += percent;

            blockPaint.setColor(block.color);

            //画出每种颜色的描述
            Rect rect = new Rect(rectStartPos, top, rectStartPos + rectRepresentWidth, top + rectRepresentHeight);
            canvas.drawRect(rect, blockPaint);
            Rect valueRect = new Rect();
            textPaint.getTextBounds(block.name, 0, block.name.length(), valueRect);
            canvas.drawText(block.name, rectStartPos + rectRepresentWidth + 20, top + rectRepresentHeight, textPaint);
            top += rectRepresentHeight + representDivideDistance;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                currentX = event.getX();
                currentY = event.getY();

                // Squared distance is compared with the squared base radius, so the enlarged edge
                // of a selected slice does not count as inside.
                distanceDownCenter = Math.pow(currentX - circleX, 2) + Math.pow((currentY - circleY), 2);

                if (distanceDownCenter <= radius * radius) {
                    isInner = true;
                } else {
                    isInner = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isInner) {
                    // The release point is turned into a clockwise angle from the positive x axis,
                    // matching drawArc, since screen y grows downward.
                    float x = event.getX() - circleX;
                    float y = event.getY() - circleY;
                    // Straight below the center is 90°. Straight above, or the center itself, is
                    // 270°.
                    if (x == 0) {
                        if (y > 0)
                            touchAngle = 90;
                        else
                            touchAngle = 270;
                    } else {
                        // atan gives -90 to 90 degrees, which is then shifted per quadrant into
                        // 0–360. For example x=-10, y=10 gives -45 and then 135, while x=10, y=-10
                        // gives -45 and then 315.
                        double radians = Math.atan(y / x);
                        double c = Math.toDegrees(radians);

                        if (x > 0) {

                            if (y > 0)
                                //第四象限,对应右下区域
                                touchAngle = (float) c;
                            else
                                //第一象限,右上区域
                                touchAngle = (float) (360 + c);
                        } else {

                            //第二，三象限,左（上）下区域
                            touchAngle = (float) (180 + c);
                        }
                    }

                    // Every block is cleared first. Each block whose half-open [start, end) range
                    // holds the angle is selected and reported with its list index.
                    for (Block block : blockList) {
                        block.isSelected = false;
                        if ((touchAngle >= block.startAngle) && touchAngle < block.endAngle) {
                            block.isSelected = true;
                            if (onBlockItemClickListener != null) {
                                onBlockItemClickListener.onBlockClick(blockList.indexOf(block));
                            }
                        }
                    }
                    invalidate();
                } else {
                    for (Block block : blockList) {
                        block.isSelected = false;
                    }
                    invalidate();
                }
                break;
            }
        }
        // Returning true for every event keeps the whole gesture here, so ACTION_UP arrives after
        // ACTION_DOWN.
        return true;
    }

    public void setOnBlockItemClickListener(OnBlockItemClickListener onBlockItemClickListener) {
        this.onBlockItemClickListener = onBlockItemClickListener;

    }

    /**
     * The position is the block's index in the list passed to setData.
     */
    public interface OnBlockItemClickListener {
        /**
         * 扇形区域点击监听事件
         */
        public void onBlockClick(int postion);
    }


    /**
     * Callers fill in name, value and color. The view writes isSelected and the angle range while
     * drawing and on touch.
     */
    public static class Block {

        public String name;
        public int value;
        protected boolean isSelected;
        public int color;
        /**
         * startAngle is in 0–360, and endAngle can exceed 360 for a slice that crosses the 0°
         * line.
         */
        protected float startAngle;
        protected float endAngle;
    }
}
