/*
 * Binds EnvironmentManagerActivity. It stores the required SuperRecyclerView in the activity and
 * sends clicks on rel_title_back to the activity's onClick, keeping that view so unbind can remove
 * the listener. unbind clears the field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EnvironmentManagerActivity_ViewBinding implements Unbinder {
  private EnvironmentManagerActivity target;

  private View view2131428441;

  @UiThread
  public EnvironmentManagerActivity_ViewBinding(EnvironmentManagerActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentManagerActivity_ViewBinding(final EnvironmentManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_weather, "field 'superRecyclerView'", SuperRecyclerView.class);
    // The back view is used only for clicks, so it has no field in the activity and needs no cast.
    view = Utils.findRequiredView(source, R.id.rel_title_back, "method 'onClick'");
    view2131428441 = view;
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
    EnvironmentManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    view2131428441.setOnClickListener(null);
    view2131428441 = null;
  }
}
