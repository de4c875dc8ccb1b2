/*
 * String constants: three SSID patterns that BindDeviceUtils.isAPMode matches, two key names and
 * two page URLs.
 */
package com.minetra.smarthome.android.config;

public class CommonConfig {
    /**
     * isAPMode matches this and the next name as prefixes, but the third value anywhere.
     */
    public static final String DEFAULT_COMMON_AP_SSID = "SmartLife";

    public static final String DEFAULT_OLD_AP_SSID = "Smart-Home";

    public static final String DEFAULT_KEY_AP_SSID = "-TLinkAP-";

    public static final String TY_ROUTER = "WL_ROUTER";

    public static final String TY_WIFI_PASSWD = "WL_WIFI_PASSWD";

    public static final String FAILURE_URL = "http://203.0.113.10:8080/#/failure";

    public static final String RESET_URL = "http://203.0.113.10:8080/#/reset";
}
