/*
 * Wires the SuperRecyclerView with id recycler_wait_deal into WaitDealListActivity's
 * superRecyclerView field through ButterKnife's Unbinder; unbind clears the field and may run only
 * once.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WaitDealListActivity_ViewBinding implements Unbinder {
  private WaitDealListActivity target;

  @UiThread
  public WaitDealListActivity_ViewBinding(WaitDealListActivity target) {
    // Searches from the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDealListActivity_ViewBinding(WaitDealListActivity target, View source) {
    this.target = target;

    // Fails if recycler_wait_deal is missing; the activity's initRecycle uses this field directly.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_wait_deal, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
