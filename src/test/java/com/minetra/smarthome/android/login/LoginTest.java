/*
 * Exercises the account screens by building each activity from the intent its predecessor started,
 * typing into fields and clicking views. It checks toasts, started intents and the SDK's current
 * user. Register and reset flows read the verification code the test cloud last issued for the
 * account through TuyaCloud.lastCode. The helpers at the end rely on started intents being
 * consumed in order with getNextStartedActivity. logout drains whatever is left, so later steps
 * read only the intents they caused. Tests that need an existing account create it with register,
 * which signs out again.
 */
package com.minetra.smarthome.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.RegisterOrLoginActivity;
import com.minetra.smarthome.android.device.AddShareMemberActivity;
import com.minetra.smarthome.android.login.activity.AccountConfirmActivity;
import com.minetra.smarthome.android.login.activity.AccountInputActivity;
import com.minetra.smarthome.android.login.activity.CountryListActivity;
import com.minetra.smarthome.android.login.activity.LoginActivity;
import com.minetra.smarthome.android.login.activity.LoginWithPhoneActivity;
import com.minetra.smarthome.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screens, driven as a user would, on accounts each test registers through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept as a class-name string and compared with the component of the started intent, so the
     * test needs no reference to the home activity class.
     */
    private static final String HOME = "com.minetra.smarthome.android.base.activity.HomeActivity";
    /**
     * Every account registered here gets this password, so the login tests can sign in with it and
     * the reset test can show it stops working.
     */
    private static final String PASSWORD = "secret123";

    // ------------------------------------------------------------------------------------------------ register

    @Test
    public void registerWithPhoneAndWithEmailGoesHome() {
        // A phone number and an email go through the same screens; the email case is told apart by
        // the "@" check below.
        for (String account : new String[]{"13800000001", "anna@example.com"}) {
            RegisterOrLoginActivity entry = start(RegisterOrLoginActivity.class, null);
            // Choosing register and then agreeing to the terms makes the entry screen start the
            // account input screen, which startNext builds.
            click(entry, R.id.choose_register);
            click(entry, R.id.tv_agree);
            AccountInputActivity input = startNext(entry, AccountInputActivity.class);
            AccountConfirmActivity confirm = enterAccount(input, account);
            assertTrue(text(confirm, R.id.tv_validate_tip).contains(account));
            confirmCode(confirm, account, PASSWORD);
            assertHomeStarted(confirm);
            User user = TuyaHomeSdk.getUserInstance().getUser();
            // A phone user's mobile is stored with a prefix and a dash, so only the ending is
            // compared; an email must match exactly.
            assertTrue(account.contains("@") ? account.equals(user.getEmail()) : user.getMobile().endsWith("-" + account));
            // Signing out before the next round lets the email account register from a signed-out
            // state.
            logout();
        }
    }

    // ------------------------------------------------------------------------------------------------ password

    @Test
    public void passwordLoginWithPhoneAndEmailWrongPasswordStays() {
        register("13800000002");
        register("bob@example.com");
        RegisterOrLoginActivity entry = start(RegisterOrLoginActivity.class, null);
        click(entry, R.id.choose_login);
        LoginActivity login = startNext(entry, LoginActivity.class);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "wrong-one");
        click(login, R.id.btn_login);
        // A wrong password must toast, start nothing and leave no user signed in; the two asserts
        // after this one check the last two.
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(TuyaHomeSdk.getUserInstance().getUser());

        for (String account : new String[]{"13800000002", "bob@example.com"}) {
            // The login screen is built directly for each account, without the entry screen.
            login = start(LoginActivity.class, null);
            type(login, R.id.et_account, account);
            type(login, R.id.et_password, PASSWORD);
            click(login, R.id.btn_login);
            assertHomeStarted(login);
            // The login screen finishes itself after starting home, so back does not return to it.
            assertTrue(login.isFinishing());
            logout();
        }
    }

    // ------------------------------------------------------------------------------------------------ SMS code

    @Test
    public void phoneAndSmsCodeLogin() {
        register("13800000003");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_with_code);
        LoginWithPhoneActivity phone = startNext(login, LoginWithPhoneActivity.class);
        click(phone, R.id.btn_get_code);
        // Requesting a code with an empty phone field only toasts.
        assertEquals(phone.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13800000003");
        click(phone, R.id.btn_get_code);
        // Once a code has been requested, the code row appears and the country row hides.
        assertEquals(View.VISIBLE, phone.findViewById(R.id.rl_validate).getVisibility());
        assertEquals(View.GONE, phone.findViewById(R.id.rl_country).getVisibility());
        click(phone, R.id.btn_login);
        // Logging in with the code field empty only toasts.
        assertEquals(phone.getString(R.string.login_code_empty), ShadowToast.getTextOfLatestToast());
        // Uses the code the cloud issued for the request just made.
        type(phone, R.id.et_validate_code, TuyaCloud.lastCode("13800000003"));
        click(phone, R.id.btn_login);
        assertHomeStarted(phone);
        assertNotNull(TuyaHomeSdk.getUserInstance().getUser());
    }

    // ------------------------------------------------------------------------------------------------ forgot

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        register("carl@example.com");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        AccountInputActivity input = startNext(login, AccountInputActivity.class);
        // Opened from forgot password, the input screen hides the terms row. enterAccount then
        // skips the checkbox, because getMode is not MODE_REGISTER.
        assertEquals(View.GONE, input.findViewById(R.id.services_and_agreements).getVisibility());
        AccountConfirmActivity confirm = enterAccount(input, "carl@example.com");
        // In this mode confirming sets a new password instead of registering, and the screen
        // toasts and finishes.
        confirmCode(confirm, "carl@example.com", "newSecret9");
        assertEquals(confirm.getString(R.string.login_password_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // The confirm screen's result goes to the input screen, which then finishes too, leaving
        // the login screen on top.
        returnResult(confirm, input);
        assertTrue(input.isFinishing());

        // The same login screen is reused: the old password is refused, then the new one signs in.
        type(login, R.id.et_account, "carl@example.com");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "newSecret9");
        click(login, R.id.btn_login);
        assertHomeStarted(login);
    }

    // ------------------------------------------------------------------------------------------------ country

    @Test
    public void countryListReturnsNameAndCode() {
        LoginActivity login = start(LoginActivity.class, null);
        pickCountry(login, R.id.tv_country, "Japan");
        assertEquals("Japan +81", text(login, R.id.tv_country));

        Intent share = new Intent(RuntimeEnvironment.getApplication(), AddShareMemberActivity.class);
        // The share member screen is started with a device id extra, as it is when opened for a
        // device.
        AddShareMemberActivity member = start(AddShareMemberActivity.class, share.putExtra("deviceId", "dev1"));
        pickCountry(member, R.id.tv_country_id, "Germany");
        assertEquals("Germany +49", text(member, R.id.tv_country_id));
    }

    /** Opens the country list from a screen, taps a country and hands the answer back. */
    private static void pickCountry(Activity from, int countryView, String name) {
        click(from, countryView);
        // The country list is asked for with request code 1; the share screen must use the same
        // code, since both go through this helper.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        CountryListActivity list = start(CountryListActivity.class, next.intent);
        ListView rows = list.findViewById(R.id.lv_country);
        // Scans every row and clicks the one whose country name matches. If no row matches,
        // nothing is clicked and the isFinishing check fails.
        for (int i = 0; i < rows.getCount(); i++) {
            if (name.equals(((CountryViewBean) rows.getItemAtPosition(i)).getCountryName())) {
                shadowOf(rows).performItemClick(i);
            }
        }
        assertTrue(list.isFinishing());
        // Hands the list's result code and data to the opener, whose country view then shows the
        // name and the dialing code, such as "Japan +81".
        returnResult(list, from);
    }

    // ------------------------------------------------------------------------------------------------ mistakes

    @Test
    public void inputMistakesShowTheirToastAndGoNoFurther() {
        AccountInputActivity input = start(AccountInputActivity.class, null);
        click(input, R.id.btn_next);
        // Pressing next with an empty account toasts.
        assertEquals(input.getString(R.string.login_account_empty), ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_account, "13800000004");
        click(input, R.id.btn_next);
        // With an account but the agreement unticked, a different toast shows and no screen
        // starts.
        assertEquals(input.getString(R.string.login_agreement_unticked), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());

        ((CheckBox) input.findViewById(R.id.agreement_checkbox)).setChecked(true);
        click(input, R.id.btn_next);
        AccountConfirmActivity confirm = startNext(input, AccountConfirmActivity.class);
        type(confirm, R.id.et_password, PASSWORD);
        click(confirm, R.id.btn_confirm);
        assertEquals(confirm.getString(R.string.login_code_empty), ShadowToast.getTextOfLatestToast());
        // Picks a code that must differ from the one issued: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(confirm, R.id.et_validate_code, "000000".equals(TuyaCloud.lastCode("13800000004")) ? "111111" : "000000");
        click(confirm, R.id.btn_confirm);
        // A wrong code toasts, signs no one in and starts nothing.
        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    // ------------------------------------------------------------------------------------------------ third party

    @Test
    public void qqAndWechatSignIn() {
        LoginActivity login = start(LoginActivity.class, null);
        // QQ sign-in completes within the click and starts home from the login screen.
        click(login, R.id.tv_login_qq);
        assertHomeStarted(login);
        assertNotNull(TuyaHomeSdk.getUserInstance().getUser());
        logout();

        login = start(LoginActivity.class, null);
        // The WeChat button only sends an auth request; the answer arrives below through the SDK's
        // message channel.
        click(login, R.id.tv_login_wechat);
        // WeChat answers through the SDK's channel to the app's entry activity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity in the target package; the application's shadow records that
        // intent, which is then built as WXEntryActivity.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        // The entry activity finishes after handling the response, and home is then found started
        // from the login screen.
        assertTrue(entry.isFinishing());
        assertHomeStarted(login);
        assertNotNull(TuyaHomeSdk.getUserInstance().getUser());
    }

    // ------------------------------------------------------------------------------------------------ steps

    /** Registers a phone number (in the default country) or an email through the register screens, then signs out. */
    private void register(String account) {
        // Built without an intent, the input screen must default to register mode. The box is
        // ticked here, and enterAccount ticks it again in that mode.
        AccountInputActivity input = start(AccountInputActivity.class, null);
        ((CheckBox) input.findViewById(R.id.agreement_checkbox)).setChecked(true);
        confirmCode(enterAccount(input, account), account, PASSWORD);
        logout();
    }

    private AccountConfirmActivity enterAccount(AccountInputActivity input, String account) {
        // In register mode the agreement must be ticked, or next only toasts, as
        // inputMistakesShowTheirToastAndGoNoFurther shows.
        if (input.getMode() == AccountInputActivity.MODE_REGISTER) {
            ((CheckBox) input.findViewById(R.id.agreement_checkbox)).setChecked(true);
        }
        type(input, R.id.et_account, account);
        click(input, R.id.btn_next);
        return startNext(input, AccountConfirmActivity.class);
    }

    private void confirmCode(AccountConfirmActivity confirm, String account, String password) {
        // Reads the code the cloud issued when next was pressed, so this must run after
        // enterAccount for the same account.
        type(confirm, R.id.et_validate_code, TuyaCloud.lastCode(account));
        type(confirm, R.id.et_password, password);
        click(confirm, R.id.btn_confirm);
    }

    private static void logout() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                // A failed sign-out fails the test from inside the callback; success needs nothing
                // more.
                throw new AssertionError(error);
            }
        });
        idle();
        // Forget what the last screens started, so the next steps read only their own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static void assertHomeStarted(Activity from) {
        // Consumes the next started intent; a screen that started something else first fails the
        // class check.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(HOME, next.getComponent().getClassName());
    }

    private static void idle() {
        // Runs every task queued on the main looper now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; idle then runs the work those
        // steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the expected and the actual class if the last screen started another
        // activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static void returnResult(Activity from, Activity to) {
        // Delivers the result as if from returned to to; the request is matched by from's starting
        // intent, so from must have been built from the intent that to started.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
