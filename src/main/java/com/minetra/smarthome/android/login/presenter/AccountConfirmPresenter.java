/*
 * Drives the code-and-password step for an account handed in at construction. getValidateCode asks
 * the cloud for a code, choosing the phone, register-email or general email request, and confirm
 * checks the inputs and then registers the account or resets its password. Every SDK callback only
 * posts a message to mHandler, and handleMessage does the view work: it shows the tip, runs a
 * 60-second resend countdown, hides the loading dialog and, after a registration, goes straight to
 * the home screen. Platform and mode come from the view and are read fresh on each call.
 */
package com.minetra.smarthome.android.login.presenter;

import android.app.Activity;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.app.Constant;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.IAccountConfirmView;
import com.minetra.smarthome.android.login.activity.AccountConfirmActivity;

/**
 * Sends the verification code to a phone number or an email and then, with the code and a password, registers the
 * account (mode 0) or sets its new password (modes 1 and 2).
 */
public class AccountConfirmPresenter extends BasePresenter {
    /**
     * The public codes double as modelResult keys for the view; MSG_COUNTDOWN stays private
     * because only the countdown loop posts it.
     */
    public static final int MSG_SEND_CODE_SUCCESS = 1;
    public static final int MSG_SEND_CODE_ERROR = 2;
    public static final int MSG_REGISTER_SUCCESS = 3;
    public static final int MSG_PASSWORD_CHANGED = 4;
    public static final int MSG_CONFIRM_ERROR = 5;
    private static final int MSG_COUNTDOWN = 6;
    private static final int COUNTDOWN_SECONDS = 60;

    private final Activity mContext;
    private final IAccountConfirmView mView;
    private final String mAccount;
    private final String mCountryCode;

    /**
     * The account and the country code stay fixed for the presenter's life, and every request uses
     * them.
     */
    public AccountConfirmPresenter(Activity context, IAccountConfirmView view, String account, String countryCode) {
        mContext = context;
        mView = view;
        mAccount = account;
        mCountryCode = countryCode;
    }

    private boolean isPhone() {
        return mView.getPlatform() == AccountConfirmActivity.PLATFORM_PHONE;
    }

    public void getValidateCode() {
        mView.disableGetValidateCode();
        IValidateCallback callback = new IValidateCallback() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(MSG_SEND_CODE_SUCCESS);
            }

            @Override
            public void onError(String code, String error) {
                mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_SEND_CODE_ERROR, code, error));
            }
        };
        // A phone uses one request for both register and reset; only email tells a register code
        // apart from a general one.
        boolean register = mView.getMode() == AccountConfirmActivity.MODE_REGISTER;
        if (isPhone()) {
            TuyaHomeSdk.getUserInstance().getValidateCode(mCountryCode, mAccount, callback);
        } else if (register) {
            TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode(mCountryCode, mAccount, callback);
        } else {
            TuyaHomeSdk.getUserInstance().getEmailValidateCode(mCountryCode, mAccount, callback);
        }
    }

    public void confirm() {
        String code = mView.getValidateCode();
        if (TextUtils.isEmpty(code)) {
            mView.checkValidateCode();
            return;
        }
        String password = mView.getPassword();
        // Length bounds are inclusive: 6 to 20 characters pass, so 5 or 21 show the rule toast.
        // Both early returns happen before the loading dialog, so there is nothing to hide.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showToast(mContext, R.string.login_password_rule);
            return;
        }
        ProgressUtil.showLoading(mContext, R.string.loading);
        if (mView.getMode() == AccountConfirmActivity.MODE_REGISTER) {
            IRegisterCallback callback = new IRegisterCallback() {
                @Override
                public void onSuccess(User user) {
                    // The uid is stored before the message is posted, so it is in place when the
                    // success branch moves on.
                    PreferencesUtil.set("userId", user.getUid());
                    mHandler.sendEmptyMessage(MSG_REGISTER_SUCCESS);
                }

                @Override
                public void onError(String code, String error) {
                    mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_CONFIRM_ERROR, code, error));
                }
            };
            if (isPhone()) {
                TuyaHomeSdk.getUserInstance().registerAccountWithPhone(mCountryCode, mAccount, password, code, callback);
            } else {
                TuyaHomeSdk.getUserInstance().registerAccountWithEmail(mCountryCode, mAccount, password, code, callback);
            }
        } else {
            IResetPasswordCallback callback = new IResetPasswordCallback() {
                @Override
                public void onSuccess() {
                    mHandler.sendEmptyMessage(MSG_PASSWORD_CHANGED);
                }

                @Override
                public void onError(String code, String error) {
                    mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_CONFIRM_ERROR, code, error));
                }
            };
            if (isPhone()) {
                // The reset calls take the code before the password, the reverse of the register
                // calls, so keep the arguments in this order when editing.
                TuyaHomeSdk.getUserInstance().resetPhonePassword(mCountryCode, mAccount, code, password, callback);
            } else {
                TuyaHomeSdk.getUserInstance().resetEmailPassword(mCountryCode, mAccount, code, password, callback);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEND_CODE_SUCCESS:
                // The account is put into an HTML string and rendered with its markup, then the
                // resend timer starts at 60.
                mView.setValidateTip(Html.fromHtml(mContext.getString(R.string.login_code_sent_to_html, mAccount)));
                countdown(COUNTDOWN_SECONDS);
                mView.modelResult(msg.what, null);
                break;
            case MSG_SEND_CODE_ERROR:
                mView.enableGetValidateCode();
                mView.modelResult(msg.what, (Result) msg.obj);
                break;
            case MSG_COUNTDOWN:
                // Each tick carries the seconds left in arg1, as set by countdown below.
                countdown(msg.arg1);
                break;
            case MSG_REGISTER_SUCCESS:
                // A new account is signed in at once: on to the home screen, as after a login.
                ProgressUtil.hideLoading();
                // Only the country code is saved here; the phone-login path saves the name as
                // well.
                PreferencesUtil.set("countryCode", mCountryCode);
                mView.modelResult(msg.what, null);
                Constant.finishActivity();
                LoginHelper.afterLogin();
                ActivityUtils.gotoHomeActivity(mContext);
                break;
            case MSG_PASSWORD_CHANGED:
            case MSG_CONFIRM_ERROR:
                ProgressUtil.hideLoading();
                // For a password change msg.obj is null because the success message is empty, so
                // the view receives a null result for that key.
                mView.modelResult(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Example: countdown(60) shows 60 and posts 59 one second later, and so on down; the tick
     * carrying 0 unlocks the buttons about 60 seconds after the send. A start of zero or less
     * unlocks at once.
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
