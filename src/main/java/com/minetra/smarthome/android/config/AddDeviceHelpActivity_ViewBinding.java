/*
 * Wires both the back arrow iv_back and the tv_sure_dev_statue button of AddDeviceHelpActivity to
 * its goBack method, each through a debouncing click listener, and keeps both views so unbind can
 * detach them.
 */
package com.minetra.smarthome.android.config;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddDeviceHelpActivity_ViewBinding implements Unbinder {
  private AddDeviceHelpActivity target;

  private View view7f080157;

  private View view7f080485;

  public AddDeviceHelpActivity_ViewBinding(AddDeviceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceHelpActivity_ViewBinding(final AddDeviceHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so each layout that onCreate may load must
    // contain both ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_dev_statue, "method 'goBack'");
    view7f080485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceHelpActivity target = this.target;
    // Clearing target first makes any second call fail here, before the already-nulled view fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
  }
}
