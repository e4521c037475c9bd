/*
 * Binds the six view fields of DailyPlanStatisticsActivity to views found by id and later clears
 * them. The one-argument constructor uses the window's decor view as the lookup root. Each lookup
 * uses Butter Knife's findRequiredViewAsType, which fails with the quoted field description when
 * the view is missing or of another type.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DailyPlanStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null once unbind has run.
     */
    private DailyPlanStatisticsActivity target;

    @UiThread
    public DailyPlanStatisticsActivity_ViewBinding(DailyPlanStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyPlanStatisticsActivity_ViewBinding(DailyPlanStatisticsActivity target, View source) {
        this.target = target;

        target.layoutDailyDate = Utils.findRequiredViewAsType(source, R.id.layout_daily_date, "field 'layoutDailyDate'", LinearLayout.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.layoutTotallyDate = Utils.findRequiredViewAsType(source, R.id.layout_totally_date, "field 'layoutTotallyDate'", LinearLayout.class);
        target.filterLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_start_date, "field 'filterLayoutStartDate'", PopupViewFilterLayout.class);
        target.filterLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_end_date, "field 'filterLayoutEndDate'", PopupViewFilterLayout.class);
        target.recyclerViewDailyPlan = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewDailyPlan'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        DailyPlanStatisticsActivity target = this.target;
        // target is nulled before the fields, so a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.layoutDailyDate = null;
        target.tvSelectDate = null;
        target.layoutTotallyDate = null;
        target.filterLayoutStartDate = null;
        target.filterLayoutEndDate = null;
        target.recyclerViewDailyPlan = null;
    }
}
