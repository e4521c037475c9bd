/*
 * Binds MixtureCompactionActivity's views. The constructor looks up each view by id in the source
 * view and stores it in the activity's package-private fields. It also connects the two tab
 * layouts and the confirm button to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling every field and removing those three listeners, and it may run only
 * once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class MixtureCompactionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and nulled there; that null is how a second unbind call is detected.
   */
  private MixtureCompactionActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLayoutCurrent;

  private View viewLayoutHistory;

  private View viewChooseBtnSure;

  public MixtureCompactionActivity_ViewBinding(MixtureCompactionActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MixtureCompactionActivity_ViewBinding(final MixtureCompactionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type. The
    // quoted text names the field or method in that error.
    target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'textListtab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    viewLayoutCurrent = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistory' and method 'onClick'");
    target.layoutHistory = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistory'", LinearLayout.class);
    viewLayoutHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_analyse_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);
    target.formStart = Utils.findRequiredViewAsType(source, R.id.form_date_start, "field 'formStart'", FormActionLayout.class);
    target.formEnd = Utils.findRequiredViewAsType(source, R.id.form_date_end, "field 'formEnd'", FormActionLayout.class);
    target.formChooseTender = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChooseTender'", FormActionLayout.class);
    target.formChooseStructuralLayer = Utils.findRequiredViewAsType(source, R.id.form_choose_structural_layer, "field 'formChooseStructuralLayer'", FormActionLayout.class);
    target.formChooseMaterialType = Utils.findRequiredViewAsType(source, R.id.form_choose_material_type, "field 'formChooseMaterialType'", FormActionLayout.class);
    target.formChooseRollingType = Utils.findRequiredViewAsType(source, R.id.form_choose_rolling_type, "field 'formChooseRollingType'", FormActionLayout.class);
    // The confirm button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    viewChooseBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MixtureCompactionActivity target = this.target;
    // A second unbind fails here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textListtab = null;
    target.layoutCurrent = null;
    target.layoutHistory = null;
    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.dispatchViewPager = null;
    target.formDate = null;
    target.formStart = null;
    target.formEnd = null;
    target.formChooseTender = null;
    target.formChooseStructuralLayer = null;
    target.formChooseMaterialType = null;
    target.formChooseRollingType = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    viewLayoutCurrent.setOnClickListener(null);
    viewLayoutCurrent = null;
    viewLayoutHistory.setOnClickListener(null);
    viewLayoutHistory = null;
    viewChooseBtnSure.setOnClickListener(null);
    viewChooseBtnSure = null;
  }
}
