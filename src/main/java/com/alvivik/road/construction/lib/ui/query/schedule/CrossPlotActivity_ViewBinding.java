/*
 * Connects a CrossPlotActivity to its views through ButterKnife. The constructor looks up the top
 * layout, progress bar and web view by id and stores them in the activity's fields. It also gives
 * the back view a debounced click listener that calls onViewClicked. unbind reverses this by
 * nulling those fields and removing the listener, and it may run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class CrossPlotActivity_ViewBinding implements Unbinder {
    private CrossPlotActivity target;

    private View backView;

    public CrossPlotActivity_ViewBinding(CrossPlotActivity target) {
        // The window's decor view is the search root, so the content view must already be set;
        // each required lookup throws when its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public CrossPlotActivity_ViewBinding(final CrossPlotActivity target, View source) {
        this.target = target;

        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webView'", WebView.class);
        // The back view is kept in a field only so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks that land in the same brief window, so a
        // burst of taps on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CrossPlotActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here and leaves the
        // fields alone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTop = null;
        target.progressBar = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
