/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id and
 * casts it into the matching package-visible field. Clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, where the view id picks the action.
 * Each clickable view is also kept in a private field so unbind can remove its listener. unbind
 * nulls the activity's fields and may run only once; a second call throws IllegalStateException.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.ui.view.CountDownTextView;
import com.alvivik.road.construction.lib.ui.view.RightDeleteEditText;
import com.alvivik.roadconstruction.thrid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvPhoneLoginType;

  private View viewTvAccountLoginType;

  private View viewBtnGetVerificateCode;

  private View viewBtnPhoneLogin;

  private View viewBtnLogin;

  private View viewIvIconWx;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error message when the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_phone_login_type, "field 'tvPhoneLoginType' and method 'onViewClicked'");
    target.tvPhoneLoginType = Utils.castView(view, R.id.tv_phone_login_type, "field 'tvPhoneLoginType'", TextView.class);
    viewTvPhoneLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login_type, "field 'tvAccountLoginType' and method 'onViewClicked'");
    target.tvAccountLoginType = Utils.castView(view, R.id.tv_account_login_type, "field 'tvAccountLoginType'", TextView.class);
    viewTvAccountLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.layout_phone_login, "field 'layoutPhoneLogin'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", RightDeleteEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", RightDeleteEditText.class);
    // The get-code button is bound as a CountDownTextView, so the layout view with this id must be
    // of that type or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_get_verificate_code, "field 'countDownButton' and method 'onViewClicked'");
    target.countDownButton = Utils.castView(view, R.id.btn_get_verificate_code, "field 'countDownButton'", CountDownTextView.class);
    viewBtnGetVerificateCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_login, "field 'btnPhoneLogin' and method 'onViewClicked'");
    target.btnPhoneLogin = Utils.castView(view, R.id.btn_phone_login, "field 'btnPhoneLogin'", Button.class);
    viewBtnPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAccountLogin = Utils.findRequiredViewAsType(source, R.id.layout_account_login, "field 'layoutAccountLogin'", LinearLayout.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", RightDeleteEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", RightDeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat icon has a click binding but no field, so LoginActivity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_icon_wx, "method 'onViewClicked'");
    viewIvIconWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw instead of repeating the
    // cleanup.
    this.target = null;

    // Layouts and text fields only lose their references; the six click views also have their
    // listeners removed below.
    target.tvPhoneLoginType = null;
    target.tvAccountLoginType = null;
    target.layoutPhoneLogin = null;
    target.editPhone = null;
    target.etVerificationCode = null;
    target.countDownButton = null;
    target.btnPhoneLogin = null;
    target.layoutAccountLogin = null;
    target.editUsername = null;
    target.etPwd = null;
    target.btnLogin = null;

    viewTvPhoneLoginType.setOnClickListener(null);
    viewTvPhoneLoginType = null;
    viewTvAccountLoginType.setOnClickListener(null);
    viewTvAccountLoginType = null;
    viewBtnGetVerificateCode.setOnClickListener(null);
    viewBtnGetVerificateCode = null;
    viewBtnPhoneLogin.setOnClickListener(null);
    viewBtnPhoneLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvIconWx.setOnClickListener(null);
    viewIvIconWx = null;
  }
}
