/*
 * Wires the daily plan editing screen's views into fields of an EditDailyPlanActivity, routes four
 * buttons to its single onClick, and later undoes that wiring. The constructor looks up each view
 * by resource id under a root view and stores it on the activity. It also keeps the four clickable
 * views in its own fields. unbind then clears the activity's fields and detaches the listeners
 * from those kept views. It may run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EditDailyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the binding as already released.
   */
  private EditDailyPlanActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners; apart from the save
   * button, none of these views has a field on the activity.
   */
  private View tvSaveView;
  private View tvReferenceView;
  private View tvAddItemView;
  private View tvResetView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window; the layout must already be set.
   */
  public EditDailyPlanActivity_ViewBinding(EditDailyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDailyPlanActivity_ViewBinding(final EditDailyPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type, naming the
    // field in the message. A layout missing any of these views therefore fails at bind time
    // rather than later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.formChooseTender = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChooseTender'", FormActionLayout.class);
    target.formChooseProtectSolution = Utils.findRequiredViewAsType(source, R.id.form_choose_protect_solution, "field 'formChooseProtectSolution'", FormActionLayout.class);
    target.formChooseStartDate = Utils.findRequiredViewAsType(source, R.id.form_choose_start_date, "field 'formChooseStartDate'", FormActionLayout.class);
    target.formChooseEndDate = Utils.findRequiredViewAsType(source, R.id.form_choose_end_date, "field 'formChooseEndDate'", FormActionLayout.class);
    target.formProductTotal = Utils.findRequiredViewAsType(source, R.id.form_product_total, "field 'formProductTotal'", FormActionLayout.class);
    target.formStartPileNo = Utils.findRequiredViewAsType(source, R.id.form_start_pile_no, "field 'formStartPileNo'", FormActionLayout.class);
    target.formEndPileNo = Utils.findRequiredViewAsType(source, R.id.form_end_pile_no, "field 'formEndPileNo'", FormActionLayout.class);
    target.formProtectMileTotal = Utils.findRequiredViewAsType(source, R.id.form_protect_mile_total, "field 'formProtectMileTotal'", FormActionLayout.class);
    target.formChooseUpOrDown = Utils.findRequiredViewAsType(source, R.id.form_choose_up_or_down, "field 'formChooseUpOrDown'", FormActionLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_item, "field 'recyclerView'", SuperRecyclerView.class);
    target.formChooseLane = Utils.findRequiredViewAsType(source, R.id.form_choose_lane, "field 'formChooseLane'", FormActionLayout.class);
    target.formSteelWheelNum = Utils.findRequiredViewAsType(source, R.id.form_steel_wheel_num, "field 'formSteelWheelNum'", FormActionLayout.class);
    target.formRubberWheelNum = Utils.findRequiredViewAsType(source, R.id.form_rubber_wheel_num, "field 'formRubberWheelNum'", FormActionLayout.class);
    target.formPaverNum = Utils.findRequiredViewAsType(source, R.id.form_paver_num, "field 'formPaverNum'", FormActionLayout.class);
    target.formChoosePersonInCharge = Utils.findRequiredViewAsType(source, R.id.form_choose_person_in_charge, "field 'formChoosePersonInCharge'", FormActionLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The save button is both stored on the activity and given a listener, so it is first found
    // untyped and then cast separately; the cast fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // All four buttons share the activity's one onClick, which must tell them apart by view id;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reference, add-item and reset get listeners only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_reference, "method 'onClick'");
    tvReferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_item, "method 'onClick'");
    tvAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDailyPlanActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    // After unbind, the activity's view fields are null, so activity code must not touch them.
    target.scrollView = null;
    target.formChooseTender = null;
    target.formChooseProtectSolution = null;
    target.formChooseStartDate = null;
    target.formChooseEndDate = null;
    target.formProductTotal = null;
    target.formStartPileNo = null;
    target.formEndPileNo = null;
    target.formProtectMileTotal = null;
    target.formChooseUpOrDown = null;
    target.recyclerView = null;
    target.formChooseLane = null;
    target.formSteelWheelNum = null;
    target.formRubberWheelNum = null;
    target.formPaverNum = null;
    target.formChoosePersonInCharge = null;
    target.etDesc = null;
    target.tvSave = null;

    // The listeners capture the activity, so removing them stops the views from referencing it.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvReferenceView.setOnClickListener(null);
    tvReferenceView = null;
    tvAddItemView.setOnClickListener(null);
    tvAddItemView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
