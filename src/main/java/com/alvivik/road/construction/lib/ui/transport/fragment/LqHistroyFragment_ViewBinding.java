/*
 * ButterKnife binding that fills LqHistroyFragment.superRecyclerView from the inflated view and
 * nulls it again on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class LqHistroyFragment_ViewBinding implements Unbinder {
  private LqHistroyFragment target;

  @UiThread
  public LqHistroyFragment_ViewBinding(LqHistroyFragment target, View source) {
    this.target = target;

    // Throws if super_recycle_lq_his is missing or is not a SuperRecyclerView, so the fragment can
    // use the field without a null check.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_lq_his, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LqHistroyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
