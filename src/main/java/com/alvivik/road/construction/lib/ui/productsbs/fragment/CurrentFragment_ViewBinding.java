/*
 * Looks up six views in an inflated layout by resource id and stores each one, cast to its widget
 * type, in a field of the given CurrentFragment, then clears those fields on unbind. Every lookup
 * is required, so a layout missing any of the ids fails during construction instead of leaving a
 * null field. unbind may run only once, because it forgets the fragment before clearing.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CurrentFragment_ViewBinding implements Unbinder {
  private CurrentFragment target;

  public CurrentFragment_ViewBinding(CurrentFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_current_day, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.curGroupLayout = Utils.findRequiredViewAsType(source, R.id.lin_cur_group, "field 'curGroupLayout'", LinearLayout.class);
    target.barChartransTotal = Utils.findRequiredViewAsType(source, R.id.barchart_trans_total, "field 'barChartransTotal'", BarChart.class);
    target.barChartConsume = Utils.findRequiredViewAsType(source, R.id.barchart_consume, "field 'barChartConsume'", BarChart.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.text_chart_head, "field 'textHead'", TextView.class);
    target.textConsume = Utils.findRequiredViewAsType(source, R.id.text_chart_consume, "field 'textConsume'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentFragment target = this.target;
    // The target was nulled by an earlier call, so a repeated unbind is reported instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.curGroupLayout = null;
    target.barChartransTotal = null;
    target.barChartConsume = null;
    target.textHead = null;
    target.textConsume = null;
  }
}
