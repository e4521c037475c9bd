/*
 * Wires HistoryFragment's detail-info view on top of the bindings from the superclass. The
 * constructor looks up tv_detail_info as a required view and forwards debounced clicks to
 * target.onClick. unbind clears target first, so a second call throws, then detaches the listener
 * and lets the superclass clear its own bindings.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class HistoryFragment_ViewBinding extends AHistoryFragment_ViewBinding {
    private HistoryFragment target;

    private View tvDetailInfoView;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        super(target, source);

        this.target = target;


        View view;

        // findRequiredView fails if the layout has no tv_detail_info; the text names the target
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_detail_info, "method 'onClick'");
        tvDetailInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The listener is removed before the superclass unbinds, so the view keeps no reference to
        // the fragment.
        tvDetailInfoView.setOnClickListener(null);
        tvDetailInfoView = null;

        super.unbind();
    }
}
