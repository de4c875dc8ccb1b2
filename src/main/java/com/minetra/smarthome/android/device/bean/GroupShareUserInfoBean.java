package com.minetra.smarthome.android.device.bean;

/**
 * One member a device group is shared with, as listed by tuya.m.sharing.device.group.member.list.
 * id is the share relation id that tuya.m.sharing.device.group.remove takes.
 */
public class GroupShareUserInfoBean {
    private long id;
    private String uid;
    private String userName = "";
    private String nickName;
    private String headPic = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic == null ? "" : headPic;
    }
}
