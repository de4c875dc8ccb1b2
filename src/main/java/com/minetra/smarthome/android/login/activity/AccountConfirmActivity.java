/*
 * Second screen of the account flows. It reads the mode, platform, account and country code from
 * its intent, builds AccountConfirmPresenter with them and asks for a code straight away. The
 * presenter reads input through the getters, drives the resend button through the enable, disable
 * and countdown callbacks, and reports outcomes through modelResult keys. A password change ends
 * the screen with RESULT_OK, which AccountInputActivity uses to finish as well.
 */
package com.minetra.smarthome.android.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.mvp.bean.Result;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.IAccountConfirmView;
import com.minetra.smarthome.android.login.presenter.AccountConfirmPresenter;

/**
 * Second step of registering (mode 0), resetting a forgotten password (mode 1) or changing the password (mode 2):
 * a code is sent to the account, the user enters it with the (new) password.
 */
public class AccountConfirmActivity extends MyBaseActivity implements IAccountConfirmView {
    /**
     * The mode values must match AccountInputActivity's MODE_ constants, because that screen
     * passes its own mode through unchanged.
     */
    public static final int MODE_REGISTER = 0;
    public static final int MODE_FORGET_PASSWORD = 1;
    public static final int MODE_CHANGE_PASSWORD = 2;
    /**
     * AccountInputActivity picks the platform: an account that passes its email check is
     * PLATFORM_EMAIL, anything else PLATFORM_PHONE.
     */
    public static final int PLATFORM_EMAIL = 0;
    public static final int PLATFORM_PHONE = 1;

    /**
     * The extra keys are private, so callers go through gotoAccountConfirmActivityForResult to
     * fill them.
     */
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_COUNTRY_CODE = "countryCode";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_PLATFORM = "platform";

    @BindView(R.id.tv_title)
    TextView mTitle;

    private TextView mValidateTip;
    private TextView mGetCode;
    private EditText mValidateCode;
    private EditText mPassword;
    private int mMode;
    private int mPlatform;
    private AccountConfirmPresenter mPresenter;

    public static void gotoAccountConfirmActivityForResult(Activity activity, String account, String countryCode,
                                                          int mode, int platform, int requestCode) {
        Intent intent = new Intent(activity, AccountConfirmActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PLATFORM, platform);
        ActivityUtils.startActivityForResult(activity, intent, requestCode, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_confirm);
        Intent intent = getIntent();
        // A missing extra falls back to registering with a phone account.
        mMode = intent.getIntExtra(EXTRA_MODE, MODE_REGISTER);
        mPlatform = intent.getIntExtra(EXTRA_PLATFORM, PLATFORM_PHONE);
        // Any mode other than 0 or 1 gets the change-password title.
        mTitle.setText(mMode == MODE_REGISTER ? R.string.register
                : mMode == MODE_FORGET_PASSWORD ? R.string.login_forget_title : R.string.login_change_password_title);

        // The binding holds only the title and back: the rest is wired here.
        mValidateTip = findViewById(R.id.tv_validate_tip);
        mValidateCode = findViewById(R.id.et_validate_code);
        mPassword = findViewById(R.id.et_password);
        mGetCode = findViewById(R.id.tv_get_code_again);
        mPresenter = new AccountConfirmPresenter(this, this,
                intent.getStringExtra(EXTRA_ACCOUNT), intent.getStringExtra(EXTRA_COUNTRY_CODE));
        // Both buttons only forward to the presenter; nothing is checked in this screen.
        mGetCode.setOnClickListener(v -> mPresenter.getValidateCode());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> mPresenter.confirm());
        // Entering the screen sends the first code.
        mPresenter.getValidateCode();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public String getValidateCode() {
        // The code is trimmed but the password is not, so spaces the user types in a password are
        // kept.
        return mValidateCode.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public int getMode() {
        return mMode;
    }

    @Override
    public int getPlatform() {
        return mPlatform;
    }

    @Override
    public void enableGetValidateCode() {
        // Restores the label that setCountdown replaced while the button was disabled.
        mGetCode.setEnabled(true);
        mGetCode.setText(R.string.login_get_code);
    }

    @Override
    public void disableGetValidateCode() {
        // Leaves the text alone; the countdown text arrives through setCountdown.
        mGetCode.setEnabled(false);
    }

    @Override
    public void modelResult(int key, Result result) {
        // Both error keys show the presenter's error text; any key not listed here is ignored.
        switch (key) {
            case AccountConfirmPresenter.MSG_SEND_CODE_ERROR:
            case AccountConfirmPresenter.MSG_CONFIRM_ERROR:
                ToastUtil.showToast(this, result.error);
                break;
            case AccountConfirmPresenter.MSG_PASSWORD_CHANGED:
                ToastUtil.showToast(this, R.string.login_password_changed);
                // RESULT_OK lets the calling screen's REQUEST_CONFIRM branch finish as well.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void checkValidateCode() {
        ToastUtil.showToast(this, R.string.login_code_empty);
        mValidateCode.requestFocus();
    }

    @Override
    public void setValidateTip(Spanned spanned) {
        mValidateTip.setText(spanned);
    }

    @Override
    public void setCountdown(int sec) {
        mGetCode.setText(getString(R.string.login_countdown, sec));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone, once the base class has run its own teardown.
        mPresenter.onDestroy();
    }
}
