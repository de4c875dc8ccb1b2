/*
 * Wires AccountInputActivity's views to its fields and click handlers, and undoes that wiring in
 * unbind. Views are looked up by resource ID under a root view, which is the window's decor view
 * when only the activity is given. Required lookups fail rather than leave a field null. Four
 * views get click listeners that call back into the activity, and their references are kept so
 * unbind can detach them.
 */
package com.minetra.smarthome.android.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AccountInputActivity_ViewBinding implements Unbinder {
  private AccountInputActivity target;

  /**
   * Kept only so unbind can remove the listener set on the username-clear view.
   */
  private View view7f0804c1;

  private View view7f080157;

  private View view7f08046d;

  private View view7f08044e;

  public AccountInputActivity_ViewBinding(AccountInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInputActivity_ViewBinding(final AccountInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAgreements = Utils.findRequiredViewAsType(source, R.id.services_and_agreements, "field 'mAgreements'", LinearLayout.class);
    // One lookup serves both the field and the clearUserName click handler, so the same view is
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.user_name_clear, "field 'mUserNameClear' and method 'clearUserName'");
    target.mUserNameClear = Utils.castView(view, R.id.user_name_clear, "field 'mUserNameClear'", ImageView.class);
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearUserName();
      }
    });
    target.mAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'mAgreementCheckbox'", CheckBox.class);
    // The back view has no field, only a click handler, so just the reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClickServiceAgreement'");
    view7f08046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClickPrivacyPolicy'");
    view7f08044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInputActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAgreements = null;
    target.mUserNameClear = null;
    target.mAgreementCheckbox = null;

    // Each anonymous listener captures the target, so clearing them drops those references to the
    // activity.
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f08046d.setOnClickListener(null);
    view7f08046d = null;
    view7f08044e.setOnClickListener(null);
    view7f08044e = null;
  }
}
