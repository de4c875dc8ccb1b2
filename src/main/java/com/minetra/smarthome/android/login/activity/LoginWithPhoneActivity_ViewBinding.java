/*
 * Wires a login activity's views and back-button click to its fields through ButterKnife's
 * Unbinder contract. The constructor looks up four required views and installs a debounced click
 * listener that calls goBack, and unbind releases them. unbind may run only once after
 * construction; a second call throws.
 */
package com.minetra.smarthome.android.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class LoginWithPhoneActivity_ViewBinding implements Unbinder {
  private LoginWithPhoneActivity target;

  private View ivBack;

  public LoginWithPhoneActivity_ViewBinding(LoginWithPhoneActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithPhoneActivity_ViewBinding(LoginWithPhoneActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mInputAcc = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'mInputAcc'", LinearLayout.class);
    target.mInputVal = Utils.findRequiredViewAsType(source, R.id.rl_validate, "field 'mInputVal'", RelativeLayout.class);
    target.mSendToAcc = Utils.findRequiredViewAsType(source, R.id.tv_validate_tip, "field 'mSendToAcc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    // Kept so unbind can detach the listener later.
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mInputAcc = null;
    target.mInputVal = null;
    target.mSendToAcc = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
