// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.Timer (one device/group timer).
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class Timer implements Serializable {
    private static final long serialVersionUID = 1L;

    private String timerId;
    private String dpId;
    private String time;
    private String loops;
    private String value;
    private int status;
    private String aliasName;

    public Timer() {
    }

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}
