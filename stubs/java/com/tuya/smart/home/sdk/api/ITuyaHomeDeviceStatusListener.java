// Stands in for the Tuya SDK listener interface com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener.
package com.tuya.smart.home.sdk.api;

public interface ITuyaHomeDeviceStatusListener {
    void onDeviceDpUpdate(String devId, String dpStr);

    void onDeviceStatusChanged(String devId, boolean online);

    void onDeviceInfoUpdate(String devId);
}
