/*
 * Wires the SuperRecyclerView with id recycler_list into a ToHandleWarningListActivity's
 * recyclerView field through ButterKnife's Unbinder; unbind later drops that reference and may run
 * only once.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ToHandleWarningListActivity_ViewBinding implements Unbinder {
  private ToHandleWarningListActivity target;

  @UiThread
  public ToHandleWarningListActivity_ViewBinding(ToHandleWarningListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToHandleWarningListActivity_ViewBinding(ToHandleWarningListActivity target, View source) {
    this.target = target;

    // Fails if recycler_list is absent or is not a SuperRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToHandleWarningListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
