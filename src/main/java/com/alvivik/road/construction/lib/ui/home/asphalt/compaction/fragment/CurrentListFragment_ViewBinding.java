/*
 * Finds the fragment's single list view, a SuperRecyclerView with id recycler_view_list, in the
 * given root view and assigns it to recyclerViewList. unbind() clears that field and can run only
 * once; a second call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CurrentListFragment_ViewBinding implements Unbinder {
  private CurrentListFragment target;

  public CurrentListFragment_ViewBinding(CurrentListFragment target, View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrentListFragment target = this.target;
    // The null check works because the target field is cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
  }
}
