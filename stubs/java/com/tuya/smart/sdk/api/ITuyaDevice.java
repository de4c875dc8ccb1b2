// Stands in for the Tuya SDK interface com.tuya.smart.sdk.api.ITuyaDevice (one device: control and management).
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    /** Sends dps ({"dpId": value} JSON); the device reports them back through IDevListener.onDpUpdate. */
    void publishDps(String dps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    /** The device's Wi-Fi signal (dBm, or percent for cameras). */
    void requestWifiSignal(WifiSignalListener listener);

    void renameDevice(String name, IResultCallback callback);

    /** Unbinds the device from the home. */
    void removeDevice(IResultCallback callback);

    /** Unbinds the device and wipes it: it waits to pair again. */
    void resetFactory(IResultCallback callback);

    /** Drops the listeners registered through this object. */
    void onDestroy();
}
