/*
 * Binds the four chart views of a MixtureTransportCountFragment from a root view when constructed,
 * and clears them again in unbind. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.ChartTitleLayout;

public class MixtureTransportCountFragment_ViewBinding implements Unbinder {
  private MixtureTransportCountFragment target;

  public MixtureTransportCountFragment_ViewBinding(MixtureTransportCountFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleLayoutTop = Utils.findRequiredViewAsType(source, R.id.title_layout_top, "field 'titleLayoutTop'", ChartTitleLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.titleLayoutBottom = Utils.findRequiredViewAsType(source, R.id.title_layout_bottom, "field 'titleLayoutBottom'", ChartTitleLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    MixtureTransportCountFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment's fields are nulled
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutTop = null;
    target.barChart = null;
    target.titleLayoutBottom = null;
    target.lineChart = null;
  }
}
