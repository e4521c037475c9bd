package com.alvivik.baselib.listener;

import android.view.View;

/**
 * Description:自定义dialog填充layout
 */
public interface CustomLayoutListener {
    /**
     * 提供外部方法在onLayoutInflate中手动设置自定义的View
     *
     * @param view layout布局
     */
    void customLayout(View view);
}
