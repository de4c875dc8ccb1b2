// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.PersonBean (a person a device is shared with).
package com.tuya.smart.home.sdk.bean;

import java.io.Serializable;

public class PersonBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String mobile;
    private String headPic;

    public PersonBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
