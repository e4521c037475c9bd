/*
 * Connects the five annotated view fields of CheckActivity to views found by id and clears them
 * again on unbind. The ids here must match the @BindView ids in the activity.
 */
package com.alvivik.road.construction.lib.ui.home.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // The one-argument form searches the whole window through its decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // its message. popEndDate is taken from pop_layout_material.
    target.popTender = Utils.findRequiredViewAsType(source, R.id.pop_layout_tender, "field 'popTender'", PopupViewFilterLayout.class);
    target.popStartDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_date, "field 'popStartDate'", PopupViewFilterLayout.class);
    target.popEndDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_material, "field 'popEndDate'", PopupViewFilterLayout.class);
    target.popMore = Utils.findRequiredViewAsType(source, R.id.pop_layout_more, "field 'popMore'", PopupViewFilterLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycler_msg_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A second unbind throws instead of doing nothing. After the first, the activity's bound
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popTender = null;
    target.popStartDate = null;
    target.popEndDate = null;
    target.popMore = null;
    target.recyclerView = null;
  }
}
