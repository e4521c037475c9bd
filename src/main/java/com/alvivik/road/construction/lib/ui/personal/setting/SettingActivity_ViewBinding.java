/*
 * Binds a SettingActivity to its layout. The constructor finds five widgets by id and stores them
 * in the activity's fields. It also puts click listeners on three rows, and all three call the
 * activity's one onClick method. unbind undoes both steps and may run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.Switch;
import com.alvivik.road.construction.lib.view.SwitchButton;
import com.alvivik.road.construction.lib.view.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this row.
   */
  private View relUpdateDayView;

  private View relUpdateConstractView;

  private View relWechartYjView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root view given, lookups search the whole window from its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing or the
    // view has a different type, so the field is never left null.
    target.textSettingTips = Utils.findRequiredViewAsType(source, R.id.tv_setting_tips, "field 'textSettingTips'", TextView.class);
    target.switchDay = Utils.findRequiredViewAsType(source, R.id.switch_day, "field 'switchDay'", SwitchView.class);
    target.switchWechart = Utils.findRequiredViewAsType(source, R.id.switch_wechart, "field 'switchWechart'", SwitchView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb_text_state, "field 'switchButton'", SwitchButton.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_edit, "field 'aSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rel_update_day, "method 'onClick'");
    relUpdateDayView = view;
    // All three rows call the same target.onClick, which must tell them apart by view id. The
    // debouncing listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_update_constract, "method 'onClick'");
    relUpdateConstractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wechart_yj, "method 'onClick'");
    relWechartYjView = view;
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
    SettingActivity target = this.target;
    // target is read and cleared first, so a second call to unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSettingTips = null;
    target.switchDay = null;
    target.switchWechart = null;
    target.switchButton = null;
    target.aSwitch = null;

    relUpdateDayView.setOnClickListener(null);
    relUpdateDayView = null;
    relUpdateConstractView.setOnClickListener(null);
    relUpdateConstractView = null;
    relWechartYjView.setOnClickListener(null);
    relWechartYjView = null;
  }
}
