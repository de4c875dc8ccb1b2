/*
 * Backs LoginWithPhoneActivity. The constructor picks the saved country, or the default when none
 * is saved, and shows it; selectCountry and onActivityResult let the user change it through
 * CountryListActivity with request code 1. getValidateCode sends the SMS code for the current
 * country and number, and login checks the code and signs in. SDK callbacks only post messages to
 * mHandler, and handleMessage then runs the 60-second resend countdown, hides the loading dialog
 * and, on success, saves the country and moves to the home screen.
 */
package com.minetra.smarthome.android.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.app.Constant;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CountryUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.ILoginWithPhoneView;
import com.minetra.smarthome.android.login.activity.CountryListActivity;

/**
 * Login with a phone number and an SMS code: picks the country, sends the code with a resend countdown, logs in.
 */
public class LoginWithPhonePresenter extends BasePresenter {
    public static final int MSG_SEND_CODE_SUCCESS = 1;
    public static final int MSG_SEND_CODE_ERROR = 2;
    private static final int MSG_COUNTDOWN = 3;
    /**
     * These reuse the password-login values so the view can use the same keys; the switch in
     * handleMessage compiles only because they differ from 1, 2 and 3.
     */
    public static final int MSG_LOGIN_SUCCESS = LoginPresenter.MSG_LOGIN_SUCCESS;
    public static final int MSG_LOGIN_FAILURE = LoginPresenter.MSG_LOGIN_FAILURE;
    private static final int COUNTDOWN_SECONDS = 60;

    private final Activity mContext;
    private final ILoginWithPhoneView mView;
    /**
     * Not final: both are replaced when a country is picked and saved after a successful login.
     */
    private String mCountryName;
    private String mCountryCode;

    public LoginWithPhonePresenter(Activity context, ILoginWithPhoneView view) {
        mContext = context;
        mView = view;
        // The view's country field must exist before this constructor runs, because it ends by
        // calling setCountry.
        String key = CountryUtils.getCountryKey(TuyaSdk.getApplication());
        if (TextUtils.isEmpty(key)) {
            key = CountryUtils.getCountryDefault(TuyaSdk.getApplication());
        }
        mCountryName = CountryUtils.getCountryTitle(key);
        mCountryCode = CountryUtils.getCountryNum(key);
        mView.setCountry(mCountryName, mCountryCode);
    }

    public String getFullPhone() {
        // Example: country code "44" and phone "7700900123" give "+44 7700900123".
        return "+" + mCountryCode + " " + mView.getPhone();
    }

    public void selectCountry() {
        // Request code 1 must match the check in onActivityResult.
        mContext.startActivityForResult(new Intent(mContext, CountryListActivity.class), 1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns without RESULT_OK, so the current country stays; other request
        // codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mCountryName = data.getStringExtra("COUNTRY_NAME");
            mCountryCode = data.getStringExtra("PHONE_CODE");
            mView.setCountry(mCountryName, mCountryCode);
        }
    }

    public void getValidateCode() {
        // The phone is checked before the buttons are disabled, so an empty number leaves them
        // usable; login relies on this earlier check and does not repeat it.
        if (TextUtils.isEmpty(mView.getPhone())) {
            ToastUtil.showToast(mContext, R.string.login_phone_empty);
            return;
        }
        mView.disableGetValidateCode();
        TuyaHomeSdk.getUserInstance().getValidateCode(mCountryCode, mView.getPhone(), new IValidateCallback() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(MSG_SEND_CODE_SUCCESS);
            }

            @Override
            public void onError(String code, String error) {
                mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_SEND_CODE_ERROR, code, error));
            }
        });
    }

    public void login() {
        // An empty code calls checkValidateCode and stops before the loading dialog appears.
        if (TextUtils.isEmpty(mView.getValidateCode())) {
            mView.checkValidateCode();
            return;
        }
        ProgressUtil.showLoading(mContext, R.string.logining);
        TuyaHomeSdk.getUserInstance().loginWithPhone(mCountryCode, mView.getPhone(), mView.getValidateCode(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                PreferencesUtil.set("userId", user.getUid());
                mHandler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
            }

            @Override
            public void onError(String code, String error) {
                mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_LOGIN_FAILURE, code, error));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND_CODE_SUCCESS:
                countdown(COUNTDOWN_SECONDS);
                mView.modelResult(msg.what, null);
                break;
            case MSG_SEND_CODE_ERROR:
                mView.enableGetValidateCode();
                mView.modelResult(msg.what, (Result) msg.obj);
                break;
            case MSG_COUNTDOWN:
                countdown(msg.arg1);
                break;
            case MSG_LOGIN_SUCCESS:
                // As after a password login (LoginPresenter).
                ProgressUtil.hideLoading();
                // Both the code and the name are saved, whereas registration saves only the code.
                PreferencesUtil.set("countryCode", mCountryCode);
                PreferencesUtil.set("countryName", mCountryName);
                mView.modelResult(msg.what, null);
                Constant.finishActivity();
                LoginHelper.afterLogin();
                ActivityUtils.gotoHomeActivity(mContext);
                break;
            case MSG_LOGIN_FAILURE:
                ProgressUtil.hideLoading();
                mView.modelResult(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Same countdown as in AccountConfirmPresenter: 60 ticks one second apart, with the last one
     * unlocking the code buttons.
     */
    private void countdown(int seconds) {
        if (seconds <= 0) {
            mView.enableGetValidateCode();
            return;
        }
        mView.setCountdown(seconds);
        mHandler.sendMessageDelayed(MessageUtil.getMessage(MSG_COUNTDOWN, seconds - 1), 1000);
    }
}
