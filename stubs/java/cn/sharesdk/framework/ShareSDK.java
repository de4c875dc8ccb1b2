// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out the sign-in platforms ("QQ",
// "Wechat", "Twitter", "Facebook"; any other name gives null) and keeps the activity they sign in
// from. See Platform for what signing in does.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static Context appContext;

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if ("QQ".equals(name) || "Twitter".equals(name) || "Facebook".equals(name)) {
            return new Platform(name);
        }
        return null;
    }

    public static void setActivity(Activity activity) {
        if (activity != null) {
            appContext = activity.getApplicationContext();
        }
    }

    /** The app's context: the one set with setActivity, else the running application. */
    static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // fall back to the context from setActivity
        }
        return appContext;
    }

    /** A random id made once per device (per app data) and kept. */
    static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sharesdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
