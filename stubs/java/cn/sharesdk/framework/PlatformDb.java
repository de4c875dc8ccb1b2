// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the sign-in a platform holds (user id,
// access token, token secret), kept in SharedPreferences "sharesdk_<platform>" until
// Platform.removeAccount.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getter opens this platform's preferences through ShareSDK.context(); with no context, the
 * getters give null or 0, and save and clear write nothing.
 */
public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    private SharedPreferences prefs() {
        Context context = ShareSDK.context();
        return context == null ? null : context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public String getUserId() {
        return get("userId");
    }

    public String getToken() {
        return get("token");
    }

    public String getTokenSecret() {
        return get("tokenSecret");
    }

    long getExpiresTime() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong("expiresTime", 0);
    }

    void save(String userId, String token, String tokenSecret, long expiresTime) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("userId", userId).putString("token", token)
                    .putString("tokenSecret", tokenSecret).putLong("expiresTime", expiresTime).apply();
        }
    }

    void clear() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
