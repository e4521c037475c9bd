/*
 * Connects EnvironmentDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It also routes clicks on the four tab
 * layouts to the activity's onClick through DebouncingOnClickListener. The four tab views are kept
 * in fields of this object so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners, and a second unbind throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class EnvironmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is how a repeated unbind is detected.
   */
  private EnvironmentDetailActivity target;

  private View view2131428199;

  private View view2131428197;

  private View view2131428196;

  private View view2131428195;

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(EnvironmentDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(final EnvironmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout or the view has
    // another type.
    target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
    // Each tab view is found once and then used both for the field and as the click source, which
    // is why the lookup and the cast are separate steps.
    view = Utils.findRequiredView(source, R.id.lin_tab_real, "field 'layoutReal' and method 'onClick'");
    target.layoutReal = Utils.castView(view, R.id.lin_tab_real, "field 'layoutReal'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    view2131428199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onClick uses its id to choose the tab.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_minute, "field 'layoutMinute' and method 'onClick'");
    target.layoutMinute = Utils.castView(view, R.id.lin_tab_minute, "field 'layoutMinute'", LinearLayout.class);
    view2131428197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_hours, "field 'layoutHours' and method 'onClick'");
    target.layoutHours = Utils.castView(view, R.id.lin_tab_hours, "field 'layoutHours'", LinearLayout.class);
    view2131428196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tab_dayily, "field 'layoutDayily' and method 'onClick'");
    target.layoutDayily = Utils.castView(view, R.id.lin_tab_dayily, "field 'layoutDayily'", LinearLayout.class);
    view2131428195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layouty = Utils.findRequiredViewAsType(source, R.id.charty_control, "field 'layouty'", RelativeLayout.class);
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.chartview_control, "field 'layoutChart'", RelativeLayout.class);
    target.textControl = Utils.findRequiredViewAsType(source, R.id.text_control_detail, "field 'textControl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.cursorIv = null;
    target.layoutReal = null;
    target.layoutMinute = null;
    target.layoutHours = null;
    target.layoutDayily = null;
    target.layouty = null;
    target.layoutChart = null;
    target.textControl = null;

    // Detaching the listeners stops the retained views from calling back into the activity after
    // unbind.
    view2131428199.setOnClickListener(null);
    view2131428199 = null;
    view2131428197.setOnClickListener(null);
    view2131428197 = null;
    view2131428196.setOnClickListener(null);
    view2131428196 = null;
    view2131428195.setOnClickListener(null);
    view2131428195 = null;
  }
}
