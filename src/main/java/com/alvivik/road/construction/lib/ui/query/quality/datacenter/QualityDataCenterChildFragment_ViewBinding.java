/*
 * Assigns QualityDataCenterChildFragment's list view and radar chart from the inflated layout by
 * id, and clears them again in unbind. The constructor throws if either required view is missing
 * or has the wrong type. A second unbind call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.chart.RadarChartView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QualityDataCenterChildFragment_ViewBinding implements Unbinder {
  private QualityDataCenterChildFragment target;

  public QualityDataCenterChildFragment_ViewBinding(QualityDataCenterChildFragment target,
      View source) {
    this.target = target;

    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewDetail'", SuperRecyclerView.class);
    target.radarChartView = Utils.findRequiredViewAsType(source, R.id.radar_chart_view, "field 'radarChartView'", RadarChartView.class);
  }

  @Override
  public void unbind() {
    QualityDataCenterChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.recyclerViewDetail = null;
    target.radarChartView = null;
  }
}
