/*
 * Binds WarningListFragment's recycler view into its field and clears it once on unbind().
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarningListFragment_ViewBinding implements Unbinder {
  private WarningListFragment target;

  public WarningListFragment_ViewBinding(WarningListFragment target, View source) {
    this.target = target;

    // Throws naming 'warningListRecyclerView' if the layout lacks that id or holds another view
    // type.
    target.warningListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'warningListRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    WarningListFragment target = this.target;
    // Guards against a second unbind(), which would otherwise act on a cleared binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningListRecyclerView = null;
  }
}
