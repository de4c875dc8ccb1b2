// Stands in for the Tuya SDK firmware-upgrade object (TuyaHomeSdk.newOTAInstance(devId)): the modules' versions from
// the cloud, and an upgrade that reports progress and then success. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

public class TuyaOta implements ITuyaOta {
    /** Delay between progress reports of an upgrade. */
    static final long STEP_MILLIS = 500;

    private final String devId;
    private IOtaListener listener;
    private boolean destroyed;

    TuyaOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Device d = c.requireDeviceAccess(devId);
            List<UpgradeInfoBean> list = new ArrayList<>();
            for (UpgradeInfoBean b : d.firmware) {
                UpgradeInfoBean copy = JSON.parseObject(JSON.toJSONString(b), UpgradeInfoBean.class);
                if (copy.getUpgradeStatus() != 2) {
                    copy.setUpgradeStatus(newer(copy.getVersion(), copy.getCurrentVersion()) ? 1 : 0);
                }
                list.add(copy);
            }
            return list;
        }, callback::onSuccess, callback::onFailure);
    }

    /** True when version a is above version b ("1.0.10" > "1.0.9"). */
    static boolean newer(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("[^0-9]", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("[^0-9]", "0")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    @Override
    public void startOta() {
        TuyaCloud c = TuyaCloud.get();
        final List<UpgradeInfoBean> modules = new ArrayList<>();
        String problem = null;
        synchronized (c) {
            TuyaCloud.Device d = c.devices.get(devId);
            if (d == null) {
                problem = "The device does not exist";
            } else if (!d.online) {
                problem = d.name + " is offline";
            } else {
                for (UpgradeInfoBean b : d.firmware) {
                    if (newer(b.getVersion(), b.getCurrentVersion())) {
                        b.setUpgradeStatus(2);
                        modules.add(b);
                    }
                }
                if (modules.isEmpty()) {
                    problem = "The firmware is already the latest";
                }
            }
        }
        if (problem != null) {
            final String msg = problem;
            TuyaCloud.post(() -> {
                if (listener != null && !destroyed) {
                    listener.onFailure(0, "OTA_FAILED", msg);
                }
            });
            return;
        }
        // The progress is simulated: each module that needs an upgrade gets 25, 50, 75 and 100 at
        // 500 ms steps and success at 2.5 s, whereas the real SDK reports what the device sends
        // during the upgrade.
        for (int step = 1; step <= 4; step++) {
            final int progress = step * 25;
            TuyaCloud.postDelayed(() -> {
                for (UpgradeInfoBean b : modules) {
                    if (listener != null && !destroyed) {
                        listener.onProgress(b.getType(), progress);
                    }
                }
            }, step * STEP_MILLIS);
        }
        TuyaCloud.postDelayed(() -> {
            synchronized (c) {
                for (UpgradeInfoBean b : modules) {
                    b.setCurrentVersion(b.getVersion());
                    b.setUpgradeStatus(0);
                }
            }
            for (UpgradeInfoBean b : modules) {
                if (listener != null && !destroyed) {
                    listener.onSuccess(b.getType());
                }
            }
        }, 5 * STEP_MILLIS);
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        listener = null;
    }
}
