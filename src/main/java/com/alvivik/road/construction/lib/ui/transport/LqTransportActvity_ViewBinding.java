/*
 * Binds LqTransportActvity's views with ButterKnife. The three tab layouts are looked up, cast to
 * LinearLayout and given click listeners, textListtab and dispatchViewPager are looked up by type,
 * and choose_btn_sure gets only a click listener. Every listener forwards to the activity's
 * onClick through DebouncingOnClickListener, which suppresses rapid repeat clicks. If a required
 * id is missing from the layout, or its view has the wrong type, the lookup throws.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class LqTransportActvity_ViewBinding implements Unbinder {
  private LqTransportActvity target;

  /**
   * Each view field keeps a clicked view so that unbind can remove its listener.
   */
  private View view2131428161;

  private View view2131428157;

  private View view2131428160;

  private View view2131427458;

  /**
   * With no explicit source, views are searched in the activity window's decor view.
   */
  public LqTransportActvity_ViewBinding(LqTransportActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LqTransportActvity_ViewBinding(final LqTransportActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_layout_list, "field 'layoutList' and method 'onClick'");
    target.layoutList = Utils.castView(view, R.id.lin_layout_list, "field 'layoutList'", LinearLayout.class);
    view2131428161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    view2131428157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistroy' and method 'onClick'");
    target.layoutHistroy = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistroy'", LinearLayout.class);
    view2131428160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_show_list_tab, "field 'textListtab'", TextView.class);
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_anaylise_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    view2131427458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LqTransportActvity target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching the views again;
    // then the activity's fields are cleared and all four listeners detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutList = null;
    target.layoutCurrent = null;
    target.layoutHistroy = null;
    target.textListtab = null;
    target.dispatchViewPager = null;

    view2131428161.setOnClickListener(null);
    view2131428161 = null;
    view2131428157.setOnClickListener(null);
    view2131428157 = null;
    view2131428160.setOnClickListener(null);
    view2131428160 = null;
    view2131427458.setOnClickListener(null);
    view2131427458 = null;
  }
}
