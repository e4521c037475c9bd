/*
 * Connects the tv_detail_info view to ShuiWenHistoryFragment.onClick through a debouncing
 * listener, after the base binding has wired the shared views. unbind undoes this in order: it
 * drops the target, removes the listener, then lets the base class clear its own bindings. A
 * second unbind throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.AHistoryFragment_ViewBinding;

public class ShuiWenHistoryFragment_ViewBinding extends AHistoryFragment_ViewBinding {
    private ShuiWenHistoryFragment target;

    private View tvDetailInfoView;

    public ShuiWenHistoryFragment_ViewBinding(final ShuiWenHistoryFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout has no tv_detail_info.
        view = Utils.findRequiredView(source, R.id.tv_detail_info, "method 'onClick'");
        tvDetailInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        tvDetailInfoView.setOnClickListener(null);
        tvDetailInfoView = null;

        super.unbind();
    }
}
