/*
 * Lets the single child scroll normally, but once a drag starts at, or reaches, the top or bottom
 * edge, further dragging shifts the child by half the finger travel through layout() instead of
 * scrolling. dispatchTouchEvent records which edges are reachable and the start Y, and consumes
 * MOVE events while the child is shifted. On UP or CANCEL, bounceBack animates the child back to
 * originalRect, the resting position captured on each onLayout. Without a child, every event goes
 * straight to ScrollView.
 */
package com.alvivik.baselib.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 带回弹效果的ScrollView：滑到顶部或底部后继续拖动，内容随手指移动（减半），松手后弹回原位
 */
public class BounceScrollView extends ScrollView {
    /** 拖动距离与内容移动距离之比 */
    private static final float MOVE_FACTOR = 0.5f;
    /** 回弹动画时长 */
    private static final int ANIM_TIME = 300;

    private View contentView;
    /**
     * Child bounds from the last layout pass; every offset and the bounce target are measured from
     * it.
     */
    private final Rect originalRect = new Rect();
    private float startY;
    /**
     * True once the child has been shifted; it decides whether releasing the finger needs a
     * bounce.
     */
    private boolean isMoved = false;
    private boolean canPullDown = false;
    private boolean canPullUp = false;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Covers a child added in code after inflation, where onFinishInflate found none.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (contentView != null) {
            // Taken after super.onLayout, so it holds the child's resting position.
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    bounceBack();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Not at either edge yet: the reference point keeps following the finger and the
                // edges are re-checked, so the pull distance counts from where an edge was reached
                // rather than from the touch-down.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    break;
                }
                int deltaY = (int) (ev.getY() - startY);
                // When the content is no taller than the view, both flags are true and any
                // direction moves it. Example: a pull of 120 px down from the top gives an offset
                // of 60.
                boolean shouldMove = (canPullDown && deltaY > 0)
                        || (canPullUp && deltaY < 0)
                        || (canPullUp && canPullDown);
                if (shouldMove) {
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    contentView.layout(originalRect.left, originalRect.top + offset,
                            originalRect.right, originalRect.bottom + offset);
                    isMoved = true;
                    // Consuming the event keeps ScrollView from scrolling while the child is
                    // shifted.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 内容弹回原位置
     */
    private void bounceBack() {
        // The animation runs from the current offset (current top minus resting top) to 0, while
        // the child is laid out at its resting place at once, so only the drawing slides back.
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        anim.setDuration(ANIM_TIME);
        contentView.startAnimation(anim);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Clearing the flags makes the next touch re-evaluate the edges.
        canPullDown = false;
        canPullUp = false;
        isMoved = false;
    }

    /** 已在顶部 */
    private boolean isCanPullDown() {
        return getScrollY() == 0;
    }

    /** 已在底部 */
    private boolean isCanPullUp() {
        // The bottom is reached when the child's height fits within the visible height plus the
        // scroll offset. Example: child 1500, view 1000, scrollY 500 gives true.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}
