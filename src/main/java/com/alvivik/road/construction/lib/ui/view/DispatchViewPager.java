/*
 * Pager that gates both touch entry points on one flag read from XML. With the flag off it neither
 * takes gestures from its pages nor handles swipes itself.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvivik.road.construction.lib.R;

/**
 * ViewPager whose swiping a screen can switch off in its layout (attribute can_scroll="false"):
 * the pages then change only through setCurrentItem, and every touch is left to the page's own
 * views (charts and lists that scroll sideways themselves).
 */
public class DispatchViewPager extends ViewPager {

    /**
     * Stays true for the one-argument constructor, which reads no attributes.
     */
    private boolean canScroll = true;

    public DispatchViewPager(Context context) {
        super(context);
    }

    public DispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DispatchViewPager);
        try {
            canScroll = a.getBoolean(R.styleable.DispatchViewPager_can_scroll, true);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the pager never intercepts, so every gesture
        // goes to the child under the finger.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
