/*
 * Looks up each view of the compaction history analysis layout by resource id inside a given root
 * view and stores it in the matching package-visible field of CompactionHistoryAnalyseFragment.
 * The views are the tag list, the bouncing chart scroll area, its title row, the data list, a
 * temperature text, and six charts (four line, two bar). Each chart also has its own container
 * layout. The constructor must run once the layout exists, and unbind() nulls every field again.
 * Unbinding is one-shot: after the first call the binding holds no fragment, so a second call
 * throws.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.baselib.ui.BounceScrollView;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CompactionHistoryAnalyseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind(), which is how a repeated unbind
   * is detected.
   */
  private CompactionHistoryAnalyseFragment target;

  /**
   * source must be the root view that contains every id below; ButterKnife's
   * findRequiredViewAsType throws if an id is absent or the view is not of the given class, and
   * the quoted field name appears in that error.
   */
  public CompactionHistoryAnalyseFragment_ViewBinding(CompactionHistoryAnalyseFragment target,
      View source) {
    this.target = target;

    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecyclerView'", RecyclerView.class);
    target.layoutChartView = Utils.findRequiredViewAsType(source, R.id.layout_chart_view, "field 'layoutChartView'", BounceScrollView.class);
    target.layoutChartTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutChartTitle'", LinearLayout.class);
    target.layoutRecycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layoutRecycler'", LinearLayout.class);
    // Unlike tagRecyclerView, which is a plain RecyclerView, the data list must be a
    // SuperRecyclerView, or the lookup fails.
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'dataRecyclerView'", SuperRecyclerView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    // Each chart is bound here and its wrapping layout is bound separately further down, paired by
    // id: line_chart_velocity with layout_line_chart_velocity, bar_chart_temp with
    // layout_bar_chart_temp, and so on.
    target.lineChartVelocity = Utils.findRequiredViewAsType(source, R.id.line_chart_velocity, "field 'lineChartVelocity'", LineChart.class);
    target.barChartTemp = Utils.findRequiredViewAsType(source, R.id.bar_chart_temp, "field 'barChartTemp'", BarChart.class);
    target.barChartCounts = Utils.findRequiredViewAsType(source, R.id.bar_chart_counts, "field 'barChartCounts'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.lineChartTemp = Utils.findRequiredViewAsType(source, R.id.line_chart_temp, "field 'lineChartTemp'", LineChart.class);
    target.lineChartCounts = Utils.findRequiredViewAsType(source, R.id.line_chart_counts, "field 'lineChartCounts'", LineChart.class);
    // Container layouts for the six charts above, in the same order: velocity line, temperature
    // bar, counts bar, plain line, temperature line, counts line.
    target.layoutLineChartVelocity = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_velocity, "field 'layoutLineChartVelocity'", LinearLayout.class);
    target.layoutBarChartTemp = Utils.findRequiredViewAsType(source, R.id.layout_bar_chart_temp, "field 'layoutBarChartTemp'", LinearLayout.class);
    target.layoutBarChartCounts = Utils.findRequiredViewAsType(source, R.id.layout_bar_chart_counts, "field 'layoutBarChartCounts'", LinearLayout.class);
    target.layoutLineChart = Utils.findRequiredViewAsType(source, R.id.layout_line_chart, "field 'layoutLineChart'", LinearLayout.class);
    target.layoutLineChartTemp = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_temp, "field 'layoutLineChartTemp'", LinearLayout.class);
    target.layoutLineChartCounts = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_counts, "field 'layoutLineChartCounts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so any later
    // unbind() finds null and throws "Bindings already cleared."
    CompactionHistoryAnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to this view hierarchy; code that
    // touches these fields after unbind gets null.
    target.tagRecyclerView = null;
    target.layoutChartView = null;
    target.layoutChartTitle = null;
    target.layoutRecycler = null;
    target.dataRecyclerView = null;
    target.tvTemperature = null;
    target.lineChartVelocity = null;
    target.barChartTemp = null;
    target.barChartCounts = null;
    target.lineChart = null;
    target.lineChartTemp = null;
    target.lineChartCounts = null;
    target.layoutLineChartVelocity = null;
    target.layoutBarChartTemp = null;
    target.layoutBarChartCounts = null;
    target.layoutLineChart = null;
    target.layoutLineChartTemp = null;
    target.layoutLineChartCounts = null;
  }
}
