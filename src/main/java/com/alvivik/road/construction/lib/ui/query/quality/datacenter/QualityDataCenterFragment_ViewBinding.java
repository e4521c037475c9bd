/*
 * Assigns QualityDataCenterFragment's list view from the inflated layout by id and clears it in
 * unbind. Binding throws if the view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QualityDataCenterFragment_ViewBinding implements Unbinder {
  private QualityDataCenterFragment target;

  public QualityDataCenterFragment_ViewBinding(QualityDataCenterFragment target, View source) {
    this.target = target;

    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewDetail'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    QualityDataCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the guard above.
    this.target = null;

    target.recyclerViewDetail = null;
  }
}
