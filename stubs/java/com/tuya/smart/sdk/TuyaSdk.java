// Stands in for the Tuya SDK class com.tuya.smart.sdk.TuyaSdk: the application and the SDK's event bus.
package com.tuya.smart.sdk;

import android.app.Application;

public class TuyaSdk {
    private static Application application;
    private static final TuyaEventBus EVENT_BUS = new TuyaEventBus();

    /** Set by TuyaHomeSdk.init. */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        // Not initialised (e.g. a test with another Application): the running one.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("TuyaHomeSdk.init(Application) was not called", e);
        }
    }

    public static TuyaEventBus getEventBus() {
        return EVENT_BUS;
    }
}
