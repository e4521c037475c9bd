/*
 * Looks up the three views of ProjectSgrbActivity by id inside a source view, by default the
 * window's decor view, and stores them in the activity's fields; unbind clears those fields again.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProjectSgrbActivity_ViewBinding implements Unbinder {
  private ProjectSgrbActivity target;

  @UiThread
  public ProjectSgrbActivity_ViewBinding(ProjectSgrbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSgrbActivity_ViewBinding(ProjectSgrbActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, so the
    // layout must contain all three.
    target.layoutStartDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_start_date, "field 'layoutStartDate'", PopupViewFilterLayout.class);
    target.layoutEndDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_end_date, "field 'layoutEndDate'", PopupViewFilterLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSgrbActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStartDate = null;
    target.layoutEndDate = null;
    target.recyclerView = null;
  }
}
