/*
 * ButterKnife binding for DeviceInfoActivity: fills the four @BindView TextView fields from the
 * root view and makes the back view call goBack through a debounced listener; unbind reverses
 * both.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DeviceInfoActivity_ViewBinding
  implements Unbinder {
  private DeviceInfoActivity target;
  private View viewBack;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    // mWifiSignal is absent here because the activity has no @BindView on it and looks it up
    // itself in onCreate.
    target.mVirtualId = Utils.findRequiredViewAsType(source, R.id.tv_virtual_id, "field 'mVirtualId'", TextView.class);
    target.mIPAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'mIPAddress'", TextView.class);
    target.mMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'mMacAddress'", TextView.class);
    target.mTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_device_timezone, "field 'mTimeZone'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goBack();
          }
        });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A null target shows unbind already ran, so a second call fails here instead of on the stored
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    target.mVirtualId = null;
    target.mIPAddress = null;
    target.mMacAddress = null;
    target.mTimeZone = null;

    // Removing the listener drops its captured reference to the activity before the view reference
    // is cleared.
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
  }
}
