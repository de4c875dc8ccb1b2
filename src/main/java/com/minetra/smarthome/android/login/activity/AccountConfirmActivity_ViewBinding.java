/*
 * Wires an AccountConfirmActivity's views by looking up the title text view into the activity's
 * field and giving the back icon a debounced click listener that calls goBack. unbind reverses
 * this once by clearing the field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.minetra.smarthome.android.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AccountConfirmActivity_ViewBinding implements Unbinder {
  private AccountConfirmActivity target;

  /**
   * Holds the back icon so unbind can remove its listener and drop the reference.
   */
  private View view7f080157;

  public AccountConfirmActivity_ViewBinding(AccountConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required views cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountConfirmActivity_ViewBinding(final AccountConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AccountConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
