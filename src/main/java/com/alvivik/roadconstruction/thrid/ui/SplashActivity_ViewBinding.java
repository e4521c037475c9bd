/*
 * Binds the splash screen's views and click handler. It finds `img` and the view stub by id and
 * wires the skip view to `onBindClick` through a debouncing listener. `unbind` reverses all of
 * this exactly once.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.roadconstruction.thrid.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvJumpOverView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the ids can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_guide, "field 'viewStub'", ViewStub.class);
    // A required lookup fails with an exception if the layout lacks this id, instead of leaving a
    // null.
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "method 'onBindClick'");
    tvJumpOverView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls `onBindClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling `unbind` a second time fails because `target` was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.viewStub = null;

    // Removing the listener drops the inner class's reference back to the activity.
    tvJumpOverView.setOnClickListener(null);
    tvJumpOverView = null;
  }
}
