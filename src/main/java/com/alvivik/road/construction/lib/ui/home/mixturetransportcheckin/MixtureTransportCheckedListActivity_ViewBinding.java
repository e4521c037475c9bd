/*
 * Binds the date row, date label and recycler view of MixtureTransportCheckedListActivity to their
 * layout ids, looked up under the window's decor view. On unbind it nulls those fields so the
 * activity no longer holds the views.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MixtureTransportCheckedListActivity_ViewBinding implements Unbinder {
  private MixtureTransportCheckedListActivity target;

  @UiThread
  public MixtureTransportCheckedListActivity_ViewBinding(MixtureTransportCheckedListActivity target) {
    // Binding from the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixtureTransportCheckedListActivity_ViewBinding(MixtureTransportCheckedListActivity target,
      View source) {
    this.target = target;

    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    // Each lookup requires the view to exist with the stated type; the description string names
    // the field in the error raised otherwise.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MixtureTransportCheckedListActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDate = null;
    target.tvSelectDate = null;
    target.recyclerView = null;
  }
}
