/*
 * Binds the scan screen's views by id: the top bar and the flash toggle are written into activity
 * fields. The flash toggle, back button and album button each get a debouncing listener that calls
 * onViewClicked, which dispatches on the view id. The three clickable views are kept so unbind can
 * detach their listeners before nulling everything, and a second unbind throws.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;
    private View view286d;
    private View view2872;
    private View view2873;

    public ScanActivity_ViewBinding(ScanActivity scanActivity) {
        // Searching the decor view requires setContentView to have run, since every id here is
        // required.
        this(scanActivity, scanActivity.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity scanActivity, View view) {
        this.target = scanActivity;
        scanActivity.layoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        // flashLightLayout is both a field and a click target, so the same view is cast for the
        // field and kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.flashLightLayout, "field 'flashLightLayout' and method 'onViewClicked'");
        scanActivity.flashLightLayout = Utils.castView(findRequiredView, R.id.flashLightLayout, "field 'flashLightLayout'", LinearLayoutCompat.class);
        this.view2873 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                scanActivity.onViewClicked(view2);
            }
        });
        // backIv and albumLayout are click-only and get no activity field.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.backIv, "method 'onViewClicked'");
        this.view286d = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                scanActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.albumLayout, "method 'onViewClicked'");
        this.view2872 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                scanActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity scanActivity = this.target;
        if (scanActivity != null) {
            // Nulling target first makes a repeat call reach the IllegalStateException.
            this.target = null;
            scanActivity.layoutTop = null;
            scanActivity.flashLightLayout = null;
            this.view2873.setOnClickListener(null);
            this.view2873 = null;
            this.view286d.setOnClickListener(null);
            this.view286d = null;
            this.view2872.setOnClickListener(null);
            this.view2872 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
