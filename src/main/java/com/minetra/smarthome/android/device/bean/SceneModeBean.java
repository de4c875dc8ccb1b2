/*
 * Holds three strings, dpId, name and dpValue, as public fields; each also has a plain getter and
 * setter that stores or returns the value unchanged.
 */
package com.minetra.smarthome.android.device.bean;

public class SceneModeBean {
    public String dpId, name, dpValue;

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getDpId() {
        return dpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDpValue(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
