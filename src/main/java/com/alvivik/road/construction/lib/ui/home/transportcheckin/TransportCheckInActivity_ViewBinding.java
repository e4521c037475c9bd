/*
 * Connects a TransportCheckInActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also wires three buttons so their
 * clicks reach the activity's shared onClick handler. unbind later reverses all of it, clearing
 * the activity's view fields and the click listeners. The one-argument constructor searches the
 * window's decor view, so the activity's content must be set first.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class TransportCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TransportCheckInActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvAddItemView;
  private View tvResetView;
  private View tvSaveView;

  public TransportCheckInActivity_ViewBinding(TransportCheckInActivity target) {
    // Uses the whole window's decor view as the search root, so every id below must exist in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public TransportCheckInActivity_ViewBinding(final TransportCheckInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.formChooseProduceDate = Utils.findRequiredViewAsType(source, R.id.form_choose_produce_date, "field 'formChooseProduceDate'", FormActionLayout.class);
    target.formChoosePlate = Utils.findRequiredViewAsType(source, R.id.form_choose_plate, "field 'formChoosePlate'", FormActionLayout.class);
    target.formChooseCompany = Utils.findRequiredViewAsType(source, R.id.form_choose_company, "field 'formChooseCompany'", FormActionLayout.class);
    target.formChooseDestination = Utils.findRequiredViewAsType(source, R.id.form_choose_destination, "field 'formChooseDestination'", FormActionLayout.class);
    target.formTransportTotal = Utils.findRequiredViewAsType(source, R.id.form_transport_total, "field 'formTransportTotal'", FormActionLayout.class);
    target.formSampleNumber = Utils.findRequiredViewAsType(source, R.id.form_sample_number, "field 'formSampleNumber'", FormActionLayout.class);
    target.mOptionlqtype = Utils.findRequiredViewAsType(source, R.id.re_option_lq_type, "field 'mOptionlqtype'", FormActionLayout.class);
    target.mOptionlqxh = Utils.findRequiredViewAsType(source, R.id.re_option_lq_xh, "field 'mOptionlqxh'", FormActionLayout.class);
    target.mOptionlqge = Utils.findRequiredViewAsType(source, R.id.re_option_lq_ge, "field 'mOptionlqge'", FormActionLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_add_item, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.tv_submitter, "field 'tvSubmitter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_item, "method 'onClick'");
    tvAddItemView = view;
    // All three buttons route to the same target.onClick, which must tell them apart by the view's
    // id; the debouncing listener drops rapid repeat clicks.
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
    TransportCheckInActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.scrollView = null;
    target.tvProjectName = null;
    target.formChooseProduceDate = null;
    target.formChoosePlate = null;
    target.formChooseCompany = null;
    target.formChooseDestination = null;
    target.formTransportTotal = null;
    target.formSampleNumber = null;
    target.mOptionlqtype = null;
    target.mOptionlqxh = null;
    target.mOptionlqge = null;
    target.recyclerView = null;
    target.tvSubmitter = null;

    tvAddItemView.setOnClickListener(null);
    tvAddItemView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
