// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean (a feedback type with its items).
package com.tuya.smart.sdk.bean.feedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeRespBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private List<FeedbackTypeBean> list = new ArrayList<>();

    public FeedbackTypeRespBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FeedbackTypeBean> getList() {
        return list;
    }

    public void setList(List<FeedbackTypeBean> list) {
        this.list = list;
    }
}
