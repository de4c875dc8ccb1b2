package com.minetra.smarthome.android.base.bean;

/**
 * The part of the "tuya.m.device.get" result that the device information screen shows.
 */
public class DeviceInfoResultBean {
    private String ip;
    private String mac;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
