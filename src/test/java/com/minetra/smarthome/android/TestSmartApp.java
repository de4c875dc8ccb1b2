package com.minetra.smarthome.android;

import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.fragment.PersonalCenterFragment;
import com.minetra.smarthome.android.base.fragment.SmartSettingFragment;
import com.minetra.smarthome.android.camera.DetectAlarmSetActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.sdk.TuyaEventBus;
import com.tuya.smart.sdk.TuyaSdk;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app as each test starts it: a fresh process, so the static state that one test's screens
 * leave behind (singletons, the stand-in cloud and its event bus, ButterKnife's click debouncing) is cleared before
 * TuyaSmartApp starts. Named in robolectric.properties.
 */
public class TestSmartApp extends TuyaSmartApp {

    @Override
    public void onCreate() {
        TuyaCloud.reset();
        DeviceListFragment.mDeviceListFragment = null;
        SmartSettingFragment.mSmartSettingFragment = null;
        DetectAlarmSetActivity.instance = null;
        clear(PersonalCenterFragment.class, "mPersonalCenterFragment", null);
        forgetFamilyManager();
        clear(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        try {
            Field subscribers = TuyaEventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(TuyaSdk.getEventBus())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Drops the FamilyManager singleton, as a restart of the app does; its storage stays. */
    public static void forgetFamilyManager() {
        clear(FamilyManager.class, "instance", null);
    }

    private static void clear(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
