// Stands in for the Tuya SDK enum com.tuya.smart.sdk.enums.ActivatorModelEnum (Wi-Fi pairing mode).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    /** Quick (EZ / SmartConfig) pairing. */
    TY_EZ,
    /** Hotspot (AP) pairing. */
    TY_AP
}
