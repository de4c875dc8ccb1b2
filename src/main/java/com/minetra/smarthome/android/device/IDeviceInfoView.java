/*
 * Receives device identifiers and network details, each as a display string.
 */
package com.minetra.smarthome.android.device;

public interface IDeviceInfoView {
    void setVirtualId(String vid);

    void setMacAddress(String mac);

    void setIPAddress(String ip);

    void setTimeZone(String timeZone);

    void setWifiSignal(String sign);
}
