/*
 * Connects LqStationClockActivity to its layout. The constructor looks up five required views by
 * id, stores them in the activity's fields, and routes clicks on the reset and submit buttons to
 * the activity's onClick. The two button views are kept here so unbind can detach their listeners.
 * Unbind also clears every activity field it set, so the activity stops referencing those views.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.OptionLayout;
import com.alvivik.road.construction.lib.ui.view.form.FormActionAddLayout;

public class LqStationClockActivity_ViewBinding implements Unbinder {
  private LqStationClockActivity target;

  /**
   * Kept only so unbind can remove the click listener. Both buttons call the same target.onClick,
   * which has to tell them apart by view id.
   */
  private View btnResetView;
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LqStationClockActivity_ViewBinding(LqStationClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LqStationClockActivity_ViewBinding(final LqStationClockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is of another type; the
    // quoted text names the field in that error.
    target.textShowPname = Utils.findRequiredViewAsType(source, R.id.text_show_pname, "field 'textShowPname'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.addImagLayout = Utils.findRequiredViewAsType(source, R.id.add_deal_img, "field 'addImagLayout'", FormActionAddLayout.class);
    target.optionGys = Utils.findRequiredViewAsType(source, R.id.opt_report_startp, "field 'optionGys'", OptionLayout.class);
    target.textSubmitPerson = Utils.findRequiredViewAsType(source, R.id.text_submit_sm, "field 'textSubmitPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnResetView = view;
    // DebouncingOnClickListener ignores taps that follow each other in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LqStationClockActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShowPname = null;
    target.etDesc = null;
    target.addImagLayout = null;
    target.optionGys = null;
    target.textSubmitPerson = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
