/*
 * Fills three view fields of an ECBindActivity from its layout and sends clicks on the back and
 * bottom-button views to goBack and onClickSettings. The constructor does all the lookups and
 * wiring. Calling unbind once clears the activity's fields, removes both listeners and drops this
 * object's own references.
 */
package com.minetra.smarthome.android.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ECBindActivity_ViewBinding implements Unbinder {
  private ECBindActivity target;

  private View ivBack;

  private View tvBottomButton;

  public ECBindActivity_ViewBinding(ECBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECBindActivity_ViewBinding(final ECBindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mConnectStep = Utils.findRequiredViewAsType(source, R.id.ec_connecting_step, "field 'mConnectStep'", LinearLayout.class);
    target.mAddSuccessSpace = Utils.findRequiredViewAsType(source, R.id.rl_add_success_space, "field 'mAddSuccessSpace'", RelativeLayout.class);
    View view;
    ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view = ivBack;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
    tvBottomButton = Utils.findRequiredView(source, R.id.tv_bottom_button, "method 'onClickSettings'");
    view = tvBottomButton;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a double tap calls onClickSettings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is set to null.
    ECBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mConnectStep = null;
    target.mAddSuccessSpace = null;

    // The anonymous listeners hold the final target, so they are removed to keep the views from
    // still calling the activity after unbinding.
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvBottomButton.setOnClickListener(null);
    tvBottomButton = null;
  }
}
