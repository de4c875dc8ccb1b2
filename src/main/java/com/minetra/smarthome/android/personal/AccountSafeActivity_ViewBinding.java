/*
 * Wires an AccountSafeActivity to its layout: it assigns the phone and address TextViews to mPhone
 * and mAccAddr, then attaches click listeners that call goBack, resetPassword and stopAccount. The
 * three view fields remember the clicked views so that unbind can remove those listeners and drop
 * every reference, which works for a single call only.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View view7f080157;

  private View view7f0803b1;

  private View view7f080498;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing or its view is not a TextView, rather than
    // failing later inside the setters.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhone'", TextView.class);
    target.mAccAddr = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'mAccAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after an accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'resetPassword'");
    view7f0803b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_account, "method 'stopAccount'");
    view7f080498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAccount();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners are nulled, so a repeat call hits the exception
    // above.
    this.target = null;

    target.mPhone = null;
    target.mAccAddr = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f080498.setOnClickListener(null);
    view7f080498 = null;
  }
}
