// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: one third-party sign-in platform ("QQ",
// "Wechat", "Twitter", "Facebook"). The real one signs in through the platform's app or web page;
// this one is a plain sign-in service: showUser authorises the platform when needed and reports
// ACTION_USER_INFOR through the PlatformActionListener (posted on the main looper), with a user id
// and token for this platform that stay the same on this device (derived from a random device id
// kept in SharedPreferences "sharesdk"; Twitter also gets a token secret) in getDb().
// The outcome follows the system property "sharesdk.result": "complete" (default), "cancel" (the
// user backs out: onCancel) or "error" (onError).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final String RESULT_PROPERTY = "sharesdk.result";
    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;

    private final String name;
    private final PlatformDb db;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs out of this platform on this device (removeCookie also drops the web sign-in). */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** true: sign in through the web page, false: through the platform's app when installed. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's own app is installed. */
    public boolean isClientValid() {
        Context context = ShareSDK.context();
        String pkg = clientPackage();
        if (context == null || pkg == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.getToken() != null && db.getExpiresTime() > System.currentTimeMillis();
    }

    /** Fetches the signed-in user's profile (account null: the user of this sign-in). */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        final int action = ACTION_USER_INFOR;
        String outcome = System.getProperty(RESULT_PROPERTY, "complete").trim().toLowerCase();
        Context context = ShareSDK.context();
        if (context == null) {
            post(target, action, null, new IllegalStateException("ShareSDK has no context: call ShareSDK.setActivity first"));
            return;
        }
        if ("cancel".equals(outcome)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onCancel(Platform.this, action);
                    }
                }
            });
            return;
        }
        if ("error".equals(outcome)) {
            post(target, action, null, new RuntimeException(name + " sign-in failed: the platform refused the authorization"));
            return;
        }
        if (!isAuthValid()) {
            authorizeOnDevice(context);
        }
        final HashMap<String, Object> res = new HashMap<>();
        String userId = db.getUserId();
        res.put("id", userId);
        res.put("nickname", name + " user " + userId.substring(Math.max(0, userId.length() - 4)));
        post(target, action, res, null);
    }

    private void post(final PlatformActionListener target, final int action, final HashMap<String, Object> res,
                      final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (error != null) {
                    target.onError(Platform.this, action, error);
                } else {
                    target.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    private void authorizeOnDevice(Context context) {
        String device = ShareSDK.deviceId(context);
        String userHash = sha256(device + "|" + name + "|user");
        String tokenHash = sha256(device + "|" + name + "|token");
        String userId;
        String token;
        String tokenSecret = "";
        switch (name) {
            case "QQ":
                userId = userHash.substring(0, 32).toUpperCase();
                token = tokenHash.substring(0, 32).toUpperCase();
                break;
            case "Wechat":
                userId = "o" + userHash.substring(0, 27);
                token = tokenHash;
                break;
            case "Twitter":
                userId = digits(userHash, 19);
                token = userId + "-" + tokenHash.substring(0, 40);
                tokenSecret = sha256(device + "|" + name + "|secret").substring(0, 45);
                break;
            default:
                userId = digits(userHash, 16);
                token = "EAA" + tokenHash;
                break;
        }
        db.save(userId, token, tokenSecret, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
    }

    private String clientPackage() {
        switch (name) {
            case "QQ":
                return "com.tencent.mobileqq";
            case "Wechat":
                return "com.tencent.mm";
            case "Twitter":
                return "com.twitter.android";
            case "Facebook":
                return "com.facebook.katana";
            default:
                return null;
        }
    }

    private static String digits(String hex, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; sb.length() < count; i++) {
            int d = Character.digit(hex.charAt(i % hex.length()), 16) % 10;
            sb.append(sb.length() == 0 && d == 0 ? 1 : d);
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
