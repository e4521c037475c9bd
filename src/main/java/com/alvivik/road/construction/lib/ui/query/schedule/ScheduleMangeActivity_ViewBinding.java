/*
 * Looks up each view the activity uses by resource id and stores it in the matching field. It also
 * routes clicks on the history tab to the activity's onClick through a debouncing listener. unbind
 * reverses this: it clears every field, detaches the click listener, and drops the target.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;

public class ScheduleMangeActivity_ViewBinding implements Unbinder {
  private ScheduleMangeActivity target;

  private View layoutHistoryView;

  public ScheduleMangeActivity_ViewBinding(ScheduleMangeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleMangeActivity_ViewBinding(final ScheduleMangeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.lin_layout_total, "field 'layoutTotal'", LinearLayout.class);
    target.layoutCurrent = Utils.findRequiredViewAsType(source, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'tvCurrent'", TextView.class);
    // This view is looked up separately because it both fills a field and receives the click
    // handler, and it is kept so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistory' and method 'onClick'");
    target.layoutHistory = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistory'", LinearLayout.class);
    layoutHistoryView = view;
    // DebouncingOnClickListener passes only the first of several rapid clicks on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.text_show_history_tab, "field 'tvHistory'", TextView.class);
    target.filterLayoutMaterialType = Utils.findRequiredViewAsType(source, R.id.filter_layout_material_type, "field 'filterLayoutMaterialType'", PopupViewFilterLayout.class);
    target.filterLayoutStart = Utils.findRequiredViewAsType(source, R.id.filter_layout_start, "field 'filterLayoutStart'", PopupViewFilterLayout.class);
    target.filterLayoutEnd = Utils.findRequiredViewAsType(source, R.id.filter_layout_end, "field 'filterLayoutEnd'", PopupViewFilterLayout.class);
    target.barChartSchedule = Utils.findRequiredViewAsType(source, R.id.bar_chart_schedule, "field 'barChartSchedule'", BarChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.barChartTotal = Utils.findRequiredViewAsType(source, R.id.bar_chart_total, "field 'barChartTotal'", BarChart.class);
  }

  @Override
  public void unbind() {
    ScheduleMangeActivity target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTotal = null;
    target.layoutCurrent = null;
    target.tvCurrent = null;
    target.layoutHistory = null;
    target.tvHistory = null;
    target.filterLayoutMaterialType = null;
    target.filterLayoutStart = null;
    target.filterLayoutEnd = null;
    target.barChartSchedule = null;
    target.tvUnit = null;
    target.barChartTotal = null;

    layoutHistoryView.setOnClickListener(null);
    layoutHistoryView = null;
  }
}
