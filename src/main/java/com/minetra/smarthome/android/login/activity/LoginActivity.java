/*
 * Password login screen: it collects the account and password, checks them locally, and hands the
 * real work to LoginPresenter, which reports back through setCountry and modelResult. Country
 * picking, the agreement pages and third-party sign-in are also passed to the presenter, while
 * register, forgot-password and SMS-code login open other screens. Activity results and
 * destruction are forwarded so the presenter can take the chosen country and learn when the screen
 * ends.
 */
package com.minetra.smarthome.android.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.mvp.bean.Result;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.ILoginView;
import com.minetra.smarthome.android.login.presenter.LoginPresenter;

/**
 * Password login with a phone number or an email, plus the ways on: register, forgot password, SMS-code login and
 * third-party sign-in.
 */
public class LoginActivity extends MyBaseActivity implements ILoginView {
    /**
     * These four fields are filled by LoginActivity_ViewBinding once the layout is set, which is
     * why they are used only after setContentView.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_country)
    TextView mCountry;
    @BindView(R.id.et_account)
    EditText mAccount;
    @BindView(R.id.et_password)
    EditText mPassword;

    /**
     * Created in onCreate and used by almost every click handler, so no handler may run before
     * onCreate finishes.
     */
    private LoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mTitle.setText(R.string.login);
        // The presenter shows the saved or default country at once, so the views must exist first.
        mPresenter = new LoginPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_country)
    public void selectCountry() {
        mPresenter.selectCountry();
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // The account is trimmed but the password is taken as typed, so leading or trailing spaces
        // stay part of the password. The account is checked first, so with both fields empty only
        // the account message appears.
        String account = mAccount.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, R.string.login_account_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, R.string.login_password_empty);
            return;
        }
        // The loading dialog goes up before the call, and the cloud's reply arrives later through
        // modelResult.
        ProgressUtil.showLoading(this, R.string.logining);
        mPresenter.login(account, password);
    }

    @OnClick(R.id.tv_register)
    public void gotoRegister() {
        // Register and forgot-password open the same account-input screen and differ only in the
        // mode constant.
        AccountInputActivity.gotoAccountInputActivity(this, AccountInputActivity.MODE_REGISTER, 0);
    }

    @OnClick(R.id.tv_forget_password)
    public void gotoForgetPassword() {
        AccountInputActivity.gotoAccountInputActivity(this, AccountInputActivity.MODE_FORGET_PASSWORD, 0);
    }

    @OnClick(R.id.tv_login_with_code)
    public void gotoLoginWithCode() {
        ActivityUtils.gotoActivity(this, LoginWithPhoneActivity.class, 0, false);
    }

    @OnClick(R.id.tv_service_agreement)
    public void onClickServiceAgreement() {
        mPresenter.goServiceAgreement();
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onClickPrivacyPolicy() {
        mPresenter.goPrivacyPolicy();
    }

    @OnClick({R.id.tv_login_wechat, R.id.tv_login_qq, R.id.tv_login_twitter, R.id.tv_login_facebook})
    public void onClickThirdLogin(View view) {
        // Each of the four bound views maps to a fixed platform string for login3, and the default
        // branch covers only ids outside that set.
        switch (view.getId()) {
            case R.id.tv_login_wechat:
                mPresenter.login3("Wechat");
                break;
            case R.id.tv_login_qq:
                mPresenter.login3("QQ");
                break;
            case R.id.tv_login_twitter:
                mPresenter.login3("Twitter");
                break;
            case R.id.tv_login_facebook:
                mPresenter.login3("Facebook");
                break;
            default:
                break;
        }
    }

    @Override
    public void setCountry(String countryName, String countryCode) {
        // Example: name "Canada" and code "1" display as "Canada +1".
        mCountry.setText(countryName + " +" + countryCode);
    }

    @Override
    public void modelResult(int key, Result result) {
        // Success (result null) leaves the screen through the presenter; a failure shows the cloud's message.
        if (key == LoginPresenter.MSG_LOGIN_FAILURE && result != null) {
            ToastUtil.showToast(this, result.error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can pick up the country chosen in CountryListActivity.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
