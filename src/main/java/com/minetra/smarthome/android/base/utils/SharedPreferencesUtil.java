/*
 * Reads and writes boolean settings in the app's default SharedPreferences. apply makes the new
 * value readable in memory at once and writes it to disk later.
 */
package com.minetra.smarthome.android.base.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * App settings kept in the app's default SharedPreferences.
 */
public class SharedPreferencesUtil {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
