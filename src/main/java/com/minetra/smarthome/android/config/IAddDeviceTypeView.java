package com.minetra.smarthome.android.config;

/**
 * The device-type screen as its presenter sees it. The presenter asks nothing of it yet.
 */
public interface IAddDeviceTypeView {
}
