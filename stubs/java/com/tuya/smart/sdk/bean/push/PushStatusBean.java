// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.push.PushStatusBean.
package com.tuya.smart.sdk.bean.push;

import java.io.Serializable;

public class PushStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String isPushEnable;

    public PushStatusBean() {
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
