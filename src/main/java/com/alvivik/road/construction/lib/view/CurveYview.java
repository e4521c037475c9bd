/*
 * Draws the Y axis of a curve chart: a vertical axis line, six evenly spaced grid lines labelled
 * from 0 to the maximum in fifths, and a baseline at baseValue that is drawn only when
 * isNeedBaseline is set. The view's width is fixed at construction from the width of the rounded
 * maximum label plus 20dp, and its height follows the parent. onDraw uses the size reported by
 * onSizeChanged and keeps a 20dp top margin and a 50dp bottom margin. notifiYData replaces the
 * maximum and redraws, but the width set at construction is not recomputed.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alvivik.baselib.util.DisplayUtil;

public class CurveYview extends View {
    private Paint paint;
    private Paint yPaint;
    private Paint textPaint;
    private int w_screen;
    private int width;
    private int height;
    /**
     * Becomes the x position of the axis line and equals the view width once setWith has run.
     */
    private int yInterval = DisplayUtil.dpTopx(40);
    private float maxValue = 100;
    private float baseValue = 1;
    private int lineColor = Color.parseColor("#9B9B9B");
    private boolean isNeedBaseline = false;
    private Paint basePaint;
    private Paint baseValuePaint;

    public CurveYview(Context context, float maxValue, float baseValue, boolean isNeedBaseline) {
        super(context);
        this.maxValue = maxValue;
        this.baseValue = baseValue;
        this.isNeedBaseline = isNeedBaseline;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private void init() {
        initPaint();
        setWith();
    }

    private void setWith() {
        // Rounds maxValue to one decimal for measuring. For maxValue 87.46, Math.round(874.6) is
        // 875, giving 87.5, and the /5f*5f and second rounding leave "87.5".
        String maxStr = String.valueOf(Math.round(Math.round(maxValue * 10) / 10f / 5f * 5f * 10) / 10f);
        Rect rect = DisplayUtil.getTextBounds(maxStr, textPaint);
        // Labels are drawn 10dp left of the axis, so the 20dp added leaves about 10dp of margin on
        // the left.
        yInterval = rect.right - rect.left + DisplayUtil.dpTopx(20);
        w_screen = yInterval;
        // Runs from the constructor, so the width depends only on the maxValue given there.
        setLayoutParams(new ViewGroup.LayoutParams(w_screen, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getW_screen() {
        return w_screen;
    }

    public void setW_screen(int w_screen) {
        this.w_screen = w_screen;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DisplayUtil.dpTopx(0.5f));
        paint.setColor(lineColor);
        yPaint = new Paint();
        yPaint.setAntiAlias(true);
        yPaint.setStrokeWidth(DisplayUtil.dpTopx(0.1f));
        yPaint.setColor(lineColor);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(lineColor);
        float density = getResources().getDisplayMetrics().density;
        // Scaled by screen density only, so the system font-size setting does not change the
        // labels.
        float textSize = 11 * density;
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(DisplayUtil.dpTopx(1f));
        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStrokeWidth(DisplayUtil.dpTopx(1f));
        basePaint.setColor(Color.parseColor("#F80311"));
        baseValuePaint = new Paint();
        baseValuePaint.setAntiAlias(true);
        baseValuePaint.setColor(Color.parseColor("#F80311"));
        baseValuePaint.setTextSize(textSize);
        baseValuePaint.setStrokeWidth(DisplayUtil.dpTopx(1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ps = DisplayUtil.dpTopx(20);
        float pe = height - DisplayUtil.dpTopx(50);
        // Raises the maximum so the baseline stays on the axis; this changes the stored maxValue
        // for later draws too.
        if (baseValue >= maxValue) {
            maxValue = baseValue;
        }
        canvas.drawLine(yInterval, pe, yInterval, ps, paint);
        float maxV = Math.round(maxValue * 10) / 10f;
        // With maxValue 100, labels step by 20 (0.0, 20.0, ..., 100.0), one per fifth of the axis
        // height.
        float valueScale = (float) maxV / 5;
        float heightScale = (pe - ps) / 5;
        for (int i = 0; i < 6; i++) {
            // Each grid line starts 3dp left of the axis as a tick and runs to the right edge of
            // this view.
            canvas.drawLine(yInterval - DisplayUtil.dpTopx(3), pe - i * heightScale, width, pe - i * heightScale, yPaint);
            float cur = i * valueScale;
            float roundValue = Math.round(cur * 10) / 10f;
            String vS = String.valueOf(roundValue);
            Rect rect = DisplayUtil.getTextBounds(vS, textPaint);
            // Moved down by half the text height so each label sits vertically centred on its grid
            // line.
            float baseLineY = (pe - i * heightScale) + (rect.bottom - rect.top) / 2f;
            canvas.drawText(vS, yInterval - (rect.right - rect.left) - DisplayUtil.dpTopx(10), baseLineY, textPaint);
        }
        drawBaseLine(canvas, ps, pe);
    }

    private void drawBaseLine(Canvas canvas, float ps, float pe) {
        float height = pe - ps;
        // The baseline height is proportional to baseValue / maxValue; for baseValue 1 and
        // maxValue 100 it sits 1% of the axis height above the bottom.
        float yb = pe - height / (maxValue - 0) * baseValue;
        if (isNeedBaseline) {
            canvas.drawLine(0, yb, width, yb, basePaint);
        }
        // The label is skipped at 0 and at the maximum, where the grid labels already show those
        // values, and it is drawn even when the line itself is not.
        if (baseValue != 0 && baseValue != maxValue) {
            Rect rect = DisplayUtil.getTextBounds(String.valueOf(baseValue), baseValuePaint);
            float ybase = yb + (rect.bottom - rect.top) / 2f;
            canvas.drawText(String.valueOf(baseValue), yInterval - (rect.right - rect.left) - DisplayUtil.dpTopx(10), ybase, baseValuePaint);
        }
    }

    public void notifiYData(float max) {
        // A zero maximum is ignored and the previous one kept, but the view still redraws.
        if (max != 0) {
            maxValue = max;
        }
        invalidate();
    }
}
