// Stands in for the Tuya SDK interface com.tuya.smart.sdk.api.ITuyaOta (firmware upgrade of one device).
package com.tuya.smart.sdk.api;

public interface ITuyaOta {
    /** One entry per module (Wi-Fi module first, then MCU): versions and upgradeStatus (0 latest, 1 available, 2 upgrading). */
    void getOtaInfo(IGetOtaInfoCallback callback);

    /** Upgrades the modules that have a newer version; progress and the result go to the OTA listener. */
    void startOta();

    void setOtaListener(IOtaListener listener);

    void onDestroy();
}
