/*
 * Draws a heat-map grid in which each ColumnTenderBean becomes a vertical column of fixed-size
 * blocks. Each block is filled with a colour interpolated between two colours, has its value
 * printed in white at its centre, and the column name sits below the column. setDataList stores
 * the columns and the row labels, scans every value for the overall minimum and maximum, then asks
 * for a new measure pass and a redraw. onMeasure sets the left label margin from the widest row
 * label and, unless the parent fixes the height, sizes the height to one block row per label.
 * onDraw then uses that margin and the cached padding to lay out the blocks and labels.
 */
package com.alvivik.road.construction.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.ui.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class HeatShowChartView extends View {
    /**
     * Fallback height used when the parent does not fix one and there are no row labels; onMeasure
     * overwrites it with each exact or computed height, so later measures fall back to the last
     * value.
     */
    private int defaultHeight = DisplayUtil.dpTopx(getContext(), 350);
    /**
     * Width used whenever the width spec is not EXACTLY, so AT_MOST and UNSPECIFIED both take the
     * full screen width.
     */
    private int screenWidth = UIUtil.getScreenWidth(getContext());
    int topHeight = DisplayUtil.dpTopx( 30);
    int bottomHeight = DisplayUtil.dpTopx( 30);
    /**
     * Initial left margin for the row labels; once labels exist, onMeasure replaces it with the
     * widest label width plus 30 px.
     */
    int leftBlankWidth=DisplayUtil.dpTopx( 30);
    int rightBlankWidth=DisplayUtil.dpTopx( 20);
    //每个小方块的高度
    int blockHeight = DisplayUtil.dpTopx( 30);
    //每个小方块的宽度
    int blockWidth = DisplayUtil.dpTopx( 40);


    private Paint blockPaint;
    private Paint flagPaint;
    private Paint textValuePaint;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int measureWidth;

    /**
     * Value range across every block of every column, refreshed by setDataList; onDraw places each
     * value within this range to pick its colour.
     */
    private int maxBlockValue;
    private int minBlockValue;
    private List<ColumnTenderBean> columnTenderBeanList = new ArrayList<>();
    private List<String> yXaisList = new ArrayList<>();

    /**
     * The lists are stored by reference, not copied. requestLayout() is called along with
     * invalidate(), so a height or left label width that depends on yXaisList is recomputed
     * on the next measure pass.
     */
    public void setDataList(List<String> yXaisList, List<ColumnTenderBean> columnTenderBeanList) {
        this.yXaisList = yXaisList;
        this.columnTenderBeanList = columnTenderBeanList;
        maxBlockValue = 0;
        minBlockValue = Integer.MAX_VALUE;
        // Every value of every column is compared, so the bounds cover the whole grid; for
        // example, columns [3, 8] and [5] give min 3 and max 8.
        for (ColumnTenderBean tenderBean : columnTenderBeanList) {
            for (Integer field : tenderBean.blockValueList) {
                if (maxBlockValue < field) {
                    maxBlockValue = field;
                }
                if (minBlockValue > field) {
                    minBlockValue = field;
                }
            }
        }
        requestLayout();
        invalidate();
    }

    public HeatShowChartView(Context context) {
        super(context);
        init();
    }

    public HeatShowChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeatShowChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        flagPaint = new Paint();
        flagPaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        flagPaint.setColor(Color.parseColor("#B6B6B7"));
        flagPaint.setStrokeCap(Paint.Cap.ROUND);
        flagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        flagPaint.setDither(true);
        flagPaint.setAntiAlias(true);

        textValuePaint = new Paint();
        textValuePaint.setTextSize(DisplayUtil.spTopx(getContext(), 12));
        textValuePaint.setColor(Color.WHITE);
        textValuePaint.setStrokeCap(Paint.Cap.ROUND);
        textValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textValuePaint.setDither(true);
        textValuePaint.setAntiAlias(true);

        blockPaint = new Paint();
        blockPaint.setTextSize(DisplayUtil.spTopx(getContext(), 13));
        blockPaint.setColor(Color.WHITE);
        blockPaint.setStrokeCap(Paint.Cap.ROUND);
        blockPaint.setStyle(Paint.Style.FILL);
        blockPaint.setDither(true);
        blockPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        canvas.drawColor(Color.WHITE);
        //绘制小方块
        int startX;
        int startY=topHeight;
        // Columns run left to right, one blockWidth apart, starting after the left padding and the
        // label margin; inside a column the blocks stack downward from topHeight.
        int left=paddingLeft+leftBlankWidth;
        int top=topHeight;
        for (ColumnTenderBean tenderBean : columnTenderBeanList) {
            startX=left;
            startY=top;
            for (Integer blockValue:tenderBean.blockValueList){
                Rect rect= new Rect(startX,startY,startX+blockWidth,startY+blockHeight);
                // Each block's colour is its value's position between the min and max, from 0 to
                // 1, mapped across two fixed colours. For example, with min 10 and max 30, a value
                // of 20 gives 0.5. When every value is equal the divisor would be zero, so the
                // fraction is 0.
                blockPaint.setColor(ColorUtil.evaluate(maxBlockValue == minBlockValue ? 0f : (float) ((blockValue-minBlockValue)*1.0/(maxBlockValue-minBlockValue)), Color.parseColor("#F4EEA8"), Color.parseColor("#C14558")));
                canvas.drawRect(rect,blockPaint);

                //在对应区域居中绘制数字
                Rect textRect=new Rect();
                // Centring uses the measured text bounds: x is offset by half the spare width, and
                // the baseline sits half of the block height plus text height below the block top;
                // for example, a block 40 px wide holding text 20 px wide starts the text 10 px
                // in.
                textValuePaint.getTextBounds(String.valueOf(blockValue),0,String.valueOf(blockValue).length(),textRect);
                canvas.drawText(String.valueOf(blockValue),startX+(blockWidth-textRect.width())/2,startY+(blockHeight+textRect.height())/2,textValuePaint);

                startY+=blockHeight;
            }
            Rect rect=new Rect();
            flagPaint.getTextBounds(tenderBean.columnName,0,tenderBean.columnName.length(),rect);
            // startY has already moved past the last block here, so the column name is centred
            // under the column, with its baseline 30 px plus the text height below the blocks.
            canvas.drawText(tenderBean.columnName,startX+(blockWidth-rect.width())/2,startY+rect.height()+30,flagPaint);
            left+=blockWidth;
            top=topHeight;
        }
        //绘制纵坐标
        int startXAiasY=topHeight;

        // Each label is right-aligned 20 px left of leftBlankWidth and vertically centred on the
        // block row with the same index, one blockHeight per label.
        for (String tempaturemin:yXaisList){
            Rect rect=new Rect();
            flagPaint.getTextBounds(tempaturemin,0,tempaturemin.length(),rect);
            canvas.drawText(tempaturemin,leftBlankWidth-rect.width()-20,startXAiasY+(blockHeight+rect.height())/2,flagPaint);
            startXAiasY+=blockHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthModeValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightModeValue = MeasureSpec.getSize(heightMeasureSpec);

        int width = screenWidth;
        int height = defaultHeight;
        //处理宽
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthModeValue;
            measureWidth = widthModeValue;
        }
        // The left margin is recomputed on every measure from the current labels; for example,
        // labels 18 px and 24 px wide give a margin of 54 px.
        if(!yXaisList.isEmpty()){
            int yWidth=0;
            for (String item:yXaisList){
                Rect rect=new Rect();
                flagPaint.getTextBounds(item,0,item.length(),rect);
                yWidth=Math.max(yWidth,rect.width());
            }
            yWidth+=30;
            leftBlankWidth=yWidth;
        }
        //处理高
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightModeValue;
            defaultHeight = heightModeValue;
        } else {
            if(yXaisList.isEmpty()){
                height=defaultHeight;
            }else {
                // The height fits one block row per label, plus the top and bottom margins and the
                // vertical padding; for example, 5 labels with 30 px blocks, 30 px margins and no
                // padding give 210 px.
                height=topHeight+bottomHeight+blockHeight*yXaisList.size()+getPaddingTop()+getPaddingBottom();
                defaultHeight = height;
            }
        }
        setMeasuredDimension(width, height);
        // Padding is cached after measuring so that onDraw can read it; of these values, onDraw
        // reads only paddingLeft.
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }

    /**
     * One grid column: the block values from top to bottom, and the name drawn beneath them.
     */
    public static class ColumnTenderBean{
        //每一列小方块的值
       public List<Integer> blockValueList;
        //当前列的名称
        public String columnName ;
    }
}
