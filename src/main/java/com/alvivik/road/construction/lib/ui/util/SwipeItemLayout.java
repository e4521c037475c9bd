/*
 * Opening is just this layout's horizontal scroll: the children stay in place and the content
 * scrolls left by scrollX, kept between 0 (closed) and menuWidth (all menus shown). onMeasure
 * fixes menuWidth and the row height from the first child, and onLayout lines the menus up past
 * the right edge. dragBy, open and close only change scrollX; open and close do it through a
 * Scroller that computeScroll advances each frame. The listener decides for each gesture which
 * item is touched, which one is open, and whether a drag belongs to the item or to the list.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单条目：第一个子View为主内容，其余子View为菜单，依次排在主内容右侧；
 * 向左滑动露出菜单。配合 {@link OnSwipeItemTouchListener} 加到RecyclerView上使用。
 */
public class SwipeItemLayout extends ViewGroup {

    private static final int ANIM_DURATION = 250;

    private final Scroller scroller;
    /**
     * The sum of the visible menus' widths, recomputed on every measure; it is the largest scrollX
     * allowed.
     */
    private int menuWidth = 0;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        // The row takes the main child's width within the parent's limits; if that differs, the
        // main child is measured again at exactly that width and its own height.
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = main.getMeasuredHeight();
        if (main.getMeasuredWidth() != width) {
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A fixed layout width is kept; anything else lets the menu take its natural width.
            // Every menu is forced to the row's height.
            int widthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View main = getChildAt(0);
        int width = r - l;
        main.layout(0, 0, width, main.getMeasuredHeight());
        // For example, a 1080 px row with menus of 200 and 150 px puts them at 1080..1280 and
        // 1280..1430, so a scrollX of 350 shows both.
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
        // If the menus got narrower while the item was open, the scroll is pulled back so no blank
        // space shows.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    /**
     * 菜单总宽度
     */
    public int getMenuWidth() {
        return menuWidth;
    }

    /**
     * 菜单是否(部分)露出
     */
    public boolean isOpen() {
        // A partly dragged item also counts as open.
        return getScrollX() > 0;
    }

    /**
     * 展开菜单
     */
    public void open() {
        smoothScrollTo(menuWidth);
    }

    /**
     * 收起菜单
     */
    public void close() {
        smoothScrollTo(0);
    }

    /**
     * 拖动：按偏移量移动，限制在0到菜单宽度之间
     */
    void dragBy(int dx) {
        // A running animation is stopped so it does not fight the finger.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // For example, with scrollX 300, menuWidth 350 and dx 100, the result is clamped to 350.
        int x = Math.max(0, Math.min(menuWidth, getScrollX() + dx));
        scrollTo(x, 0);
    }

    private void smoothScrollTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int startX = getScrollX();
        scroller.startScroll(startX, 0, x - startX, 0, ANIM_DURATION);
        invalidate();
        // The redraw makes the view call computeScroll, which drives the animation from then on.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing. It keeps posting frames until the Scroller reports that it has
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // A view that is attached again starts closed.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * 加到RecyclerView上，处理条目的左右滑动；同一时间只有一个条目展开菜单
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * The item under the current gesture; null means the gesture is not handled as a swipe.
         */
        private SwipeItemLayout touchingItem;
        /**
         * The one item left open after a release. A touch elsewhere closes it first.
         */
        private SwipeItemLayout openedItem;
        private float downX, downY, lastX;
        private boolean isDragging = false;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    downX = lastX = e.getX();
                    downY = e.getY();
                    touchingItem = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    // The remembered item closed by other means, so it is forgotten before the
                    // checks below.
                    if (openedItem != null && !openedItem.isOpen()) {
                        // 记下的条目已收起(如删除后被回收)：本次触摸照常传给条目
                        openedItem = null;
                    }
                    if (openedItem != null && openedItem != touchingItem) {
                        // 点到别处时先收起已展开的条目，本次触摸不再传给条目
                        openedItem.close();
                        openedItem = null;
                        touchingItem = null;
                        return true;
                    }
                    // The main content is visible from the item's left edge up to its width minus
                    // scrollX. With left 0, width 1080 and scrollX 350, a tap at x 500 closes the
                    // item, while a tap at x 900 lands on a menu and reaches it.
                    if (openedItem != null && openedItem == touchingItem
                            && e.getX() < leftInRecyclerView(openedItem, rv) + openedItem.getWidth() - openedItem.getScrollX()) {
                        // 点到展开条目的主内容区域：收起
                        openedItem.close();
                        openedItem = null;
                        touchingItem = null;
                        return true;
                    }
                    // Not intercepting lets the tap reach the item's views; interception waits for
                    // a horizontal move.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touchingItem == null) {
                        return false;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag starts only for a move beyond the touch slop that is more horizontal
                    // than vertical; other moves are left to the RecyclerView's own scrolling.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        isDragging = true;
                        // lastX restarts here, so the slop distance is not applied to the item.
                        lastX = e.getX();
                        // This keeps the RecyclerView's parents from taking the gesture while the
                        // item is dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touchingItem == null || !isDragging) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left gives a positive dx, which raises scrollX and opens
                    // the menu.
                    int dx = (int) (lastX - e.getX());
                    lastX = e.getX();
                    touchingItem.dragBy(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The item snaps to whichever end is nearer. With menuWidth 350, a scrollX of
                    // 176 opens it and 175 closes it, and a menuWidth of 0 always closes.
                    if (touchingItem.getScrollX() > touchingItem.getMenuWidth() / 2) {
                        touchingItem.open();
                        openedItem = touchingItem;
                    } else {
                        touchingItem.close();
                        if (openedItem == touchingItem) {
                            openedItem = null;
                        }
                    }
                    isDragging = false;
                    touchingItem = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /** 条目左边在RecyclerView中的x坐标 */
        private static int leftInRecyclerView(View view, RecyclerView rv) {
            int left = 0;
            View v = view;
            while (v != null && v != rv) {
                // Adds each view's left on the way up to the RecyclerView and takes off the
                // ancestors' scroll. The item's own scrollX is not taken off, because scrolling
                // moves its content, not its left edge.
                left += v.getLeft() - (v == view ? 0 : v.getScrollX());
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return left;
        }

        /**
         * A depth-first search that returns the first SwipeItemLayout at or below the touched row.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view == null) {
                return null;
            }
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                    if (item != null) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
