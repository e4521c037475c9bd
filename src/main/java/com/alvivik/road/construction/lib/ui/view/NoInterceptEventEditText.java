/*
 * Provides an AppCompatEditText whose touch handling can be switched off, so that touches pass on
 * to its parent instead.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoInterceptEventEditText extends android.support.v7.widget.AppCompatEditText {
    /**
     * Starts false, so the field ignores touches until setInterceptEvent(true) is called.
     */
    private boolean isInterceptEvent=false;
    public NoInterceptEventEditText(Context context) {
        super(context);
    }

    public NoInterceptEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Touch events are only handled while intercepting is enabled
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits: with the flag false the superclass never sees the event, and
        // false tells the parent it was not consumed.
        return this.isInterceptEvent&&super.onTouchEvent(event);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        isInterceptEvent = interceptEvent;
    }
}
