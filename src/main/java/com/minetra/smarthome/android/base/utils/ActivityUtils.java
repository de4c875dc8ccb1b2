package com.minetra.smarthome.android.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.minetra.smarthome.android.base.activity.HomeActivity;

/**
 * Opens screens. The anim argument names a screen transition; the app ships no transition
 * animations, so every value gives the platform default. finish = true closes the calling screen
 * after starting the new one.
 */
public class ActivityUtils {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int anim, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void gotoActivity(Activity activity, Class<?> clazz, int anim, boolean finish) {
        startActivity(activity, new Intent(activity, clazz), anim, finish);
    }

    /**
     * Opens the home screen as the root of a new task, so the screens below it (splash, login)
     * are closed and Back from home leaves the app.
     */
    public static void gotoHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
