package com.minetra.smarthome.android.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.minetra.smarthome.android.base.activity.RegisterOrLoginActivity;
import com.minetra.smarthome.android.base.app.Constant;

/**
 * Start and end of a signed-in session on the app side.
 */
public class LoginHelper {
    /**
     * Called once a session exists (after a login, or at start when a user is still signed in).
     * The home screen loads all session data itself, so there is nothing to prepare here.
     */
    public static void afterLogin() {
    }

    /**
     * Ends the session's screens and opens the login entry as the root of a new task.
     *
     * @param expired every caller passes false (a logout or a closed account); the flag changes
     *                nothing here
     */
    public static void reLogin(Context context, boolean expired) {
        ProgressUtil.hideLoading();
        Constant.finishActivity();
        Intent intent = new Intent(context, RegisterOrLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Leaves the app: closes the tracked screens and the caller's task.
     */
    public static void exit(Context context) {
        ProgressUtil.hideLoading();
        Constant.finishActivity();
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
