/*
 * Delays loading until the view exists and the page is visible. Both onViewCreated and a
 * visibility change funnel into lazyLoad, which requires both conditions, so whichever comes
 * second triggers initUserVisible and then initData.
 */
package com.alvivik.road.construction.lib.base;

import android.os.Bundle;
import android.view.View;

import com.alvivik.baselib.base.BaseFragment;

/**
 * 懒加载Fragment（ViewPager中的页）：子类自己在onCreateView中给出布局（须在onViewCreated中调super）；
 * 布局建好且对用户可见时，先调{@link #initUserVisible()}再调{@link #initData()}，之后每次变为可见都再调一次
 * （只需加载一次的内容由子类自己判断）。请求结果的分发见{@link BaseFragment}。
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean isViewCreated = false;

    /**
     * 布局由子类的onCreateView给出
     */
    @Override
    public int getContentView() {
        // Returns 0 because subclasses inflate their own layout in onCreateView.
        return 0;
    }

    @Override
    public void init() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
        // Hiding does nothing; only becoming visible can start a load.
        if (isVisible) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Both must hold: a view created while its page is off screen waits for the visibility
        // change, and a visibility change before the view exists waits for onViewCreated.
        if (isViewCreated && getUserVisibleHint()) {
            initUserVisible();
            initData();
        }
    }

    /**
     * 每次变为可见时（在initData之前）调用
     */
    protected abstract void initUserVisible();

    /**
     * 可见时加载数据
     */
    protected abstract void initData();
}
