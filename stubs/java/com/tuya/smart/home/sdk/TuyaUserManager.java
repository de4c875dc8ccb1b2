// Stands in for the Tuya SDK user service (TuyaHomeSdk.getUserInstance()): accounts, verification codes, sign-in by
// password, code or third-party platform, the signed-in user and their profile. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TuyaUserManager {

    TuyaUserManager() {
    }

    // ------------------------------------------------------------------------------------------------ callbacks

    private static void login(ILoginCallback cb, TuyaCloud.Op<User> op) {
        TuyaCloud.call(op, cb::onSuccess, cb::onError);
    }

    private static void validate(IValidateCallback cb, TuyaCloud.Op<?> op) {
        TuyaCloud.call(op, r -> cb.onSuccess(), cb::onError);
    }

    private static void register(IRegisterCallback cb, TuyaCloud.Op<User> op) {
        TuyaCloud.call(op, cb::onSuccess, cb::onError);
    }

    private static void reset(IResetPasswordCallback cb, TuyaCloud.Op<?> op) {
        TuyaCloud.call(op, r -> cb.onSuccess(), cb::onError);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new TuyaCloud.CloudError("PASSWORD_ILLEGAL", "The password must have 6 to 20 characters");
        }
    }

    // ------------------------------------------------------------------------------------------------ codes

    /** Sends a code to a phone (register, sign in with code, or reset the password). */
    public void getValidateCode(String countryCode, String phone, IValidateCallback callback) {
        validate(callback, c -> {
            c.requireNetwork();
            if (TuyaCloud.isEmail(phone) || TuyaCloud.digits(phone).length() < 5) {
                throw new TuyaCloud.CloudError("PHONE_ILLEGAL", "Enter a valid phone number");
            }
            return c.issueCode(countryCode, phone);
        });
    }

    /** Sends a code to an e-mail address that is not registered yet. */
    public void getRegisterEmailValidateCode(String countryCode, String email, IValidateCallback callback) {
        validate(callback, c -> {
            c.requireNetwork();
            checkEmail(email);
            if (c.findAccount(countryCode, email) != null) {
                throw new TuyaCloud.CloudError("USER_EXISTS", "The account " + email + " is already registered");
            }
            return c.issueCode(countryCode, email);
        });
    }

    /** Sends a code to a registered e-mail address (to reset its password). */
    public void getEmailValidateCode(String countryCode, String email, IValidateCallback callback) {
        validate(callback, c -> {
            c.requireNetwork();
            checkEmail(email);
            if (c.findAccount(countryCode, email) == null) {
                throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + email + " does not exist");
            }
            return c.issueCode(countryCode, email);
        });
    }

    private static void checkEmail(String email) {
        if (!TuyaCloud.isEmail(email)) {
            throw new TuyaCloud.CloudError("EMAIL_ILLEGAL", "Enter a valid e-mail address");
        }
    }

    // ------------------------------------------------------------------------------------------------ register

    public void registerAccountWithPhone(String countryCode, String phone, String password, String code,
                                         IRegisterCallback callback) {
        register(callback, c -> {
            c.requireNetwork();
            if (c.findAccount(countryCode, phone) != null) {
                throw new TuyaCloud.CloudError("USER_EXISTS", "The account " + phone + " is already registered");
            }
            checkPassword(password);
            c.useCode(countryCode, phone, code);
            TuyaCloud.Account a = c.newAccount(countryCode, phone, null, password);
            c.signIn(a);
            return c.userBean(a);
        });
    }

    public void registerAccountWithEmail(String countryCode, String email, String password, String code,
                                         IRegisterCallback callback) {
        register(callback, c -> {
            c.requireNetwork();
            checkEmail(email);
            if (c.findAccount(countryCode, email) != null) {
                throw new TuyaCloud.CloudError("USER_EXISTS", "The account " + email + " is already registered");
            }
            checkPassword(password);
            c.useCode(countryCode, email, code);
            TuyaCloud.Account a = c.newAccount(countryCode, null, email, password);
            c.signIn(a);
            return c.userBean(a);
        });
    }

    // ------------------------------------------------------------------------------------------------ sign in

    public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
        login(callback, c -> passwordLogin(c, countryCode, phone, password));
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        login(callback, c -> passwordLogin(c, countryCode, email, password));
    }

    private static User passwordLogin(TuyaCloud c, String countryCode, String account, String password) {
        c.requireNetwork();
        TuyaCloud.Account a = c.findAccount(countryCode, account);
        if (a == null) {
            throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + account + " does not exist");
        }
        if (a.password == null || !a.password.equals(password)) {
            throw new TuyaCloud.CloudError("USER_PASSWD_WRONG", "The password is wrong");
        }
        c.signIn(a);
        return c.userBean(a);
    }

    /** Signs in with a code from getValidateCode. */
    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback) {
        login(callback, c -> {
            c.requireNetwork();
            TuyaCloud.Account a = c.findAccount(countryCode, phone);
            if (a == null) {
                throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + phone + " does not exist");
            }
            c.useCode(countryCode, phone, code);
            c.signIn(a);
            return c.userBean(a);
        });
    }

    public void loginByQQ(String countryCode, String userId, String accessToken, ILoginCallback callback) {
        login(callback, c -> thirdPartyLogin(c, countryCode, "qq", userId, accessToken));
    }

    public void loginByWechat(String countryCode, String code, ILoginCallback callback) {
        // The WeChat code is used as both id and token, so the account is keyed by the code
        // itself. The SDK has its server exchange the code for the WeChat user. Here, each new
        // code finds no earlier account and creates a fresh one.
        login(callback, c -> thirdPartyLogin(c, countryCode, "wechat", code, code));
    }

    public void loginByTwitter(String countryCode, String key, String secret, ILoginCallback callback) {
        login(callback, c -> thirdPartyLogin(c, countryCode, "twitter", key, secret));
    }

    public void loginByFacebook(String countryCode, String token, ILoginCallback callback) {
        // Likewise, the Facebook token becomes the account key. A renewed token for the same
        // person gives a new account here, unlike the SDK, which resolves the token to the
        // Facebook user.
        login(callback, c -> thirdPartyLogin(c, countryCode, "facebook", token, token));
    }

    /** Finds or creates the account that belongs to a platform id (or token). */
    private static User thirdPartyLogin(TuyaCloud c, String countryCode, String platform, String id, String token) {
        c.requireNetwork();
        // Only emptiness is checked here; the token is never verified with the platform, which the
        // real service does before signing in.
        if (TuyaCloud.isEmpty(id) || TuyaCloud.isEmpty(token)) {
            throw new TuyaCloud.CloudError("AUTH_FAILED", "The " + platform + " authorization is missing");
        }
        String key = platform + ":" + id;
        TuyaCloud.Account found = null;
        for (TuyaCloud.Account a : c.accounts.values()) {
            if (key.equals(a.thirdParty)) {
                found = a;
            }
        }
        if (found == null) {
            found = c.newAccount(countryCode, null, null, null);
            found.thirdParty = key;
            found.nickName = platform + " user";
        }
        c.signIn(found);
        return c.userBean(found);
    }

    // ------------------------------------------------------------------------------------------------ passwords

    public void resetPhonePassword(String countryCode, String phone, String code, String newPassword,
                                   IResetPasswordCallback callback) {
        reset(callback, c -> resetPassword(c, countryCode, phone, code, newPassword));
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPassword,
                                   IResetPasswordCallback callback) {
        reset(callback, c -> resetPassword(c, countryCode, email, code, newPassword));
    }

    private static Object resetPassword(TuyaCloud c, String countryCode, String account, String code, String password) {
        c.requireNetwork();
        TuyaCloud.Account a = c.findAccount(countryCode, account);
        if (a == null) {
            throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + account + " does not exist");
        }
        checkPassword(password);
        c.useCode(countryCode, account, code);
        a.password = password;
        return a.uid;
    }

    // ------------------------------------------------------------------------------------------------ session

    /** The signed-in user (a fresh copy), or null when signed out. */
    public User getUser() {
        TuyaCloud c = TuyaCloud.get();
        synchronized (c) {
            TuyaCloud.Account a = c.currentAccount();
            return a == null ? null : c.userBean(a);
        }
    }

    public void logout(ILogoutCallback callback) {
        TuyaCloud.call(c -> {
            c.signOut();
            return null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** Deletes the signed-in account: its homes (where owner), memberships and shares go, and it is signed out. */
    public void cancelAccount(IResultCallback callback) {
        // This stub removes the account, its owned homes, its memberships and its shares at once.
        // The SDK only schedules the cancellation on the server, and a sign-in during the waiting
        // period undoes it.
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Account a = c.requireUser();
            for (TuyaCloud.Home h : c.homesOf(a.uid)) {
                TuyaCloud.Member m = TuyaCloud.member(h, a.uid);
                if (m.role == TuyaCloud.ROLE_OWNER) {
                    c.deleteHome(h);
                } else {
                    h.members.remove(m);
                }
            }
            for (TuyaCloud.Device d : c.devices.values()) {
                d.sharedWith.remove(a.uid);
            }
            c.groupShares.removeIf(s -> s.uid.equals(a.uid));
            c.accounts.remove(a.uid);
            c.signOut();
            return null;
        });
    }

    // ------------------------------------------------------------------------------------------------ profile

    public void setTempUnit(TempUnitEnum unit, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Account a = c.requireUser();
            a.tempUnit = unit == TempUnitEnum.Fahrenheit ? TempUnitEnum.Fahrenheit.getType() : TempUnitEnum.Celsius.getType();
            c.saveSession();
            return null;
        });
    }

    /** Changes the signed-in user's nickname. */
    public void updateNickName(String nickName, IReNickNameCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Account a = c.requireUser();
            if (TuyaCloud.isEmpty(nickName)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The nickname cannot be empty");
            }
            a.nickName = nickName.trim();
            c.saveSession();
            return null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /**
     * Uploads a picture as the signed-in user's avatar. The cloud keeps a copy; getUser().getHeadPic() becomes its
     * path on the image host ("smart/avatar/<uid>/<time>.jpg").
     */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Account a = c.requireUser();
            if (file == null || !file.isFile() || file.length() == 0) {
                throw new TuyaCloud.CloudError("FILE_ILLEGAL", "The picture cannot be read");
            }
            String path = "smart/avatar/" + a.uid + "/" + System.currentTimeMillis() + ".jpg";
            // Unlike the SDK, which uploads the picture to the cloud, this stub copies it into the
            // app's files folder under tuya_cloud/ and makes no network request. headPic holds
            // this relative path, not a URL.
            copy(file, new File(TuyaSdk.getApplication().getFilesDir(), "tuya_cloud/" + path));
            a.headPic = path;
            c.saveSession();
            return null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    static void copy(File from, File to) {
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new TuyaCloud.CloudError("UPLOAD_FAILED", "The picture could not be uploaded: " + e.getMessage());
        }
    }
}
