/*
 * Butter Knife view binding for ACurrentDayAnalyseFragment. The constructor finds the required
 * RecyclerView by id in the source view and stores it in the fragment's recyclerViewLayout field,
 * and unbind sets that field back to null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ACurrentDayAnalyseFragment_ViewBinding implements Unbinder {
  private ACurrentDayAnalyseFragment target;

  public ACurrentDayAnalyseFragment_ViewBinding(ACurrentDayAnalyseFragment target, View source) {
    this.target = target;

    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'recyclerViewLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ACurrentDayAnalyseFragment target = this.target;
    // Each binding can be unbound once. The target is dropped right after this check, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLayout = null;
  }
}
