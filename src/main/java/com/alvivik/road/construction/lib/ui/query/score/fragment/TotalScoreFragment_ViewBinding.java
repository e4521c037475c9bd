/*
 * Connects TotalScoreFragment's five view fields to views found by id under the source view, and
 * clears them again on unbind. findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or of another type, so every id must exist in the inflated layout. unbind
 * may run once; target is nulled first and a second call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.query.score.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;

public class TotalScoreFragment_ViewBinding implements Unbinder {
  private TotalScoreFragment target;

  public TotalScoreFragment_ViewBinding(TotalScoreFragment target, View source) {
    this.target = target;

    target.filterLayoutStart = Utils.findRequiredViewAsType(source, R.id.filter_layout_start, "field 'filterLayoutStart'", PopupViewFilterLayout.class);
    target.filterLayoutEnd = Utils.findRequiredViewAsType(source, R.id.filter_layout_end, "field 'filterLayoutEnd'", PopupViewFilterLayout.class);
    target.barChartTenderScore = Utils.findRequiredViewAsType(source, R.id.bar_chart_tender_score, "field 'barChartTenderScore'", BarChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.barChartStructuralScore = Utils.findRequiredViewAsType(source, R.id.bar_chart_structural_score, "field 'barChartStructuralScore'", BarChart.class);
  }

  @Override
  public void unbind() {
    TotalScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they must not be used
    // after unbind.
    target.filterLayoutStart = null;
    target.filterLayoutEnd = null;
    target.barChartTenderScore = null;
    target.tvUnit = null;
    target.barChartStructuralScore = null;
  }
}
