/*
 * Adds nothing to Switch; its three constructors pass straight through, so size, drawing and click
 * behaviour are exactly those of Switch.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Settings-page toggle; draws and switches like {@link Switch} (a tap turns it over).
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
