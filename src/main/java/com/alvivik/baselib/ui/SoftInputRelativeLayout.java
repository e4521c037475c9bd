package com.alvivik.baselib.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

/**
 * RelativeLayout
 **/
public class SoftInputRelativeLayout extends RelativeLayout {

    public SoftInputRelativeLayout(Context context) {
        super(context);
    }

    public SoftInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Override this allow the view to handle {@code fitSystemWindows(Rect)}
     * itself rather than having the framework do it.
     *
     * @param insets Bounding insets
     * @return true if the view has handled the insets, false otherwise.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Clear the left, top and right insets so the content flows behind them,
        // keeping only the bottom inset
        if (Build.VERSION.SDK_INT >= 19) {
            // Zeroing left, top and right lets content go under the status bar while the bottom
            // inset still pads for the nav bar or keyboard.
            insets.left = insets.top = insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    /**
     * Keeps only the bottom system window inset.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // Apply the bottom system window inset so that the content
        // doesn't go under the nav bar
        return Build.VERSION.SDK_INT >= 19 ? super.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0, 0, 0, windowInsets.getSystemWindowInsetBottom())) : windowInsets;
    }
}
