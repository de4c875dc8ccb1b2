/*
 * Tells whether the phone's current Wi-Fi SSID looks like a device's own access point, by
 * case-insensitive matching against the names in CommonConfig.
 */
package com.minetra.smarthome.android.config;

import android.text.TextUtils;

import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.sdk.TuyaSdk;

public class BindDeviceUtils {

    /**
     * 是否为 AP 配网模式
     *
     * @return true 如果是。
     */
    public static boolean isAPMode() {
        String SPEC_AP_SSID = TextUtils.isEmpty("") ? CommonConfig.DEFAULT_COMMON_AP_SSID : "";
        String mCurrentSSID = WiFiUtil.getCurrentSSID(TuyaSdk.getApplication())
                .toLowerCase();
        // Lowercasing both sides makes the test case-insensitive. An empty SSID never matches, an
        // SSID starting with DEFAULT_OLD_AP_SSID in any case does, and DEFAULT_KEY_AP_SSID may
        // appear anywhere in it.
        if (!TextUtils.isEmpty(mCurrentSSID) && (mCurrentSSID.startsWith(SPEC_AP_SSID.toLowerCase())
                || mCurrentSSID.startsWith(CommonConfig.DEFAULT_OLD_AP_SSID.toLowerCase())
                || mCurrentSSID.contains(CommonConfig.DEFAULT_KEY_AP_SSID.toLowerCase()))) {
            return true;
        }
        return false;
    }
}
