/*
 * Binds TempClockAddActivity's views by id and routes clicks on the scan, reset and submit views
 * to its onClick through debouncing listeners. The constructor fills the activity's fields from a
 * root view and fails if a required view is missing or has the wrong type. unbind nulls those
 * fields and detaches the three listeners, and it may run only once.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.OptionLayout;

public class TempClockAddActivity_ViewBinding implements Unbinder {
  private TempClockAddActivity target;

  private View ivScanView;

  private View tvResetView;

  private View tvSubmitView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TempClockAddActivity_ViewBinding(TempClockAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempClockAddActivity_ViewBinding(final TempClockAddActivity target, View source) {
    this.target = target;

    View view;
    target.optionCarNo = Utils.findRequiredViewAsType(source, R.id.opt_car_number, "field 'optionCarNo'", OptionLayout.class);
    target.optionBhz = Utils.findRequiredViewAsType(source, R.id.opt_bhz, "field 'optionBhz'", OptionLayout.class);
    target.optionSgcw = Utils.findRequiredViewAsType(source, R.id.opt_sgcw, "field 'optionSgcw'", OptionLayout.class);
    target.optionMaterial = Utils.findRequiredViewAsType(source, R.id.opt_material, "field 'optionMaterial'", OptionLayout.class);
    target.optionSn = Utils.findRequiredViewAsType(source, R.id.opt_sn, "field 'optionSn'", OptionLayout.class);
    // iv_scan is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Reset and submit have no fields; their views are kept only so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempClockAddActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionCarNo = null;
    target.optionBhz = null;
    target.optionSgcw = null;
    target.optionMaterial = null;
    target.optionSn = null;
    target.ivScan = null;
    target.tvDate = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
