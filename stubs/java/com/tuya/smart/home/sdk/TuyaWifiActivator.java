// Stands in for the Tuya SDK EZ/AP pairing object (TuyaActivator.newActivator): the next waiting device that pairs by
// Wi-Fi is found (step "device_find"), joins the network if SSID and password are right, is bound to the token's
// home (step "device_bind_success") and reported by onActiveSuccess; otherwise onError. No waiting device: onError
// after the builder's time-out.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

class TuyaWifiActivator implements ITuyaActivator {
    static final String STEP_FOUND = "device_find";
    static final String STEP_BOUND = "device_bind_success";

    private final ActivatorBuilder builder;
    private ITuyaSmartActivatorListener listener;
    private boolean started;
    private boolean stopped;

    TuyaWifiActivator(ActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
    }

    private void later(long millis, Runnable r) {
        TuyaCloud.postDelayed(() -> {
            if (!stopped && listener != null) {
                r.run();
            }
        }, millis);
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        stopped = false;
        TuyaCloud c = TuyaCloud.get();
        final String mode = builder.getActivatorModel() == ActivatorModelEnum.TY_AP ? "AP" : "EZ";
        final long step;
        final JSONObject data;
        final String problem;
        final long homeId;
        final String uid;
        synchronized (c) {
            step = c.pairingStepMillis;
            long home;
            try {
                home = c.tokenHome(builder.getToken());
            } catch (TuyaCloud.CloudError e) {
                later(0, () -> listener.onError(e.code, e.getMessage()));
                return;
            }
            homeId = home;
            uid = c.currentUid;
            // No Wi-Fi credentials are broadcast as in the SDK. The stub takes the next device
            // queued in TuyaCloud for this mode, checks SSID and password against its modeled
            // network, and plays the steps at pairingStepMillis intervals.
            data = c.nextWaiting(mode);
            problem = c.wifiProblem(builder.getSsid(), builder.getPassword());
        }
        if (data == null) {
            later(builder.getTimeOut() * 1000L, () -> listener.onError("TIMEOUT", "No device in pairing mode was found"));
            return;
        }
        later(step, () -> listener.onStep(STEP_FOUND, data.getString("category")));
        later(2 * step, () -> {
            if (problem != null) {
                listener.onError("DEVICE_CONNECT_FAILED", problem);
                return;
            }
            DeviceBean bean;
            synchronized (c) {
                if (!c.waiting.contains(data) || !c.homes.containsKey(homeId)) {
                    listener.onError("BIND_FAILED", "The device could not be bound to the home");
                    return;
                }
                bean = c.deviceBean(c.bind(data, homeId, uid), uid);
            }
            listener.onStep(STEP_BOUND, bean);
            later(step, () -> listener.onActiveSuccess(bean));
        });
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        listener = null;
    }
}
