/*
 * Connects FontConstrClockActivity's recyclerView field to the view with id recycler_list and
 * clears it again. The one-argument constructor looks the view up in the activity window's decor
 * view. After unbind the target is null, so a second unbind throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FontConstrClockActivity_ViewBinding implements Unbinder {
  private FontConstrClockActivity target;

  @UiThread
  public FontConstrClockActivity_ViewBinding(FontConstrClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontConstrClockActivity_ViewBinding(FontConstrClockActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontConstrClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
