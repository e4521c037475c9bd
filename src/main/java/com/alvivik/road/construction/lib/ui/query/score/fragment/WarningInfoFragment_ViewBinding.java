/*
 * Binds the views of WarningInfoFragment's layout into that fragment's fields and clears them
 * again. The constructor looks up each view by id under the given root view and stores it in the
 * matching fragment field: five filter layouts, a scroll view, a pie chart and a line chart, text
 * labels, and a no-data block. unbind() must run once after the constructor. It drops the fragment
 * reference and sets every field back to null, so the fragment no longer holds views from the
 * released layout.
 */
package com.alvivik.road.construction.lib.ui.query.score.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;

public class WarningInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value means the bindings are
   * already cleared.
   */
  private WarningInfoFragment target;

  public WarningInfoFragment_ViewBinding(WarningInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
    target.filterLayoutStructuralLayer = Utils.findRequiredViewAsType(source, R.id.filter_layout_structural_layer, "field 'filterLayoutStructuralLayer'", PopupViewFilterLayout.class);
    target.filterLayoutStart = Utils.findRequiredViewAsType(source, R.id.filter_layout_start, "field 'filterLayoutStart'", PopupViewFilterLayout.class);
    target.filterLayoutEnd = Utils.findRequiredViewAsType(source, R.id.filter_layout_end, "field 'filterLayoutEnd'", PopupViewFilterLayout.class);
    target.filterLayoutWarningModule = Utils.findRequiredViewAsType(source, R.id.filter_layout_warning_module, "field 'filterLayoutWarningModule'", PopupViewFilterLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.pieChartWarningType = Utils.findRequiredViewAsType(source, R.id.pie_chart_warning_type, "field 'pieChartWarningType'", PieChart.class);
    target.tvShowWarningType = Utils.findRequiredViewAsType(source, R.id.tv_show_warning_type, "field 'tvShowWarningType'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.lineChartWarningType = Utils.findRequiredViewAsType(source, R.id.line_chart_warning_type, "field 'lineChartWarningType'", LineChart.class);
    target.layoutNoWarning = Utils.findRequiredViewAsType(source, R.id.layout_no_warning, "field 'layoutNoWarning'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The whole layout must contain all thirteen ids, since any missing one aborts the binding at
    // that lookup.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarningInfoFragment target = this.target;
    // Calling unbind() a second time fails here instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a failure below leaves this
    // binder marked as cleared.
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must stay in step when
    // views are added or removed.
    target.filterLayoutTender = null;
    target.filterLayoutStructuralLayer = null;
    target.filterLayoutStart = null;
    target.filterLayoutEnd = null;
    target.filterLayoutWarningModule = null;
    target.scrollView = null;
    target.pieChartWarningType = null;
    target.tvShowWarningType = null;
    target.tvUnit = null;
    target.lineChartWarningType = null;
    target.layoutNoWarning = null;
    target.tvNoData = null;
    target.imgNoData = null;
  }
}
