/*
 * Binds ProjectWeekReportActivity's three filter layouts and its recycler list to views looked up
 * by id, and clears them again on unbind. The constructor must run after the activity's content
 * view is set, because every lookup is required and fails when the id is absent or has another
 * type.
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

public class ProjectWeekReportActivity_ViewBinding implements Unbinder {
  private ProjectWeekReportActivity target;

  @UiThread
  public ProjectWeekReportActivity_ViewBinding(ProjectWeekReportActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWeekReportActivity_ViewBinding(ProjectWeekReportActivity target, View source) {
    this.target = target;

    target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
    target.filterLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_start_date, "field 'filterLayoutStartDate'", PopupViewFilterLayout.class);
    target.filterLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.filter_layout_end_date, "field 'filterLayoutEndDate'", PopupViewFilterLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectWeekReportActivity target = this.target;
    // A second unbind throws instead of passing silently; the target reference is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLayoutTender = null;
    target.filterLayoutStartDate = null;
    target.filterLayoutEndDate = null;
    target.recyclerView = null;
  }
}
