/*
 * Two-step screen for SMS-code login: the first block takes the country and the phone number, the
 * second takes the code, and LoginWithPhonePresenter drives the switch between them. The activity
 * only reads its inputs and updates its views. The presenter calls back into it to set the
 * country, lock or unlock the code buttons, show the countdown and report results through
 * modelResult.
 */
package com.minetra.smarthome.android.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.mvp.bean.Result;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.ILoginWithPhoneView;
import com.minetra.smarthome.android.login.presenter.LoginWithPhonePresenter;

/**
 * Login with a phone number and an SMS code: first the country and the number, then the code that was sent.
 */
public class LoginWithPhoneActivity extends MyBaseActivity implements ILoginWithPhoneView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * The account block and the validation block; modelResult hides the first and shows the second
     * once a code has been sent.
     */
    @BindView(R.id.rl_country)
    LinearLayout mInputAcc;
    @BindView(R.id.rl_validate)
    RelativeLayout mInputVal;
    /**
     * Shows where the code went, filled from the presenter's full phone text.
     */
    @BindView(R.id.tv_validate_tip)
    TextView mSendToAcc;

    private TextView mCountry;
    private EditText mPhone;
    private EditText mValidateCode;
    private View mGetCode;
    private TextView mGetCodeAgain;
    private LoginWithPhonePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        mTitle.setText(R.string.login_with_code);

        // The binding holds only the two blocks, the tip and back: the rest is wired here.
        mCountry = findViewById(R.id.tv_country);
        mPhone = findViewById(R.id.et_phone);
        mValidateCode = findViewById(R.id.et_validate_code);
        mGetCode = findViewById(R.id.btn_get_code);
        mGetCodeAgain = findViewById(R.id.tv_get_code_again);
        // The presenter is built after mCountry is found because its constructor calls setCountry
        // right away. Both code buttons call the same method: one sits in the first block, the
        // other in the second block for resending.
        mPresenter = new LoginWithPhonePresenter(this, this);
        mCountry.setOnClickListener(v -> mPresenter.selectCountry());
        mGetCode.setOnClickListener(v -> mPresenter.getValidateCode());
        mGetCodeAgain.setOnClickListener(v -> mPresenter.getValidateCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> mPresenter.login());
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public String getPhone() {
        // Trimmed, so a number made only of spaces counts as empty in the presenter's check.
        return mPhone.getText().toString().trim();
    }

    @Override
    public String getValidateCode() {
        return mValidateCode.getText().toString().trim();
    }

    @Override
    public void setCountry(String countryName, String countryCode) {
        mCountry.setText(countryName + " +" + countryCode);
    }

    @Override
    public void enableGetValidateCode() {
        // Restores the resend label, replacing the countdown text left by setCountdown.
        mGetCode.setEnabled(true);
        mGetCodeAgain.setEnabled(true);
        mGetCodeAgain.setText(R.string.login_get_code);
    }

    @Override
    public void disableGetValidateCode() {
        // The label is not touched here; setCountdown rewrites it once sending succeeds.
        mGetCode.setEnabled(false);
        mGetCodeAgain.setEnabled(false);
    }

    @Override
    public void modelResult(int key, Result result) {
        switch (key) {
            case LoginWithPhonePresenter.MSG_SEND_CODE_SUCCESS:
                // The code is on its way: ask for it.
                mSendToAcc.setText(getString(R.string.login_code_sent_to, mPresenter.getFullPhone()));
                mInputAcc.setVisibility(View.GONE);
                mInputVal.setVisibility(View.VISIBLE);
                break;
            case LoginWithPhonePresenter.MSG_SEND_CODE_ERROR:
            case LoginWithPhonePresenter.MSG_LOGIN_FAILURE:
                // For a send error the presenter has already unlocked the code buttons before this
                // toast.
                ToastUtil.showToast(this, result.error);
                break;
            default:
                break;
        }
    }

    @Override
    public void checkValidateCode() {
        // Called by the presenter when the code field is empty; focus moves there so the user can
        // type at once.
        ToastUtil.showToast(this, R.string.login_code_empty);
        mValidateCode.requestFocus();
    }

    @Override
    public void setCountdown(int sec) {
        // Called once a second with the seconds left, from 60 down to 1.
        mGetCodeAgain.setText(getString(R.string.login_countdown, sec));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
