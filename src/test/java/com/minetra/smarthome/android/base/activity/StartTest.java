/*
 * Drives the first-run screens under Robolectric: the splash's missing-key tip, its agreement
 * overlay with agree and disagree, and the register-or-login screen's policy links and buttons.
 * Each test builds a fresh activity and clicks views by id. It advances the main looper so that
 * posted and delayed work runs, then checks the shown dialog, the stored preference, the started
 * intent or the finishing state.
 */
package com.minetra.smarthome.android.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.SharedPreferencesUtil;
import com.minetra.smarthome.android.login.activity.AccountInputActivity;
import com.minetra.smarthome.android.login.activity.LoginActivity;
import com.minetra.smarthome.android.personal.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The program's start: the key check, the agreement overlay and the register-or-login choice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Moves the main looper's clock forward by the given number of seconds and runs every task
     * that falls due in that span, so the splash's timed steps can be stepped through.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks, then lets ButterKnife's click debouncing re-arm on the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAppKeyTheSplashShowsTheTipAndConfirmClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tip dialog is only looked up after three seconds of looper time have passed.
        idle(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.dialog_message);
        assertEquals(splash.getString(R.string.appkey_appsecret_null_tip), message.getText().toString());
        // While the tip shows, the agreement overlay stays gone and no next screen has been
        // started.
        assertEquals(View.GONE, splash.dialogAgreement.getVisibility());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // The tip's right button confirms, and pressing it finishes the splash.
        click(dialog.findViewById(R.id.dialog_right_button));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingStoresTheChoiceAndOpensRegisterOrLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.tv_agree));
        // Agreeing writes true under AgreementResult before any navigation happens.
        assertTrue(SharedPreferencesUtil.getBoolean(splash, "AgreementResult", false));
        // One second in, nothing has been started yet. Two more seconds, three in all, bring the
        // start of RegisterOrLoginActivity and the splash finishing.
        idle(1);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        idle(2);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterOrLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.tv_disagree));
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the screen and leaves the stored choice at the default false.
        assertEquals(false, SharedPreferencesUtil.getBoolean(splash, "AgreementResult", false));
    }

    @Test
    public void policyLinksOpenTheWebPageScreenWithTitleAndUrl() {
        RegisterOrLoginActivity screen = Robolectric.buildActivity(RegisterOrLoginActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_service_agreement));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8080/#/serviceAgreement", intent.getStringExtra("url"));

        // The started intent is fed to WebViewActivity as is, so the title it shows and its back
        // button are checked on the real target.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.service_agreement), web.mTitle.getText().toString());
        click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void registerShowsTheAgreementAndAgreeOpensAccountInput() {
        RegisterOrLoginActivity screen = Robolectric.buildActivity(RegisterOrLoginActivity.class).setup().get();
        // Register does not navigate at once. It first shows the agreement overlay, and only
        // agreeing starts AccountInputActivity.
        click(screen.findViewById(R.id.choose_register));
        assertEquals(View.VISIBLE, screen.dialogAgreement.getVisibility());
        click(screen.findViewById(R.id.tv_agree));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountInputActivity.class.getName(), intent.getComponent().getClassName());

        // Login goes straight to LoginActivity, with no overlay in between.
        click(screen.findViewById(R.id.choose_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
