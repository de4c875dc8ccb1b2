// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.GroupDeviceBean (a device offered for a group).
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class GroupDeviceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private DeviceBean deviceBean;
    private boolean checked;
    private String productId;

    public GroupDeviceBean() {
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public GroupDeviceBean(DeviceBean deviceBean, boolean checked) {
        this.deviceBean = deviceBean;
        this.checked = checked;
        this.productId = deviceBean.getProductId();
    }
}
