/*
 * Stand-in for SuperSwipeMenuRecyclerView of the SuperRecyclerView library
 * (com.superrecycleview.superlibrary), which cannot be had here. Written from the way this app
 * uses it: a SuperRecyclerView (refresh, load more) whose rows are SuperSwipeMenuLayouts; touching
 * another row closes a row whose menu is open, so at most one menu stays open.
 */
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SuperSwipeMenuRecyclerView extends SuperRecyclerView {

    public SuperSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SuperSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SuperSwipeMenuLayout
                        && ((SuperSwipeMenuLayout) child).isOpen()) {
                    ((SuperSwipeMenuLayout) child).close();
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
