/*
 * Holds a string min and a string-to-string map result as public fields, with lowercase-named
 * accessors that store and return the same map reference.
 */
package com.minetra.smarthome.android.device.bean;

import java.util.Map;

public class SwitchEleResultBean {
    public String min;
    public Map<String, String> result;

    public void setmin(String min) {
        this.min = min;
    }

    public String getmin() {
        return min;
    }

    public void setresult(Map<String, String> result) {
        this.result = result;
    }

    public Map<String, String> getresult() {
        return result;
    }
}
