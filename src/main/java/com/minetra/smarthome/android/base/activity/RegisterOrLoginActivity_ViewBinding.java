/*
 * Connects RegisterOrLoginActivity to its layout. The constructor resolves the agreement overlay
 * into the activity's field and gives each of six views a debounced click listener that forwards
 * to one handler method; unbind reverses all of this. The activity receives this object from
 * ButterKnife.bind and calls unbind once, in onDestroy.
 */
package com.minetra.smarthome.android.base.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class RegisterOrLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind detect the spent state and throw.
   */
  private RegisterOrLoginActivity target;

  /**
   * Views whose listeners are kept so that unbind can detach them without another lookup.
   */
  private View chooseRegisterView;
  private View chooseLoginView;
  private View tvAgreeView;
  private View tvDisagreeView;
  private View tvPrivacyPolicyView;
  private View tvServiceAgreementView;

  public RegisterOrLoginActivity_ViewBinding(RegisterOrLoginActivity target) {
    // Binding against the window's decor view covers the whole content set by setContentView, so
    // this works only after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOrLoginActivity_ViewBinding(final RegisterOrLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this throw at bind time, with the field named in the
    // message, rather than failing later on a click.
    target.dialogAgreement = Utils.findRequiredViewAsType(source, R.id.dialog_agreement, "field 'dialogAgreement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_register, "method 'goRegister'");
    chooseRegisterView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_login, "method 'goLogin'");
    chooseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'goAgree'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'goDisagree'");
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDisagree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'startPrivacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'startUserAgreement'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUserAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAgreement = null;

    // Detaching listeners removes the anonymous classes' hold on the activity, so the views no
    // longer call into a destroyed screen.
    chooseRegisterView.setOnClickListener(null);
    chooseRegisterView = null;
    chooseLoginView.setOnClickListener(null);
    chooseLoginView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
