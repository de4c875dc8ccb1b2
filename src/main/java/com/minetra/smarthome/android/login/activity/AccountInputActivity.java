/*
 * First screen of the register and forgot-password flows. It collects a country code and an
 * account, checks them, and opens AccountConfirmActivity for a result with the same mode. The
 * country starts from the key CountryUtils has stored, or from its default key when none is
 * stored, and a pick from CountryListActivity can replace it. The agreement row and its checkbox
 * matter only when registering. A RESULT_OK from the confirm screen finishes this screen with
 * RESULT_OK too, so the flow returns to whoever started it.
 */
package com.minetra.smarthome.android.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CountryUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.IAccountInputView;
import com.minetra.smarthome.android.personal.WebViewActivity;

/**
 * First step of registering (mode 0) or of resetting a forgotten password (mode 1): the country and the phone number
 * or email. The next step, AccountConfirmActivity, sends the code and takes the password.
 */
public class AccountInputActivity extends MyBaseActivity implements IAccountInputView {
    /**
     * Same values as AccountConfirmActivity.MODE_REGISTER and MODE_FORGET_PASSWORD, since mMode is
     * handed to that screen unchanged.
     */
    public static final int MODE_REGISTER = 0;
    public static final int MODE_FORGET_PASSWORD = 1;

    private static final String EXTRA_MODE = "mode";
    /**
     * These request codes tell the two results apart in onActivityResult.
     */
    private static final int REQUEST_COUNTRY = 1;
    private static final int REQUEST_CONFIRM = 2;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.services_and_agreements)
    LinearLayout mAgreements;
    @BindView(R.id.user_name_clear)
    ImageView mUserNameClear;
    @BindView(R.id.agreement_checkbox)
    CheckBox mAgreementCheckbox;

    private TextView mCountry;
    private EditText mAccount;
    private int mMode;
    /**
     * The phone code without the plus sign, as stored by setCountryInfo and passed on to the
     * confirm screen.
     */
    private String mCountryCode;

    public static void gotoAccountInputActivity(Activity activity, int mode, int requestCode) {
        Intent intent = new Intent(activity, AccountInputActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        ActivityUtils.startActivityForResult(activity, intent, requestCode, 0, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_input);
        mMode = getIntent().getIntExtra(EXTRA_MODE, MODE_REGISTER);
        mTitle.setText(mMode == MODE_REGISTER ? R.string.register : R.string.login_forget_title);
        // The agreement row is hidden for a password reset, and next() checks the box only when
        // registering.
        mAgreements.setVisibility(mMode == MODE_REGISTER ? View.VISIBLE : View.GONE);

        // The binding holds no country row, account field or next button: they are wired here.
        mCountry = findViewById(R.id.tv_country);
        mCountry.setOnClickListener(v -> startActivityForResult(new Intent(this, CountryListActivity.class), REQUEST_COUNTRY));
        mAccount = findViewById(R.id.et_account);
        mAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                mUserNameClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> next());

        // A blank stored key falls back to the default key, and the title and phone code are then
        // both looked up from that key.
        String key = CountryUtils.getCountryKey(TuyaSdk.getApplication());
        if (TextUtils.isEmpty(key)) {
            key = CountryUtils.getCountryDefault(TuyaSdk.getApplication());
        }
        setCountryInfo(CountryUtils.getCountryTitle(key), CountryUtils.getCountryNum(key));
    }

    private void next() {
        String account = getAccount();
        // An empty or all-space account stops here, because getAccount trims it.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, R.string.login_account_empty);
            return;
        }
        if (mMode == MODE_REGISTER && !mAgreementCheckbox.isChecked()) {
            ToastUtil.showToast(this, R.string.login_agreement_unticked);
            return;
        }
        // Anything that fails the email check is treated as a phone number; no phone format check
        // is made here.
        int platform = ValidatorUtil.isEmail(account) ? AccountConfirmActivity.PLATFORM_EMAIL : AccountConfirmActivity.PLATFORM_PHONE;
        AccountConfirmActivity.gotoAccountConfirmActivityForResult(this, account, mCountryCode, mMode, platform, REQUEST_CONFIRM);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.user_name_clear)
    public void clearUserName() {
        mAccount.setText("");
    }

    @OnClick(R.id.tv_service_agreement)
    public void onClickServiceAgreement() {
        openWeb(getString(R.string.service_agreement), "http://203.0.113.10:8080/#/serviceAgreement");
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onClickPrivacyPolicy() {
        openWeb(getString(R.string.privacy), "http://203.0.113.10:8080/#/privacyPolicy");
    }

    private void openWeb(String title, String url) {
        // WebViewActivity gets its title under "name" and the page under "url".
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public String getAccount() {
        return mAccount.getText().toString().trim();
    }

    @Override
    public void setCountryInfo(String countryName, String countryCode) {
        mCountryCode = countryCode;
        // The code is stored without a plus and shown with one: a name followed by " +86" for the
        // code "86".
        mCountry.setText(countryName + " +" + countryCode);
    }

    @Override
    public int getMode() {
        return mMode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or confirm leaves the screen as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COUNTRY) {
            // A country pick replaces both the shown text and the stored code.
            setCountryInfo(data.getStringExtra("COUNTRY_NAME"), data.getStringExtra("PHONE_CODE"));
        } else if (requestCode == REQUEST_CONFIRM) {
            // The password was reset: back to the screen that asked for it.
            setResult(RESULT_OK);
            finish();
        }
    }
}
