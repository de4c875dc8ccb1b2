// Stands in for the Tuya SDK device object (TuyaHomeSdk.newDeviceInstance(devId)): control the device and manage it.
// Answers from TuyaCloud; the simulated device echoes what it is sent.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class TuyaDevice implements ITuyaDevice {
    private final String devId;

    TuyaDevice(String devId) {
        this.devId = devId;
    }

    static Map<String, Object> parseDps(String dps) {
        JSONObject o;
        try {
            o = JSON.parseObject(dps);
        } catch (JSONException e) {
            o = null;
        }
        if (o == null || o.isEmpty()) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "No data points to send");
        }
        return new LinkedHashMap<>(o);
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        // Unlike the Tuya SDK, which sends the dps to the real device, this stub never leaves the
        // process. It checks each value with checkDp and applies the result through reportDps on
        // TuyaCloud. If the simulated device is offline, the whole command fails with
        // DEVICE_OFFLINE.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            if (!d.online) {
                throw new TuyaCloud.CloudError("DEVICE_OFFLINE", d.name + " is offline");
            }
            Map<String, Object> checked = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : parseDps(dps).entrySet()) {
                checked.put(e.getKey(), c.checkDp(d, e.getKey(), e.getValue()));
            }
            c.reportDps(d, checked);
            return null;
        });
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            if (listener != null) {
                c.devListeners.add(new TuyaCloud.Listener<>(devId, listener, this));
            }
        }
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        // This stub returns the signal value stored on the simulated device. The Tuya SDK instead
        // asks the device for a new reading.
        TuyaCloud.call(c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            if (!d.online) {
                throw new TuyaCloud.CloudError("DEVICE_OFFLINE", d.name + " is offline");
            }
            return d.signal;
        }, listener::onSignalValueFind, listener::onError);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            if (d.sharedWith.contains(c.currentUid)) {
                throw new TuyaCloud.CloudError("PERMISSION_DENIED", "A shared device can only be renamed by its owner");
            }
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The device needs a name");
            }
            d.name = name.trim();
            c.fireDevice(devId, l -> l.onDevInfoUpdate(devId));
            for (TuyaCloud.Listener<com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener> l : c.listenersOfDevice(d)) {
                c.emit(() -> l.listener.onDeviceInfoUpdate(devId));
            }
            return null;
        });
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            c.deleteDevice(c.requireDeviceAdmin(devId));
            return null;
        });
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        // The Tuya SDK has the device itself reset. This stub only deletes the device record and
        // calls addWaitingDevice with the device's category.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Device d = c.requireDeviceAdmin(devId);
            c.deleteDevice(d);
            c.addWaitingDevice(d.category);
            return null;
        });
    }

    @Override
    public void onDestroy() {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            c.removeListenersOf(this);
        }
    }
}
