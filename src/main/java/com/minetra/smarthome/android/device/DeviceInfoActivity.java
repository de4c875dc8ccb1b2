/*
 * Shows a device's virtual id, IP and MAC addresses, time zone and Wi-Fi signal as plain text.
 * DeviceInfoPresenter fetches the values and pushes each one back through the IDeviceInfoView
 * setters, which write straight into the TextViews.
 */
package com.minetra.smarthome.android.device;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.device.common.DeviceInfoPresenter;

public class DeviceInfoActivity extends MyBaseActivity implements IDeviceInfoView {
  @BindView(R.id.tv_virtual_id)
  public TextView mVirtualId;
  @BindView(R.id.tv_ip_address)
  public TextView mIPAddress;
  @BindView(R.id.tv_mac_address)
  public TextView mMacAddress;
  @BindView(R.id.tv_device_timezone)
  public TextView mTimeZone;
  public TextView mWifiSignal; public DeviceInfoPresenter mDeviceInfoPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_info);
    // not bound by ButterKnife, looked up directly
    this.mWifiSignal = (TextView)findViewById(R.id.tv_wifi_signal);
    // Created after the layout and the Wi-Fi view are in place, because the presenter's callbacks
    // write into those views.
    this.mDeviceInfoPresenter = new DeviceInfoPresenter(this, this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Queried on every resume rather than once in onCreate, so the values refresh each time the
    // screen returns to the foreground.
    this.mDeviceInfoPresenter.getDeviceInfo();
    this.mDeviceInfoPresenter.getWifiSignal();
  }

  /**
   * The binding class attaches this handler to the back view.
   */
  @OnClick({2131231063})
  public void goBack() {
    onBackPressed();
  }

  @Override
  public void setVirtualId(String virtualId) {
    this.mVirtualId.setText(virtualId);
  }

  @Override
  public void setIPAddress(String ipAddress) {
    this.mIPAddress.setText(ipAddress);
  }

  @Override
  public void setMacAddress(String macAddress) {
    this.mMacAddress.setText(macAddress);
  }

  @Override
  public void setTimeZone(String timeZone) {
    this.mTimeZone.setText(timeZone);
  }

  @Override
  public void setWifiSignal(String wifiSignal) {
    this.mWifiSignal.setText(wifiSignal);
  }
}
