/*
 * Finds the required list view with id recycler in the fragment's layout, stores it in
 * superRecyclerView, and clears that field on unbind. Construction fails if the id is absent, and
 * a second unbind throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.query;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class IntegrateQueryFragment_ViewBinding implements Unbinder {
  private IntegrateQueryFragment target;

  public IntegrateQueryFragment_ViewBinding(IntegrateQueryFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegrateQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
