/*
 * Looks up the expandable list and the recycler view in the activity's layout and assigns them to
 * its fields, then sets both fields to null on unbind.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class MatchineArrangeActivity_ViewBinding implements Unbinder {
  private MatchineArrangeActivity target;

  public MatchineArrangeActivity_ViewBinding(MatchineArrangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchineArrangeActivity_ViewBinding(MatchineArrangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the field.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view,
        "field 'expandableListView'", ExpandableListView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycleview_matchine,
        "field 'superRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchineArrangeActivity target = this.target;
    // Target is cleared before the fields, so any later unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.superRecyclerView = null;
  }
}
