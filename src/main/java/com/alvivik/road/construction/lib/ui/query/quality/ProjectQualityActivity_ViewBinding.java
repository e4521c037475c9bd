/*
 * ButterKnife binding for ProjectQualityActivity: it finds the tender filter, date label and
 * report list by id in a root view and assigns them to the activity, failing if a view is missing
 * or of another type. The one-argument constructor uses the window's decor view as root. unbind
 * nulls the three fields and clears its target.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProjectQualityActivity_ViewBinding implements Unbinder {
  private ProjectQualityActivity target;

  public ProjectQualityActivity_ViewBinding(ProjectQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectQualityActivity_ViewBinding(ProjectQualityActivity target, View source) {
    this.target = target;

    target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectQualityActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLayoutTender = null;
    target.tvSelectDate = null;
    target.recyclerView = null;
  }
}
