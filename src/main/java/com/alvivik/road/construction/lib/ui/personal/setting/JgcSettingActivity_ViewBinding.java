/*
 * Binds JgcSettingActivity's list, header, title, drawer, filter panel and bid picker fields to
 * views in its layout, and routes the filter confirm button to target.onClick. Every lookup is
 * required, so a layout lacking one of these ids fails during construction. unbind reverses the
 * bindings and may run only once.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class JgcSettingActivity_ViewBinding implements Unbinder {
  private JgcSettingActivity target;

  private View chooseBtnSureView;

  @UiThread
  public JgcSettingActivity_ViewBinding(JgcSettingActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JgcSettingActivity_ViewBinding(final JgcSettingActivity target, View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_jgc_list, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_head_jgc, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_group_moudle, "field 'title'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_jgc, "field 'drawerLayout'", DrawerLayout.class);
    // Bound as a plain View; the activity only passes it to the drawer's open, close and
    // isDrawerOpen calls.
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_jgc, "field 'layoutRightFilter'");
    target.formBname = Utils.findRequiredViewAsType(source, R.id.form_bid_name, "field 'formBname'", FormActionLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    chooseBtnSureView = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // double tap does not toggle the drawer twice.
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
    JgcSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.linearLayout = null;
    target.title = null;
    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.formBname = null;

    // Detached before the reference is dropped so the button no longer calls into the released
    // activity.
    chooseBtnSureView.setOnClickListener(null);
    chooseBtnSureView = null;
  }
}
