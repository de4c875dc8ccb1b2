// Part of the Tuya camera SDK stand-in: the ITuyaCameraDevice that TuyaCameraDeviceControlSDK hands
// out. A camera's dps are those of its device in the Tuya cloud stand-in: a dp is supported when the
// product schema (DeviceBean.getProductBean().getSchemaInfo().getSchema()) lists its id, queries read
// DeviceBean.getDps(), publishCameraDps publishes {"dp": value} through ITuyaDevice.publishDps, and
// the values the device reports (IDevListener.onDpUpdate) go to the callback registered for each dp.
// wirelessWake publishes true to the dp of schema code "wireless_awake" when the camera has one.
package com.tuyasmart.camera.devicecontrol;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback;
import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel;

import java.util.HashMap;
import java.util.Map;

class TuyaCameraDevice implements ITuyaCameraDevice {
    private final String devId;
    private final Map<String, ITuyaCameraDeviceControlCallback<?>> callbacks = new HashMap<>();
    private ITuyaDevice device;

    TuyaCameraDevice(String devId) {
        this.devId = devId;
    }

    private DeviceBean bean() {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    private JSONArray schema() {
        DeviceBean bean = bean();
        if (bean == null || bean.getProductBean() == null || bean.getProductBean().getSchemaInfo() == null) {
            return new JSONArray();
        }
        try {
            JSONArray schema = JSON.parseArray(bean.getProductBean().getSchemaInfo().getSchema());
            return schema != null ? schema : new JSONArray();
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    private Object value(String dpId) {
        DeviceBean bean = bean();
        return bean == null || bean.getDps() == null ? null : bean.getDps().get(dpId);
    }

    private synchronized ITuyaDevice device() {
        if (device == null) {
            device = TuyaHomeSdk.newDeviceInstance(devId);
            device.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String id, String dpStr) {
                    report(dpStr);
                }

                @Override
                public void onRemoved(String id) {
                }

                @Override
                public void onStatusChanged(String id, boolean online) {
                }

                @Override
                public void onNetworkStatusChanged(String id, boolean status) {
                }

                @Override
                public void onDevInfoUpdate(String id) {
                }
            });
        }
        return device;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void report(String dpStr) {
        JSONObject dps;
        try {
            dps = JSON.parseObject(dpStr);
        } catch (RuntimeException e) {
            return;
        }
        if (dps == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            ITuyaCameraDeviceControlCallback callback = callbacks.get(entry.getKey());
            if (callback != null) {
                callback.onSuccess(entry.getKey(), DpNotifyModel.ACTION.REPORT, DpNotifyModel.SUB_ACTION.NONE,
                        entry.getValue());
            }
        }
    }

    @Override
    public boolean isSupportCameraDps(String dpId) {
        if (dpId == null) {
            return false;
        }
        JSONArray schema = schema();
        for (int i = 0; i < schema.size(); i++) {
            JSONObject item = schema.getJSONObject(i);
            if (item != null && dpId.equals(item.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** false when the dp has no value. */
    @Override
    public boolean queryBooleanCameraDps(String dpId) {
        Object value = value(dpId);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /** -1 when the dp has no numeric value. */
    @Override
    public int queryIntegerCurrentCameraDps(String dpId) {
        Object value = value(dpId);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "" when the dp has no value. */
    @Override
    public String queryStringCurrentCameraDps(String dpId) {
        Object value = value(dpId);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void publishCameraDps(final String dpId, Object value) {
        Map<String, Object> dps = new HashMap<>();
        dps.put(dpId, value);
        device().publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ITuyaCameraDeviceControlCallback<?> callback = callbacks.get(dpId);
                if (callback != null) {
                    callback.onFailure(dpId, DpNotifyModel.ACTION.PUBLISH, DpNotifyModel.SUB_ACTION.NONE, code, error);
                }
            }

            @Override
            public void onSuccess() {
                // The value the camera takes arrives through onDpUpdate.
            }
        });
    }

    @Override
    public <T> void registorTuyaCameraDeviceControlCallback(String dpId, ITuyaCameraDeviceControlCallback<T> callback) {
        device();
        if (callback == null) {
            callbacks.remove(dpId);
        } else {
            callbacks.put(dpId, callback);
        }
    }

    /**
     * In this stub both arguments are ignored. The wake always goes to this object's devId, and it
     * is only a publish of true to the schema dp whose code is wireless_awake, so a camera without
     * that dp gets nothing. The Tuya SDK instead wakes the device named by the localKey and devId
     * passed in.
     */
    @Override
    public void wirelessWake(String localKey, String devId) {
        JSONArray schema = schema();
        for (int i = 0; i < schema.size(); i++) {
            JSONObject item = schema.getJSONObject(i);
            if (item != null && "wireless_awake".equals(item.getString("code"))) {
                publishCameraDps(item.getString("id"), true);
                return;
            }
        }
    }
}
