// Stands in for the Tuya SDK camera QR pairing object (TuyaActivator.newCameraDevActivator): createQRCode() gives the
// text of the QR code (Wi-Fi and token); after start() the next waiting camera reads it, joins the Wi-Fi if it is
// right and is bound to the token's home (onActiveSuccess). Errors come as a JSON array [{errorCode, errorMsg}].
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Pairs a simulated camera taken from in-memory cloud state, where the Tuya SDK waits for a real
 * camera to read the QR code and register through the Tuya cloud; every result is a delayed
 * main-looper post, which stop() and onDestroy() silence.
 */
class TuyaCameraActivator implements ITuyaCameraDevActivator {
    private final TuyaCameraActivatorBuilder builder;
    private ITuyaSmartCameraActivatorListener listener;
    private String qrCode;
    private boolean started;
    private boolean stopped;

    TuyaCameraActivator(TuyaCameraActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
    }

    static String errorJson(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("errorCode", code);
        o.put("errorMsg", msg);
        JSONArray arr = new JSONArray();
        arr.add(o);
        return arr.toJSONString();
    }

    private void later(long millis, Runnable r) {
        TuyaCloud.postDelayed(() -> {
            if (!stopped && listener != null) {
                r.run();
            }
        }, millis);
    }

    @Override
    public void createQRCode() {
        JSONObject o = new JSONObject(true);
        o.put("s", builder.getSsid());
        o.put("p", builder.getPassword());
        o.put("t", builder.getToken());
        qrCode = o.toJSONString();
        final String text = qrCode;
        later(0, () -> listener.onQRCodeSuccess(text));
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        stopped = false;
        if (qrCode == null) {
            // Nothing to show the camera: it never pairs.
            later(builder.getTimeOut() * 1000L, () -> listener.onError("TIMEOUT",
                    errorJson("TIMEOUT", "The camera did not see a QR code")));
            return;
        }
        TuyaCloud c = TuyaCloud.get();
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
                later(0, () -> listener.onError(e.code, errorJson(e.code, e.getMessage())));
                return;
            }
            homeId = home;
            uid = c.currentUid;
            data = c.nextWaiting("QR");
            problem = c.wifiProblem(builder.getSsid(), builder.getPassword());
        }
        if (data == null) {
            later(builder.getTimeOut() * 1000L, () -> listener.onError("TIMEOUT",
                    errorJson("TIMEOUT", "No camera in pairing mode was found")));
            return;
        }
        // The waits come from the cloud's pairingStepMillis setting, not from how long a real
        // camera takes to join Wi-Fi and register.
        later(2 * step, () -> {
            if (problem != null) {
                listener.onError("DEVICE_CONNECT_FAILED", errorJson("DEVICE_CONNECT_FAILED", problem));
                return;
            }
            DeviceBean bean;
            synchronized (c) {
                if (!c.waiting.contains(data) || !c.homes.containsKey(homeId)) {
                    listener.onError("BIND_FAILED", errorJson("BIND_FAILED", "The camera could not be bound to the home"));
                    return;
                }
                bean = c.deviceBean(c.bind(data, homeId, uid), uid);
            }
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
