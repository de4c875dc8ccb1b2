// Stands in for the Tuya SDK feedback manager (TuyaHomeSdk.getTuyaFeekback().getFeedbackManager()): the feedback kinds
// (one entry per device of the user's homes, plus app and account), sending feedback and the user's past feedback.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaFeedbackManager {
    static final int TYPE_DEVICE = 2;
    static final int TYPE_APP = 1;
    static final int TYPE_ACCOUNT = 3;

    TuyaFeedbackManager() {
    }

    private static FeedbackTypeBean item(String hdId, int hdType, String title) {
        FeedbackTypeBean b = new FeedbackTypeBean();
        b.setHdId(hdId);
        b.setHdType(hdType);
        b.setTitle(title);
        return b;
    }

    /** "Device problem" lists the user's devices (hdId = devId); "App problem" and "Account problem" one entry each. */
    public void getFeedbackType(ITuyaDataCallback<List<FeedbackTypeRespBean>> callback) {
        // The Tuya SDK loads these kinds from its cloud, but this stub builds them here. It makes
        // one device entry for each device in the user's homes and each device shared with the
        // user, leaves out the device group when there are none, and then adds fixed App and
        // Account entries.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Account a = c.requireUser();
            List<FeedbackTypeRespBean> list = new ArrayList<>();
            FeedbackTypeRespBean devices = new FeedbackTypeRespBean();
            devices.setType("Device problem");
            for (TuyaCloud.Home h : c.homesOf(a.uid)) {
                for (String devId : h.devIds) {
                    TuyaCloud.Device d = c.devices.get(devId);
                    devices.getList().add(item(d.devId, TYPE_DEVICE, d.name));
                }
            }
            for (TuyaCloud.Device d : c.devices.values()) {
                if (d.sharedWith.contains(a.uid)) {
                    devices.getList().add(item(d.devId, TYPE_DEVICE, d.name));
                }
            }
            if (!devices.getList().isEmpty()) {
                list.add(devices);
            }
            FeedbackTypeRespBean app = new FeedbackTypeRespBean();
            app.setType("App problem");
            app.getList().add(item("app", TYPE_APP, "App"));
            list.add(app);
            FeedbackTypeRespBean account = new FeedbackTypeRespBean();
            account.setType("Account problem");
            account.getList().add(item("account", TYPE_ACCOUNT, "Account"));
            list.add(account);
            return list;
        });
    }

    public void addFeedback(String content, String contact, String hdId, int hdType,
                            ITuyaDataCallback<FeedbackMsgBean> callback) {
        // This stub does not send feedback to a server as the Tuya SDK does. It only keeps it in
        // memory at the front of the account's list. The fastjson round trip gives the caller a
        // copy, so changing that copy leaves the stored bean as it is.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Account a = c.requireUser();
            if (TuyaCloud.isEmpty(content)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Describe the problem");
            }
            if (TuyaCloud.isEmpty(hdId)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Choose what the problem is about");
            }
            FeedbackMsgBean m = new FeedbackMsgBean();
            m.setId(c.newId());
            m.setContent(content.trim());
            m.setContact(contact);
            m.setHdId(hdId);
            m.setHdType(hdType);
            m.setCtime(System.currentTimeMillis() / 1000L);
            a.feedback.add(0, m);
            return JSON.parseObject(JSON.toJSONString(m), FeedbackMsgBean.class);
        });
    }

    /** The user's feedback, newest first. */
    public void getFeedbackList(ITuyaDataCallback<List<FeedbackBean>> callback) {
        TuyaCloud.call(callback, c -> {
            List<FeedbackBean> list = new ArrayList<>();
            for (FeedbackMsgBean m : c.requireUser().feedback) {
                FeedbackBean b = new FeedbackBean();
                b.setHdId(m.getHdId());
                b.setHdType(m.getHdType());
                b.setContent(m.getContent());
                b.setContact(m.getContact());
                b.setCtime(m.getCtime());
                TuyaCloud.Device d = c.devices.get(m.getHdId());
                b.setTitle(d != null ? d.name : m.getHdId());
                list.add(b);
            }
            return list;
        });
    }
}
