/*
 * Connects ClockDetailActivity's viewPager field to the view with id clock_viewpager and releases
 * it again. The one-argument constructor searches the activity window's decor view. unbind clears
 * both the target and the field, so a second call throws IllegalStateException because target is
 * already null.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class ClockDetailActivity_ViewBinding implements Unbinder {
  private ClockDetailActivity target;

  @UiThread
  public ClockDetailActivity_ViewBinding(ClockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockDetailActivity_ViewBinding(ClockDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.clock_viewpager, "field 'viewPager'", DispatchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
