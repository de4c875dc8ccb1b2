/*
 * onCreate reads addType and the pairing mode from the intent and fills in the name field. goNext
 * checks the name and saves it under CommonConfig.TY_ROUTER for the next visit. It then passes the
 * name and password on under CONFIG_SSID and CONFIG_PASSWORD, and forwards CONFIG_MODE only on the
 * ECBindActivity path.
 */
package com.minetra.smarthome.android.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;

/**
 * Takes the name and password of the Wi-Fi the device shall join. The name starts as the phone's
 * current Wi-Fi, or the one entered last time. addType 1 goes on to the camera QR code, any other
 * to ECBindActivity in the mode given by "config_mode". The screen closes itself when it goes on.
 */
public class ECActivity extends MyBaseActivity {

    public static final String CONFIG_MODE = "config_mode";
    public static final String CONFIG_SSID = "config_ssid";
    public static final String CONFIG_PASSWORD = "config_password";
    /**
     * ECBindActivity reads the mode with the same key and EC_MODE as its default, so both screens
     * agree when the extra is missing.
     */
    public static final int EC_MODE = 1;
    public static final int AP_MODE = 0;

    private int addType;
    private int configMode;
    private EditText mSsid;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);

        addType = getIntent().getIntExtra("addType", 0);
        configMode = getIntent().getIntExtra(CONFIG_MODE, EC_MODE);

        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.ty_ez_input_wifi_title);
        mSsid = findViewById(R.id.et_wifi_ssid);
        mPassword = findViewById(R.id.et_wifi_password);

        // Falls back to the saved name when the phone reports no current Wi-Fi name.
        String ssid = WiFiUtil.getCurrentSSID(this);
        if (TextUtils.isEmpty(ssid)) {
            ssid = PreferencesUtil.getString(CommonConfig.TY_ROUTER);
        }
        mSsid.setText(ssid);

        findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    public void goNext() {
        // The name is trimmed but the password is passed as typed, spaces included, and may be
        // empty.
        String ssid = mSsid.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            // Stops here with a toast, so nothing is saved and no screen opens.
            ToastUtil.shortToast(this, R.string.ty_ez_wifi_ssid_empty);
            return;
        }
        // Saved only after the empty check, so a blank name never replaces the stored one.
        PreferencesUtil.set(CommonConfig.TY_ROUTER, ssid);

        Intent intent;
        if (addType == 1) {
            // The QR path gets no CONFIG_MODE; configMode matters only to ECBindActivity.
            intent = new Intent(this, AddQRTipActivity.class);
        } else {
            intent = new Intent(this, ECBindActivity.class);
            intent.putExtra(CONFIG_MODE, configMode);
        }
        intent.putExtra(CONFIG_SSID, ssid);
        intent.putExtra(CONFIG_PASSWORD, password);
        ActivityUtils.startActivity(this, intent, 0, true);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }
}
