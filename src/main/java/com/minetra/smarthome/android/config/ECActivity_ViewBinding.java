/*
 * Connects the back view of an ECActivity's layout to the activity's goBack method, and later
 * disconnects it. Creating the object does the binding, and unbind must be called only once to
 * release the listener and both references.
 */
package com.minetra.smarthome.android.config;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ECActivity_ViewBinding implements Unbinder {
  private ECActivity target;

  private View ivBack;

  /**
   * Finds views in the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ECActivity_ViewBinding(ECActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECActivity_ViewBinding(final ECActivity target, View source) {
    this.target = target;

    View view;
    ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view = ivBack;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of doing nothing, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
