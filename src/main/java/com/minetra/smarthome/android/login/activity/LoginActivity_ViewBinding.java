/*
 * Connects LoginActivity to its layout: it looks up the title, country, account and password views
 * and stores them in the activity's fields, then attaches click listeners to twelve views that
 * call the matching handler methods. The four third-party views all call onClickThirdLogin with
 * the clicked view, which is how that method tells them apart. Each clickable view is also kept in
 * a field here so that unbind can detach its listener, clear the activity's fields and drop the
 * reference to the activity.
 */
package com.minetra.smarthome.android.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View viewCountry;

  private View viewBack;

  private View viewLogin;

  private View viewRegister;

  private View viewForgetPassword;

  private View viewLoginWithCode;

  private View viewServiceAgreement;

  private View viewPrivacyPolicy;

  private View viewWechat;

  private View viewQq;

  private View viewTwitter;

  private View viewFacebook;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws, and the quoted text names the field or method
   * that needed it for that error. DebouncingOnClickListener drops clicks that come in quick
   * succession, so a fast double tap calls the handler once.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // tv_country is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'mCountry' and method 'selectCountry'");
    target.mCountry = Utils.castView(view, R.id.tv_country, "field 'mCountry'", TextView.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccount'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'gotoRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'gotoForgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_with_code, "method 'gotoLoginWithCode'");
    viewLoginWithCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLoginWithCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClickServiceAgreement'");
    viewServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClickPrivacyPolicy'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
    // All four third-party listeners pass the clicked view on, so the activity can switch on its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onClickThirdLogin'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onClickThirdLogin'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_twitter, "method 'onClickThirdLogin'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_facebook, "method 'onClickThirdLogin'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second call throw. Both the fields and the listeners must go,
    // because each listener holds the activity through the captured target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCountry = null;
    target.mAccount = null;
    target.mPassword = null;

    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLoginWithCode.setOnClickListener(null);
    viewLoginWithCode = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
  }
}
