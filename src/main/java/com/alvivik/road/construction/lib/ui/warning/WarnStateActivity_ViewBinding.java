/*
 * Assigns WarnStateActivity's recycler view, two layouts and three buttons from its layout by id,
 * and sets them to null on unbind. No click listeners are set here, so it keeps no view references
 * of its own.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarnStateActivity_ViewBinding implements Unbinder {
  private WarnStateActivity target;

  public WarnStateActivity_ViewBinding(WarnStateActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws, naming the field, if the id is missing or the view has
   * another type, so the layout must contain all six ids with matching types.
   */
  public WarnStateActivity_ViewBinding(WarnStateActivity target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_bottom_progress, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.lin_submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.resubmitLayout = Utils.findRequiredViewAsType(source, R.id.lin_resubmit_layout, "field 'resubmitLayout'", LinearLayout.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_deal_with_submit, "field 'buttonSubmit'", Button.class);
    target.buttonPass = Utils.findRequiredViewAsType(source, R.id.btn_pass_sh, "field 'buttonPass'", Button.class);
    target.buttonResubmit = Utils.findRequiredViewAsType(source, R.id.btn_re_submit, "field 'buttonResubmit'", Button.class);
  }

  @Override
  public void unbind() {
    WarnStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.superRecyclerView = null;
    target.submitLayout = null;
    target.resubmitLayout = null;
    target.buttonSubmit = null;
    target.buttonPass = null;
    target.buttonResubmit = null;
  }
}
