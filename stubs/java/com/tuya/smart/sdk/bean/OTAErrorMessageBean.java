// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.OTAErrorMessageBean.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class OTAErrorMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String text;

    public OTAErrorMessageBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
