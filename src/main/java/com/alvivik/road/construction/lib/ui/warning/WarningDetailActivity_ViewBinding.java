/*
 * Assigns the views of WarningDetailActivity: a recycler view, two SyncHorizontalScrollView
 * instances for title and content, the header, footer, submit, empty and recur layouts, and a
 * submit button. No listeners are attached, so unbind only guards against repeat use and sets the
 * nine fields to null.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarningDetailActivity_ViewBinding implements Unbinder {
  private WarningDetailActivity target;

  public WarningDetailActivity_ViewBinding(WarningDetailActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WarningDetailActivity_ViewBinding(WarningDetailActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_yj_accident, "field 'superRecyclerView'", SuperRecyclerView.class);
    // The title and content scroll views are bound as separate instances; this class only assigns
    // them and links nothing.
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.title_horsv, "field 'sTitle'", SyncHorizontalScrollView.class);
    target.sContent = Utils.findRequiredViewAsType(source, R.id.content_horsv, "field 'sContent'", SyncHorizontalScrollView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_title_warn, "field 'layoutHead'", LinearLayout.class);
    target.layoutFoot = Utils.findRequiredViewAsType(source, R.id.layout_foot_warn, "field 'layoutFoot'", LinearLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.lin_submit_layout, "field 'submitLayout'", LinearLayout.class);
    // The view is requested as a Button, so this layout must hold a Button under
    // btn_deal_with_submit. WarnStateActivity's binding uses the same id, but each lookup searches
    // only its own source view.
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.btn_deal_with_submit, "field 'textSubmit'", Button.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.lin_list_empty, "field 'emptyLayout'", LinearLayout.class);
    target.recurLayout = Utils.findRequiredViewAsType(source, R.id.layout_yj_recur, "field 'recurLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WarningDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.sTitle = null;
    target.sContent = null;
    target.layoutHead = null;
    target.layoutFoot = null;
    target.submitLayout = null;
    target.textSubmit = null;
    target.emptyLayout = null;
    target.recurLayout = null;
  }
}
