/*
 * Connects SplashActivity to its layout. The constructor stores the agreement overlay into the
 * activity's dialogAgreement field and gives the agree, disagree and two policy-link views
 * debounced listeners that call goAgree, goDisagree, startPrivacyPolicy and startUserAgreement;
 * unbind clears all of it. SplashActivity obtains this object from ButterKnife.bind after
 * setContentView and releases it in onDestroy.
 */
package com.minetra.smarthome.android.base.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so that unbind can detach each listener.
   */
  private View tvAgreeView;
  private View tvDisagreeView;
  private View tvPrivacyPolicyView;
  private View tvServiceAgreementView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view, so the bound ids must exist in the content before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately if the layout lacks this id or the view is not a RelativeLayout.
    target.dialogAgreement = Utils.findRequiredViewAsType(source, R.id.dialog_agreement, "field 'dialogAgreement'", RelativeLayout.class);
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
    SplashActivity target = this.target;
    // A cleared target marks the binder as spent, so a second unbind throws instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAgreement = null;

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
