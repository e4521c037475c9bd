/*
 * Assigns the three views that DealWithSuggestActivity uses in init from its layout, failing with
 * the field's name if an id is missing or the view has the wrong type; unbind clears them and may
 * run only once.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DealWithSuggestActivity_ViewBinding implements Unbinder {
  private DealWithSuggestActivity target;

  public DealWithSuggestActivity_ViewBinding(DealWithSuggestActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DealWithSuggestActivity_ViewBinding(DealWithSuggestActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superrecycle_suggest, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.lin_submit_layout, "field 'submit'", LinearLayout.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_experise_subm, "field 'textSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DealWithSuggestActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.submit = null;
    target.textSubmit = null;
  }
}
