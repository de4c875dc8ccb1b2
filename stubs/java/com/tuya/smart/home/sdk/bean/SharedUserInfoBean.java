// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.SharedUserInfoBean (a user on either side of a device share).
package com.tuya.smart.home.sdk.bean;

import java.io.Serializable;

public class SharedUserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long memeberId;
    private String uid;
    private String userName;
    private String remarkName;
    private String mobile;
    private String iconUrl = "";

    public SharedUserInfoBean() {
    }

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
