/*
 * Displays the account-security screen as the view half of a presenter pair. onCreate creates an
 * AccountSafePresenter, which immediately pushes the phone number and region name into the setters
 * here. The password and disable-account clicks are forwarded to that presenter, and onLogout runs
 * after the presenter's logout once an account cancellation succeeds.
 */
package com.minetra.smarthome.android.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.ProgressUtil;

public class AccountSafeActivity extends MyBaseActivity implements IAccountSafeView {
    public AccountSafePresenter mAccountSafePresenter;
    @BindView(R.id.tv_phone_number)
    public TextView mPhone;
    @BindView(R.id.tv_account_address)
    public TextView mAccAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Must come after setContentView and view binding, because the presenter constructor calls
        // setPhoneNumber and setAccountAddress, which dereference mPhone and mAccAddr.
        mAccountSafePresenter = new AccountSafePresenter(AccountSafeActivity.this, AccountSafeActivity.this);

    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_change_password)
    public void resetPassword(){
        mAccountSafePresenter.resetPassword();
    }

    @OnClick(R.id.tv_top_account)
    public void stopAccount(){
        mAccountSafePresenter.stopAccount();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        mPhone.setText(phoneNumber);
    }

    @Override
    public void setAccountAddress(String accountAddress) {
        mAccAddr.setText(accountAddress);
    }

    @Override
    public void onLogout() {
        LoginHelper.reLogin(this, false);
        ProgressUtil.hideLoading();
    }


}
