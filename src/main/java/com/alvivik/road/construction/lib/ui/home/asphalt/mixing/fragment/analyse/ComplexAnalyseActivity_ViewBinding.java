/*
 * Binds the header layout and line chart of a ComplexAnalyseActivity from its view tree, and
 * forwards taps on the back view to onViewClicked. unbind reverses this and can run only once per
 * binding.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;

public class ComplexAnalyseActivity_ViewBinding implements Unbinder {
    private ComplexAnalyseActivity target;

    /**
     * Kept so that unbind can remove the click listener set on the back view.
     */
    private View view2131558563;

    public ComplexAnalyseActivity_ViewBinding(ComplexAnalyseActivity target) {
        // When no root is given, lookups start at the window's decor view, so the activity's
        // layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public ComplexAnalyseActivity_ViewBinding(final ComplexAnalyseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131558563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplexAnalyseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTop = null;
        target.lineChart = null;

        view2131558563.setOnClickListener(null);
        view2131558563 = null;
    }
}
