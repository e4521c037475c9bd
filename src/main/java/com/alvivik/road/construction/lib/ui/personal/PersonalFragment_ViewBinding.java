/*
 * Connects PersonalFragment to its inflated layout. The constructor looks up each required view
 * under source, writes seven of them into the fragment's fields, and gives six clickable views a
 * debouncing listener that forwards to the fragment's onClick. The clickable views are also kept
 * here so that unbind can later detach their listeners and drop every reference, which leaves the
 * fragment's view fields null.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private PersonalFragment target;

  /**
   * Each of these fields holds one clickable view found in the constructor and is kept only so
   * unbind can remove that view's listener.
   */
  private View view2131428023;

  private View view2131428439;

  private View view2131428142;

  private View view2131428176;

  private View view2131427423;

  private View view2131428211;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout that drops any of these ids breaks binding immediately.
    target.layoutBindWX = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_bind_wx, "field 'layoutBindWX' and method 'onClick'"), R.id.layout_bind_wx, "field 'layoutBindWX'", RelativeLayout.class);
    this.view2131428023 = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBindWX = Utils.findRequiredViewAsType(source, R.id.tv_bind_label, "field 'tvBindWX'", TextView.class);
    target.tvWXNickName = Utils.findRequiredViewAsType(source, R.id.tv_wx_nickname, "field 'tvWXNickName'", TextView.class);
    target.textVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_show_packagecode, "field 'textVersionCode'", TextView.class);
    target.textUserWork = Utils.findRequiredViewAsType(source, R.id.tv_user_wrok, "field 'textUserWork'", TextView.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'textUsername'", TextView.class);
    // The settings row is both a field, so its visibility can be switched, and a click target.
    view = Utils.findRequiredView(source, R.id.rel_setting_sys, "field 'settingLayout' and method 'onClick'");
    target.settingLayout = Utils.castView(view, R.id.rel_setting_sys, "field 'settingLayout'", RelativeLayout.class);
    view2131428439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last four click targets are not stored in fragment fields; they only receive listeners.
    view = Utils.findRequiredView(source, R.id.lin_feedback, "method 'onClick'");
    view2131428142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pro_manager, "method 'onClick'");
    view2131428176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "method 'onClick'");
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updatepwd, "method 'onClick'");
    view2131428211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields and the listeners drops their references to the old view
    // tree, while the fragment itself stays in use.
    target.layoutBindWX = null;
    target.tvBindWX = null;
    target.tvWXNickName = null;
    target.textVersionCode = null;
    target.textUserWork = null;
    target.textUsername = null;
    target.settingLayout = null;

    view2131428023.setOnClickListener(null);
    view2131428023 = null;
    view2131428439.setOnClickListener(null);
    view2131428439 = null;
    view2131428142.setOnClickListener(null);
    view2131428142 = null;
    view2131428176.setOnClickListener(null);
    view2131428176 = null;
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
    view2131428211.setOnClickListener(null);
    view2131428211 = null;
  }
}
