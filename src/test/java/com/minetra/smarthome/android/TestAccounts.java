/*
 * Helpers that create accounts, memberships and homes through TuyaCloud and the Tuya SDK. Each
 * call idles the main looper before it returns, so callbacks posted there have run. Any error
 * reported through a callback throws an AssertionError, which fails the calling test.
 */
package com.minetra.smarthome.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;

import java.util.Arrays;

/** Steps many tests share: an account signed in, and homes made through the SDK. */
public final class TestAccounts {
    /**
     * The one password given to every account that signIn registers and then uses to sign in.
     */
    public static final String PASSWORD = "secret123";

    private TestAccounts() {
    }

    /** Registers the phone number or e-mail address (country 86) in the stand-in cloud and signs it in. */
    public static void signIn(String account) {
        // The account must exist in TuyaCloud before a sign-in with it can succeed.
        TuyaCloud.get().addAccount("86", account, PASSWORD);
        ILoginCallback callback = new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        };
        // Any account containing "@" is signed in as an e-mail address; every other account is
        // signed in as a phone number.
        if (account.contains("@")) {
            TuyaHomeSdk.getUserInstance().loginWithEmail("86", account, PASSWORD, callback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", account, PASSWORD, callback);
        }
        // After the idle, the sign-in callback has run, so the account is signed in when this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Invites a registered account (country 86) into the home as a common member; it accepts or declines later. */
    public static void invite(long homeId, String account, String name) {
        TuyaHomeSdk.getMemberInstance().addMember(homeId, "86", account, name, false, new ITuyaMemberResultCallback() {
            @Override
            public void onSuccess(MemberBean bean) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static HomeBean createHome(String name, double lon, double lat, String geoName, String... rooms) {
        // The anonymous callback cannot assign a local variable, so it stores the home in a
        // one-element array. The method returns null if onSuccess never ran during the idle.
        HomeBean[] home = new HomeBean[1];
        // The rooms given as varargs become the new home's room list, in the order they were
        // passed.
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, geoName, Arrays.asList(rooms),
                new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        home[0] = bean;
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return home[0];
    }
}
