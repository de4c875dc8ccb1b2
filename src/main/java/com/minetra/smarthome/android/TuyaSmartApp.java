package com.minetra.smarthome.android;

import android.app.Application;
import android.content.Context;

import com.minetra.smarthome.android.base.utils.FileUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The application: keeps the app context for the helpers that have none of their own, starts the
 * Tuya home SDK and prepares the app's file folders.
 */
public class TuyaSmartApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        TuyaHomeSdk.init(this);
        FileUtils.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
