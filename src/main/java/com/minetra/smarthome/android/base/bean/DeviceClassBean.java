package com.minetra.smarthome.android.base.bean;

/**
 * A kind of device offered when adding a device: its name and its image resource.
 */
public class DeviceClassBean {
    private String deviceClassName;
    private int deviceClassImg;

    public String getDeviceClassName() {
        return deviceClassName;
    }

    public void setDeviceClassName(String deviceClassName) {
        this.deviceClassName = deviceClassName;
    }

    public int getDeviceClassImg() {
        return deviceClassImg;
    }

    public void setDeviceClassImg(int deviceClassImg) {
        this.deviceClassImg = deviceClassImg;
    }
}
