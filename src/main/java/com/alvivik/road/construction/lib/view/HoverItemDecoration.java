/*
 * Draws grouped section headers for a RecyclerView and keeps the current group's header pinned to
 * the top while scrolling. Group membership comes from BindItemTextCallback.getItemText: an item
 * starts a group when its text differs from the previous item's. getItemOffsets reserves space
 * above each item, onDraw paints a header band or a divider line into that space, and onDrawOver
 * paints the sticky header above everything. All three methods use isFirstInGroup, and both draw
 * paths use drawText.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;

/**
 *
 * Recycler悬浮装饰item
 *
 */

public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 宽度
     */
    private int width;
    /**
     * 悬浮item高度
     */
    private int itemHeight;
    /**
     * 悬浮item背景色
     */
    private int itemHoverPaintColor = 0xFFF4F4F4;
    /**
     * 每个item的底部线条颜色
     */
    private int itemLineColor = 0xFFF4F4F4;
    /**
     * 文字颜色
     */
    private int textPaintColor = 0xFF999999;
    /**
     * 文字大小
     */
    private int textSize = 15;
    /**
     * 获取item文字内容
     */
    private HoverItemDecoration.BindItemTextCallback bindItemTextCallback;
    /**
     * 悬浮item画笔
     */
    private Paint itemPaint;
    /**
     * 普通item画笔
     */
    private Paint itemHoverPaint;
    /**
     * 普通item底部线条高度
     */
    private int itemDivideHeight;
    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 图像画笔
     */
    private Paint bitmapPaint;
    /**
     * 小方块画笔
     */
    private Paint smallSquarePaint;
    /**
     * 文字绘制的区域
     */
    private Rect textRect;
    /**
     * 文字距离左边的padding
     */
    private int itemTextPaddingLeft;

    /**
     * Used to decode image resources and to convert sp text sizes to pixels, both on every call to
     * a draw pass.
     */
    private Context context;
    /**
     * 是否展示图片,默认隐藏
     */
    private boolean isShowBitmap = false;
    /**
     * 是否在右边显示文字,默认隐藏
     */
    private boolean isShowRightText = false;

    private int smallSquareColor = 0xFF4B8DFF;

    /**
     * 是否显示小方块,默认隐藏
     */
    private boolean isShowSmallSquare = false;

    /**
     * Builds every Paint once from the default colours, so the colour setters must update the
     * Paint as well as the field.
     */
    public HoverItemDecoration(Context context, HoverItemDecoration.BindItemTextCallback bindItemTextCallback) {
        this.context = context;
        this.textRect = new Rect();
        this.bindItemTextCallback = bindItemTextCallback;
        // Bars are drawn across the full display width rather than across the RecyclerView's own
        // width.
        width = context.getResources().getDisplayMetrics().widthPixels;
        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);    // 初始化画笔并去锯齿
        itemPaint.setColor(itemHoverPaintColor);
        itemHoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemHoverPaint.setColor(itemLineColor);
        // Header height and left text padding both default to 30dp, and the divider to 1dp.
        itemHeight = DisplayUtil.dpTopx( 30);
        itemTextPaddingLeft = DisplayUtil.dpTopx( 30);
        itemDivideHeight = DisplayUtil.dpTopx( 1);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textPaintColor);
        textPaint.setTextSize(DisplayUtil.spTopx(this.context, textSize));
        smallSquarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallSquarePaint.setColor(smallSquareColor);
        smallSquarePaint.setTextSize(DisplayUtil.spTopx(this.context, textSize));

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * Each header band sits in the gap reserved by getItemOffsets, directly above its first item,
     * from view top minus itemHeight to view top.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int top = view.getTop() - itemHeight;
            int bottom = view.getTop();
            int position = parent.getChildAdapterPosition(view);
            String textTitle = bindItemTextCallback.getItemText(position);
            Bitmap bitmap = null;
            if (isShowBitmap) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), bindItemTextCallback.getImageResId(position));
            }
            String rightText = null;
            if (isShowRightText) {
                rightText = bindItemTextCallback.getItemRightText(position);
            }
            // The first item of a group gets the full header band; every other item gets only a
            // divider-height strip in the divider colour.
            if (isFirstInGroup(position)) {
                c.drawRect(0, top, width, bottom, itemPaint);    //自定义悬浮item背景色和文字
                drawText(c, top, bottom, textTitle, bitmap, rightText);
            } else {
                c.drawRect(0, view.getTop() - itemDivideHeight, width, view.getTop(), itemHoverPaint);    //自定义普通item的分割线
            }
        }
    }

    /**
     * Works only on the first attached child, which is the top visible item, and draws its group's
     * header over the list contents.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() > 0) {
            View view = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(view);
            String textTitle = bindItemTextCallback.getItemText(position);
            Bitmap bitmap = null;
            if (isShowBitmap) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), bindItemTextCallback.getImageResId(position));
            }
            String rightText = null;
            if (isShowRightText) {
                rightText = bindItemTextCallback.getItemRightText(position);
            }
            // The header stays pinned at 0..itemHeight unless the next item starts a new group and
            // the top child's bottom has scrolled above itemHeight. Then the header is drawn
            // ending at that bottom, so the next header pushes it up. For example, with itemHeight
            // 90 and bottom 60 it spans -30..60, and the next group's band starts at 60.
            if (view.getBottom() > itemHeight || !isFirstInGroup(position + 1)) {        //形成交换的视觉差
                c.drawRect(0, 0, width, itemHeight, itemPaint);
                drawText(c, 0, itemHeight, textTitle, bitmap, rightText);
            } else {
                c.drawRect(0, 0, width, view.getBottom(), itemPaint);
                drawText(c, view.getBottom() - itemHeight, view.getBottom(), textTitle, bitmap, rightText);
            }
        }
    }

    /**
     * Returns a top inset of itemHeight for the first item of a group and itemDivideHeight for the
     * rest; onDraw paints exactly these gaps.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (isFirstInGroup(position)) {
            outRect.top = itemHeight;
        } else {
            outRect.top = itemDivideHeight;
        }
    }

    /**
     * 自定义绘制文字和图像的实现
     */
    private void drawText(Canvas canvas, int top, int bottom, String text, Bitmap bitmap, String rightText) {
        textRect.left = itemTextPaddingLeft;
        textRect.top = top;
        textRect.right = text.length();
        textRect.bottom = bottom;

        //文字基线处理
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically in the band. For example, with top 0, bottom 90,
        // fontMetrics.top -40 and fontMetrics.bottom 10, the baseline is (90 + 0 - 10 + 40) / 2 =
        // 60, and the glyphs span 20..70 around the centre 45.
        int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;

        //绘制文字
        canvas.drawText(text, textRect.left, baseline, textPaint);
        //绘制小方块
        if (isShowSmallSquare) {
            // Draws a bar from 12dp to 16dp across, inset 7dp from the band's top and bottom; with
            // the default 30dp band it is 4dp wide and 16dp tall.
            canvas.drawRect(DisplayUtil.dpTopx(12), textRect.top + DisplayUtil.dpTopx(7), DisplayUtil.dpTopx(16),
                textRect.bottom - DisplayUtil.dpTopx(7), smallSquarePaint);
        }
        //绘制右边文字
        if (!TextUtils.isEmpty(rightText)) {
            Rect bounds = DisplayUtil.getTextBounds(rightText, textPaint);
            // Right-aligns the text 15dp from the right edge, using its measured width, on the
            // same baseline as the title.
            canvas.drawText(rightText, width - (bounds.right - bounds.left) - DisplayUtil.dpTopx(15), baseline, textPaint);
        }
        //绘制图像
        if (bitmap != null) {
            // Places the image's top-left corner 10dp from the left and 10dp above the text
            // baseline.
            canvas.drawBitmap(bitmap, DisplayUtil.dpTopx(10), baseline - DisplayUtil.dpTopx(10), bitmapPaint);
        }

    }

    /**
     * 判断是否是同一组的首位
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group. Any other position compares its group text with the
        // previous item's, so equal adjacent texts form one group.
        if (pos == 0) {
            return true;
        } else {
            String preGroup = bindItemTextCallback.getItemText(pos - 1);
            String group = bindItemTextCallback.getItemText(pos);
            return !preGroup.equals(group);
        }
    }


    /**
     * Sizes are read on each offset and draw call, so a new value takes effect on the next layout
     * and draw pass.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemDivideHeight(int itemDivideHeight) {
        this.itemDivideHeight = itemDivideHeight;
    }

    public void setItemTextPaddingLeft(int itemTextPaddingLeft) {
        this.itemTextPaddingLeft = itemTextPaddingLeft;
    }

    /**
     * Recolours the header background Paint as well as storing the value.
     */
    public void setItemHoverPaintColor(int itemHoverPaintColor) {
        this.itemHoverPaintColor = itemHoverPaintColor;
        this.itemPaint.setColor(itemHoverPaintColor);
    }

    public void setItemLineColor(int itemLineColor) {
        this.itemLineColor = itemLineColor;
        this.itemHoverPaint.setColor(itemLineColor);
    }

    public void setTextPaintColor(int textPaintColor) {
        this.textPaintColor = textPaintColor;
        this.textPaint.setColor(textPaintColor);
    }

    /**
     * Converts the new size from sp to pixels for both text Paints.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(DisplayUtil.spTopx(this.context, textSize));
        this.smallSquarePaint.setTextSize(DisplayUtil.spTopx(this.context, textSize));
    }

    public void setShowBitmap(boolean showBitmap) {
        isShowBitmap = showBitmap;
    }

    public void setShowRightText(boolean showRightText) {
        isShowRightText = showRightText;
    }

    /**
     * 是否显示小方块
     */
    public void setShowSmallSquare(boolean showSmallSquare) {
        isShowSmallSquare = showSmallSquare;
    }


    /**
     * Supplies per-position data. getItemText doubles as the grouping key and the header title;
     * getImageResId is used only when bitmaps are shown, and getItemRightText only when right text
     * is enabled.
     */
    public interface BindItemTextCallback {
        /**
         * 获取item分组文字
         */
        String getItemText(int position);

        /**
         * 根据pos返回图片
         */
        int getImageResId(int position);

        /**
         * 获取item右侧文字，适用于展开收起列表
         */
        String getItemRightText(int position);
    }

}
