// Stands in for the Tuya SDK push settings service (TuyaHomeSdk.getPushInstance()): whether the signed-in user gets
// push notifications, kept by TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

public class TuyaPushManager {

    TuyaPushManager() {
    }

    /** isPushEnable "1" on, "0" off. */
    public void getPushStatus(ITuyaResultCallback<PushStatusBean> callback) {
        TuyaCloud.call(callback, c -> {
            PushStatusBean b = new PushStatusBean();
            b.setIsPushEnable(c.requireUser().pushEnabled ? "1" : "0");
            return b;
        });
    }

    public void setPushStatus(boolean open, ITuyaDataCallback<Boolean> callback) {
        TuyaCloud.call(callback, c -> {
            c.requireUser().pushEnabled = open;
            return Boolean.TRUE;
        });
    }
}
