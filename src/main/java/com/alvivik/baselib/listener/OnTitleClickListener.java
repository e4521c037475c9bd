/*
 * Callback for clicks on the left and right sides of a title.
 */
package com.alvivik.baselib.listener;

public interface OnTitleClickListener {
    /**
     * 左边点击
     */
    void onLeftClickAction();

    /**
     * 右边点击
     */
    void onRightClickAction();
}
