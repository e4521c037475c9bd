/*
 * Binds the fragment's popup view and releases it. The constructor finds the view by id under
 * source and stores it on the fragment, and unbind clears that field again.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;

public class CompactionChartFragment_ViewBinding implements Unbinder {
  private CompactionChartFragment target;

  public CompactionChartFragment_ViewBinding(CompactionChartFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PopupViewLayout. The quoted field name is
    // used in that error.
    target.popupViewItemLayout = Utils.findRequiredViewAsType(source, R.id.popup_view_item, "field 'popupViewItemLayout'", PopupViewLayout.class);
  }

  @Override
  public void unbind() {
    CompactionChartFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupViewItemLayout = null;
  }
}
