/*
 * Assigns the activity's recyclerView from the view with id recycler_list, looked up under the
 * window's decor view or under a given root view, and clears the field on unbind; Butterknife's
 * findRequiredViewAsType throws if the view is missing or has the wrong type.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MixtureTransportListActivity_ViewBinding implements Unbinder {
  private MixtureTransportListActivity target;

  public MixtureTransportListActivity_ViewBinding(MixtureTransportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MixtureTransportListActivity_ViewBinding(MixtureTransportListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MixtureTransportListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
