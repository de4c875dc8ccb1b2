/*
 * Binds AddDeviceTipActivity's iv_back view to goBack and its tv_more view to goApMode using
 * ButterKnife helpers, then detaches both on unbind. The constructor keeps each found view in a
 * field so that unbind can later clear that view's listener. findRequiredView fails during binding
 * if the source hierarchy has no view with the id.
 */
package com.minetra.smarthome.android.config;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddDeviceTipActivity_ViewBinding implements Unbinder {
  private AddDeviceTipActivity target;

  private View view2131231063;

  private View view2131231793;

  @UiThread
  public AddDeviceTipActivity_ViewBinding(AddDeviceTipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceTipActivity_ViewBinding(final AddDeviceTipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goApMode'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goApMode();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws; the listeners are released only on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
