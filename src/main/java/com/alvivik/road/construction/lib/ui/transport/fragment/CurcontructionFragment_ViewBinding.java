/*
 * ButterKnife binding for CurcontructionFragment. The constructor finds the two fields in the
 * inflated source view and gives ten views a debouncing click listener, each of which forwards to
 * target.onClick. Each of those ten views is kept in its own field so unbind can detach its
 * listener later. unbind clears everything and may run only once; a second call throws
 * IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class CurcontructionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is what marks the bindings as already cleared.
   */
  private CurcontructionFragment target;

  /**
   * This and the following view fields each keep one clicked view so unbind can remove its
   * listener.
   */
  private View view2131689781;

  private View view2131690263;

  private View view2131690265;

  private View view2131690266;

  private View view2131690267;

  private View view2131690268;

  private View view2131690269;

  private View view2131690270;

  private View view2131690271;

  private View view2131690272;

  @UiThread
  public CurcontructionFragment_ViewBinding(final CurcontructionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rel_play_controller is absent or is not a RelativeLayout.
    // The quoted text only feeds that error message.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.rel_play_controller, "field 'layout'", RelativeLayout.class);
    // lin_play_back_speed is both a field and a click target, so it is looked up once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_play_back_speed, "field 'speedLayout' and method 'onClick'");
    target.speedLayout = Utils.castView(view, R.id.lin_play_back_speed, "field 'speedLayout'", LinearLayout.class);
    view2131689781 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_start_play is only a click target and is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_start_play, "method 'onClick'");
    view2131690263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four speed views and the four day views below get the same forwarding listener. onClick
    // routes their ids to setTextColor.
    view = Utils.findRequiredView(source, R.id.text_speed_half, "method 'onClick'");
    view2131690265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_one, "method 'onClick'");
    view2131690266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_two, "method 'onClick'");
    view2131690267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speed_four, "method 'onClick'");
    view2131690268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_custom_time, "method 'onClick'");
    view2131690269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_before, "method 'onClick'");
    view2131690270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_three, "method 'onClick'");
    view2131690271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day_seven, "method 'onClick'");
    view2131690272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurcontructionFragment target = this.target;
    // Stops a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields and every listener drops the references in both directions
    // between the fragment and its views.
    target.layout_2 = null;
    target.speedLayout = null;

    // The listener is removed before the field is nulled, so the view no longer refers back to the
    // fragment.
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
    view2131690263.setOnClickListener(null);
    view2131690263 = null;
    view2131690265.setOnClickListener(null);
    view2131690265 = null;
    view2131690266.setOnClickListener(null);
    view2131690266 = null;
    view2131690267.setOnClickListener(null);
    view2131690267 = null;
    view2131690268.setOnClickListener(null);
    view2131690268 = null;
    view2131690269.setOnClickListener(null);
    view2131690269 = null;
    view2131690270.setOnClickListener(null);
    view2131690270 = null;
    view2131690271.setOnClickListener(null);
    view2131690271 = null;
    view2131690272.setOnClickListener(null);
    view2131690272 = null;
  }
}
