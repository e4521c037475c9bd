/*
 * Binds TempClockActivity's views. The constructor assigns the required super_recycle view to
 * recyclerView and wires iv_add to onClick through a DebouncingOnClickListener, keeping that view
 * so unbind can detach it. The one-argument constructor binds against the window's decor view.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class TempClockActivity_ViewBinding implements Unbinder {
  private TempClockActivity target;

  private View view2131427987;

  @UiThread
  public TempClockActivity_ViewBinding(TempClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempClockActivity_ViewBinding(final TempClockActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle, "field 'recyclerView'", SuperSwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131427987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempClockActivity target = this.target;
    // Because target is cleared just below, a second call to unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's field so it no longer holds the view after unbinding.
    target.recyclerView = null;

    view2131427987.setOnClickListener(null);
    view2131427987 = null;
  }
}
