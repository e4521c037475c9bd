/*
 * Connects TanpuActivity to its layout. It finds the three tab layouts, the text views and the
 * DispatchViewPager in the source view and stores them in the activity's fields. It also puts
 * debouncing click listeners on the three tab layouts and on choose_btn_sure, all forwarding to
 * target.onClick. The clickable views are kept in view2 to view5 so that unbind can remove their
 * listeners and clear every field. unbind works only once.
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

public class TanpuActivity_ViewBinding implements Unbinder {
  private TanpuActivity target;

  /**
   * view2 to view5 hold the views given click listeners, in the order list tab, current tab,
   * history tab, choose_btn_sure.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public TanpuActivity_ViewBinding(TanpuActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TanpuActivity_ViewBinding(final TanpuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.lin_layout_list, "field 'layoutList' and method 'onClick'");
    // Checks that the found view is a LinearLayout before assigning it, so a wrong view type fails
    // at bind time.
    target.layoutList = Utils.castView(view, R.id.lin_layout_list, "field 'layoutList'", LinearLayout.class);
    view2 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistroy' and method 'onClick'");
    target.layoutHistroy = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistroy'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textListtab = Utils.findRequiredViewAsType(source, R.id.text_show_list_tab, "field 'textListtab'", TextView.class);
    target.textMap = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'textMap'", TextView.class);
    target.histroyAnalyse = Utils.findRequiredViewAsType(source, R.id.text_show_history_tab, "field 'histroyAnalyse'", TextView.class);
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_anaylise_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    // This button gets only a click listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TanpuActivity target = this.target;
    // Checking and nulling target first makes a second unbind fail fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutList = null;
    target.layoutCurrent = null;
    target.layoutHistroy = null;
    target.textListtab = null;
    target.textMap = null;
    target.histroyAnalyse = null;
    target.dispatchViewPager = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // references.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
