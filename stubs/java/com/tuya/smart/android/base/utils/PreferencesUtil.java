// Stands in for the Tuya SDK class com.tuya.smart.android.base.utils.PreferencesUtil: key/value settings kept in the
// app's SharedPreferences.
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

public class PreferencesUtil {
    public static final String PREFS_NAME = "tuya_preferences";

    private static SharedPreferences prefs() {
        return TuyaSdk.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when absent. */
    public static String getString(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    /** The stored flag, or FALSE when absent. */
    public static Boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void set(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    /** A null value removes the key. */
    public static void set(String key, Boolean value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putBoolean(key, value).apply();
        }
    }

    public static void set(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
