// Stand-in for the Tuya camera SDK's TuyaCameraDeviceControlSDK: hands out the dp control of a
// camera (one per device id and Application; see TuyaCameraDevice).
package com.tuyasmart.camera.devicecontrol;

import java.util.HashMap;
import java.util.Map;

public class TuyaCameraDeviceControlSDK {
    private static final Map<String, ITuyaCameraDevice> DEVICES = new HashMap<>();
    private static Object owner;

    private TuyaCameraDeviceControlSDK() {
    }

    public static synchronized ITuyaCameraDevice getCameraDeviceInstance(String devId) {
        Object application = currentApplication();
        if (owner != application) {
            DEVICES.clear();
            owner = application;
        }
        ITuyaCameraDevice device = DEVICES.get(devId);
        if (device == null) {
            device = new TuyaCameraDevice(devId);
            DEVICES.put(devId, device);
        }
        return device;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
