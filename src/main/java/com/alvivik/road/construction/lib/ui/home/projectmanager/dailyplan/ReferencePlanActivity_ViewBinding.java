/*
 * Binds ReferencePlanActivity's list view and routes its confirm button to the activity's onClick.
 * It keeps the button so unbind can later remove the listener and clear the field; unbind throws
 * if called twice.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ReferencePlanActivity_ViewBinding implements Unbinder {
  private ReferencePlanActivity target;

  private View btnSureView;

  public ReferencePlanActivity_ViewBinding(ReferencePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferencePlanActivity_ViewBinding(final ReferencePlanActivity target, View source) {
    this.target = target;

    target.recyclerViewReferencePlan = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewReferencePlan'", SuperRecyclerView.class);
    // Throws if the layout lacks this id; the button has no field on the activity, so only this
    // binding holds it.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferencePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewReferencePlan = null;

    // Detaching the listener drops its reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
