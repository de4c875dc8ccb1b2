// Stand-in for the Tuya camera SDK's TuyaSmartCameraP2PFactory: hands out the app's camera P2P
// session. There is one session (TuyaSmartCameraP2P) whatever p2p type is asked for, so the playback
// screen reuses the live screen's connection; onDestroyTuyaSmartCamera ends it and the next call
// makes a new one (a new Application, e.g. the next Robolectric test, also gets a new one).
package com.tuya.smart.camera.middleware.p2p;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

public class TuyaSmartCameraP2PFactory {
    private static TuyaSmartCameraP2P camera;
    private static Object owner;

    private TuyaSmartCameraP2PFactory() {
    }

    public static synchronized ICameraP2P generateTuyaSmartCamera(int p2pType) {
        Object application = currentApplication();
        if (camera == null || owner != application) {
            if (camera != null) {
                camera.destroy();
            }
            camera = new TuyaSmartCameraP2P();
            owner = application;
        }
        return camera;
    }

    public static synchronized void onDestroyTuyaSmartCamera() {
        if (camera != null) {
            camera.destroy();
            camera = null;
        }
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
