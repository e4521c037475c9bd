/*
 * Copies this view's horizontal scroll position to one partner view from the scroll callback.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that drags a partner along: whatever this one scrolls to, the view given
 * to setScrollView scrolls to as well (a table's title row and its body, for example). Two views
 * may name each other; the partner only moves when its position differs, so they do not loop.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * Null until setScrollView is called; the link runs one way unless the partner names this view
     * too.
     */
    private SyncHorizontalScrollView partner;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView view) {
        this.partner = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example with two linked views: A scrolls to 120 and calls B.scrollTo(120, y). B's
        // callback sees A already at 120 and stops, so the pair settles after one hop. The partner
        // keeps its own vertical position.
        if (partner != null && partner.getScrollX() != l) {
            partner.scrollTo(l, partner.getScrollY());
        }
    }
}
