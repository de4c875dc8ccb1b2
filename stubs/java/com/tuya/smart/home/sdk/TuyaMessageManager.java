// Stands in for the Tuya SDK message service (TuyaHomeSdk.getMessageInstance()): the signed-in user's message center
// (msgType 4 alarm, 0 notice, others family), newest first, as TuyaCloud collected it.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaMessageManager {

    TuyaMessageManager() {
    }

    public void getMessageList(ITuyaDataCallback<List<MessageBean>> callback) {
        TuyaCloud.call(callback, c -> {
            List<MessageBean> list = new ArrayList<>();
            for (MessageBean m : c.requireUser().messages) {
                list.add(JSON.parseObject(JSON.toJSONString(m), MessageBean.class));
            }
            return list;
        });
    }

    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Account a = c.requireUser();
            if (ids == null || ids.isEmpty()) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "Choose a message to delete");
            }
            a.messages.removeIf(m -> ids.contains(m.getId()));
            return null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** The time (seconds) of the newest message, 0 when there is none. */
    public void getMessageMaxTime(ITuyaDataCallback<Integer> callback) {
        TuyaCloud.call(callback, c -> {
            long max = 0;
            for (MessageBean m : c.requireUser().messages) {
                max = Math.max(max, m.getTime());
            }
            return (int) max;
        });
    }
}
