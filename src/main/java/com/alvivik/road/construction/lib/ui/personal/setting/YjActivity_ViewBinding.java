/*
 * Binds a YjActivity to its layout. The constructor finds seven views and the confirm button by
 * id, assigns them to the activity's package-visible fields, and sends debounced clicks on that
 * button to the activity's onClick. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class YjActivity_ViewBinding implements Unbinder {
  private YjActivity target;

  /**
   * A separate reference from target.buttonSure, because unbind clears the activity field before
   * it removes the listener.
   */
  private View btnsureSettingView;

  @UiThread
  public YjActivity_ViewBinding(YjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YjActivity_ViewBinding(final YjActivity target, View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_wechart_yj, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_setting, "field 'drawerLayout'", DrawerLayout.class);
    // The drawer side panel is looked up without a type check, because the activity uses it only
    // as a plain View to open or close the drawer.
    target.viewRight = Utils.findRequiredView(source, R.id.layout_right_setting, "field 'viewRight'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_warn, "field 'layoutTitle'", LinearLayout.class);
    target.formMode = Utils.findRequiredViewAsType(source, R.id.form_yjmode_setting, "field 'formMode'", FormActionLayout.class);
    target.formPro = Utils.findRequiredViewAsType(source, R.id.form_project_setting, "field 'formPro'", FormActionLayout.class);
    target.formBname = Utils.findRequiredViewAsType(source, R.id.form_bname_setting, "field 'formBname'", FormActionLayout.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a Button and reports the field name if it is not.
    view = Utils.findRequiredView(source, R.id.btnsure_setting, "field 'buttonSure' and method 'onClick'");
    target.buttonSure = Utils.castView(view, R.id.btnsure_setting, "field 'buttonSure'", Button.class);
    btnsureSettingView = view;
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
    YjActivity target = this.target;
    // Clearing target first makes any later call fail here rather than work on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.drawerLayout = null;
    target.viewRight = null;
    target.layoutTitle = null;
    target.formMode = null;
    target.formPro = null;
    target.formBname = null;
    target.buttonSure = null;

    btnsureSettingView.setOnClickListener(null);
    btnsureSettingView = null;
  }
}
