// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.feedback.FeedbackBean (one submitted feedback).
package com.tuya.smart.sdk.bean.feedback;

import java.io.Serializable;

public class FeedbackBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String hdId;
    private int hdType;
    private String title;
    private String content;
    private String contact;
    private long ctime;

    public FeedbackBean() {
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
