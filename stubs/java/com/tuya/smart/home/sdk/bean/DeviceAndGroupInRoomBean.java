// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean (a device (type 6) or group (type 5) in a room order).
package com.tuya.smart.home.sdk.bean;

import java.io.Serializable;

public class DeviceAndGroupInRoomBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private int type;

    public DeviceAndGroupInRoomBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
