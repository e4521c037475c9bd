/*
 * Binds the views of a ProgramInputFragment layout to the fragment's fields through ButterKnife's
 * Utils lookups, and routes clicks on the add-item view to the fragment's onClick. unbind later
 * clears those fields and detaches the listener. The constructor needs the fragment's root view to
 * exist already, and unbind may run only once.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProgramInputFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared, so a second unbind
   * throws.
   */
  private ProgramInputFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvAddItem;

  public ProgramInputFragment_ViewBinding(final ProgramInputFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class, so a layout change fails at bind time rather than later.
    target.formChooseProtectSolution = Utils.findRequiredViewAsType(source, R.id.form_choose_protect_solution, "field 'formChooseProtectSolution'", FormActionLayout.class);
    target.formChooseLane = Utils.findRequiredViewAsType(source, R.id.form_choose_lane, "field 'formChooseLane'", FormActionLayout.class);
    target.formStartPileNo = Utils.findRequiredViewAsType(source, R.id.form_start_pile_no, "field 'formStartPileNo'", FormActionLayout.class);
    target.formEndPileNo = Utils.findRequiredViewAsType(source, R.id.form_end_pile_no, "field 'formEndPileNo'", FormActionLayout.class);
    target.formProtectMileTotal = Utils.findRequiredViewAsType(source, R.id.form_protect_mile_total, "field 'formProtectMileTotal'", FormActionLayout.class);
    target.formChooseUpOrDown = Utils.findRequiredViewAsType(source, R.id.form_choose_up_or_down, "field 'formChooseUpOrDown'", FormActionLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_item, "field 'recyclerView'", SuperRecyclerView.class);
    target.formProductTotal = Utils.findRequiredViewAsType(source, R.id.form_product_total, "field 'formProductTotal'", FormActionLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_item, "method 'onClick'");
    tvAddItem = view;
    // The debouncing listener suppresses rapid repeat clicks, so the fragment's onClick runs once
    // for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated call fail at the check above.
    this.target = null;

    target.formChooseProtectSolution = null;
    target.formChooseLane = null;
    target.formStartPileNo = null;
    target.formEndPileNo = null;
    target.formProtectMileTotal = null;
    target.formChooseUpOrDown = null;
    target.recyclerView = null;
    target.formProductTotal = null;

    tvAddItem.setOnClickListener(null);
    tvAddItem = null;
  }
}
