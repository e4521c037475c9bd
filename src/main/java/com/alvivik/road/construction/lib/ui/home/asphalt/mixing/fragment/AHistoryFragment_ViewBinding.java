/*
 * Butter Knife view binding for AHistoryFragment. The constructor finds nine required views by id
 * in the source view and stores each in the fragment's matching field, and unbind sets the same
 * fields back to null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AHistoryFragment_ViewBinding implements Unbinder {
  private AHistoryFragment target;

  /**
   * findRequiredViewAsType fails if the id is missing or the view has a different type, and the
   * quoted field name appears in that error. tvChartTitle is not bound here, because
   * AHistoryFragment.init finds it inside layoutChartTitle.
   */
  public AHistoryFragment_ViewBinding(AHistoryFragment target, View source) {
    this.target = target;

    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecyclerView'", RecyclerView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.layoutChartTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutChartTitle'", LinearLayout.class);
    target.popupViewItemLayout = Utils.findRequiredViewAsType(source, R.id.popup_view_item, "field 'popupViewItemLayout'", PopupViewLayout.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
    target.layoutDetailList = Utils.findRequiredViewAsType(source, R.id.layout_detail_list, "field 'layoutDetailList'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    AHistoryFragment target = this.target;
    // Each binding can be unbound once. The target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.tagRecyclerView = null;
    target.tvUnit = null;
    target.lineChart = null;
    target.barChart = null;
    target.layoutChartTitle = null;
    target.popupViewItemLayout = null;
    target.tvDetailInfo = null;
    target.layoutDetailList = null;
    target.recyclerViewList = null;
  }
}
