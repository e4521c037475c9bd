/*
 * Assigns MixtureTransInputActivity's view fields from the views with matching ids, each lookup
 * failing if the view is absent or of the wrong type, and routes taps on tv_reset and tv_save to
 * the activity's onClick. The one-argument constructor uses the window's decor view as the lookup
 * root. unbind nulls every field and detaches both click listeners, and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class MixtureTransInputActivity_ViewBinding implements Unbinder {
  private MixtureTransInputActivity target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View tvResetView;
  private View tvSaveView;

  public MixtureTransInputActivity_ViewBinding(MixtureTransInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MixtureTransInputActivity_ViewBinding(final MixtureTransInputActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvStartTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_start_transport_time, "field 'tvStartTransportTime'", TextView.class);
    target.tvMaterialType = Utils.findRequiredViewAsType(source, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    target.formArriveTime = Utils.findRequiredViewAsType(source, R.id.form_arrive_time, "field 'formArriveTime'", FormActionLayout.class);
    target.formArriveTemp = Utils.findRequiredViewAsType(source, R.id.form_arrive_temp, "field 'formArriveTemp'", FormActionLayout.class);
    target.formChooseUpOrDown = Utils.findRequiredViewAsType(source, R.id.form_choose_up_or_down, "field 'formChooseUpOrDown'", FormActionLayout.class);
    target.formChooseLane = Utils.findRequiredViewAsType(source, R.id.form_choose_lane, "field 'formChooseLane'", FormActionLayout.class);
    target.formPersonInCharge = Utils.findRequiredViewAsType(source, R.id.form_person_in_charge, "field 'formPersonInCharge'", FormActionLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    // A debouncing listener suppresses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MixtureTransInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a later unbind throw instead of running again.
    this.target = null;

    target.scrollView = null;
    target.tvPlate = null;
    target.tvStartTransportTime = null;
    target.tvMaterialType = null;
    target.formArriveTime = null;
    target.formArriveTemp = null;
    target.formChooseUpOrDown = null;
    target.formChooseLane = null;
    target.formPersonInCharge = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
