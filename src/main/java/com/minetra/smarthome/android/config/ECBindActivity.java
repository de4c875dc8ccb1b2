/*
 * mState records which page is showing and decides what tv_bottom_button does. onCreate styles the
 * progress circle, builds ECBindPresenter from the intent's name, password and mode with this
 * activity as its view, and calls startConfig. The IECBindView methods here (showConnectPage,
 * setConnectProgress, showStep, and the success and failure pages) are how the presenter moves the
 * screen between pages. In AP mode the screen holds on STATE_AP_WAIT until onResume finds the
 * phone on the hotspot. onDestroy hands cleanup to the presenter.
 */
package com.minetra.smarthome.android.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ViewUtils;
import com.minetra.smarthome.android.base.widget.circleprogress.CircleProgressView;

/**
 * Pairs a Wi-Fi device with the name and password from ECActivity, in EZ mode at once, or in AP
 * mode once the phone is on the device's hotspot (BindDeviceUtils.isAPMode; tv_bottom_button
 * opens the Wi-Fi settings to join it). Shows the progress and steps, then the bound device or
 * the failure. After success tv_bottom_button closes this screen and the device-type list; after
 * a failure it tries again.
 */
public class ECBindActivity extends MyBaseActivity implements IECBindView {

    /**
     * mState starts at 0, none of these, so the bottom button does nothing before the first page
     * is shown.
     */
    private static final int STATE_AP_WAIT = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_FAILURE = 4;

    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.ec_connecting_step)
    public LinearLayout mConnectStep;

    @BindView(R.id.rl_add_success_space)
    public RelativeLayout mAddSuccessSpace;

    private LinearLayout mApTip;
    private LinearLayout mFailureSpace;
    private TextView mStepText;
    private TextView mFailureText;
    private TextView mDeviceName;
    private TextView mBottomButton;
    private CircleProgressView mCircleView;

    private ECBindPresenter mECBindPresenter;
    private int mMode;
    private int mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec_bind);

        mApTip = findViewById(R.id.ll_ap_tip);
        mFailureSpace = findViewById(R.id.ll_failure_view);
        mStepText = findViewById(R.id.tv_connect_step);
        mFailureText = findViewById(R.id.tv_failure_description);
        mDeviceName = findViewById(R.id.tv_device_name);
        mBottomButton = findViewById(R.id.tv_bottom_button);
        mCircleView = findViewById(R.id.circleView);
        int mThemeColor = ViewUtils.getColor(this, R.color.navbar_font_color);
        mCircleView.setBarColor(mThemeColor);
        mCircleView.setSpinBarColor(mThemeColor);
        mCircleView.setTextColor(mThemeColor);
        mCircleView.setUnitColor(mThemeColor);
        // The rim is the theme colour at alpha 51 of 255, about 20% opaque.
        mCircleView.setRimColor(Color.argb(51, Color.red(mThemeColor), Color.green(mThemeColor), Color.blue(mThemeColor)));
        // Linear, so animated progress moves at an even rate over the time given.
        mCircleView.setValueInterpolator(new LinearInterpolator());

        // A missing extra means EC mode, the same default ECActivity uses.
        mMode = getIntent().getIntExtra(ECActivity.CONFIG_MODE, ECActivity.EC_MODE);
        mECBindPresenter = new ECBindPresenter(this, this,
                getIntent().getStringExtra(ECActivity.CONFIG_SSID),
                getIntent().getStringExtra(ECActivity.CONFIG_PASSWORD), mMode);
        // Runs after the presenter is built, which startConfig needs in either branch.
        startConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Wi-Fi settings: go on once the phone is on the device's hotspot.
        if (mState == STATE_AP_WAIT && BindDeviceUtils.isAPMode()) {
            // onResume also runs just after onCreate; the mState check starts pairing only while
            // the wait page is up.
            mECBindPresenter.startConfig();
        }
    }

    private void startConfig() {
        // EC mode, or AP mode with the phone already on the hotspot, starts pairing at once.
        if (mMode == ECActivity.AP_MODE && !BindDeviceUtils.isAPMode()) {
            showApWaitPage();
        } else {
            mECBindPresenter.startConfig();
        }
    }

    private void showApWaitPage() {
        mState = STATE_AP_WAIT;
        mTitle.setText(R.string.ty_ap_connect_hotspot_title);
        setViewVisible(mApTip);
        setViewGone(mConnectStep);
        setViewGone(mAddSuccessSpace);
        setViewGone(mFailureSpace);
        mBottomButton.setText(R.string.ty_ap_go_wifi_settings);
        setViewVisible(mBottomButton);
    }

    @Override
    public void showConnectPage() {
        mState = STATE_CONNECTING;
        mTitle.setText(R.string.ty_ez_connecting_device_title);
        // Resets the circle so a retry starts from 0.
        mCircleView.setValue(0);
        mStepText.setText(R.string.ty_ec_step_searching);
        setViewGone(mApTip);
        setViewVisible(mConnectStep);
        setViewGone(mAddSuccessSpace);
        setViewGone(mFailureSpace);
        // The button stays hidden while connecting, so onClickSettings has no case for this state.
        setViewGone(mBottomButton);
    }

    @Override
    public void setConnectProgress(float value, int time) {
        mCircleView.setValueAnimated(value, time);
    }

    @Override
    public void showStep(String step) {
        // Constant-first equals, so a null step does nothing; unknown steps leave the current
        // text.
        if ("device_find".equals(step)) {
            mStepText.setText(R.string.ty_ec_step_device_find);
        } else if ("device_bind_success".equals(step)) {
            mStepText.setText(R.string.ty_ec_step_bind_success);
        }
    }

    @Override
    public void showSuccessPage(DeviceBean deviceBean) {
        mState = STATE_SUCCESS;
        mTitle.setText(R.string.ty_ec_add_success_title);
        // deviceBean must not be null.
        mDeviceName.setText(deviceBean.getName());
        setViewGone(mConnectStep);
        setViewVisible(mAddSuccessSpace);
        mBottomButton.setText(R.string.ty_ec_finish);
        setViewVisible(mBottomButton);
    }

    @Override
    public void showFailurePage() {
        mState = STATE_FAILURE;
        mTitle.setText(R.string.ty_ap_error_title);
        mFailureText.setText(R.string.ty_ap_error_description);
        setViewGone(mConnectStep);
        setViewVisible(mFailureSpace);
        mBottomButton.setText(R.string.ty_ec_retry);
        setViewVisible(mBottomButton);
    }

    @Override
    public void showNetWorkFailurePage() {
        // Must run first: showFailurePage sets the generic description, which the next line
        // replaces.
        showFailurePage();
        mFailureText.setText(R.string.network_time_out);
    }

    @OnClick(R.id.tv_bottom_button)
    public void onClickSettings() {
        switch (mState) {
            case STATE_AP_WAIT:
                // onResume checks the hotspot again when the user returns from the settings.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case STATE_SUCCESS:
                // Back past the device-type list to the screen that opened it.
                goBack();
                // The null check skips the second step when there is no instance.
                if (AddDeviceTypeActivity.getInstance() != null) {
                    AddDeviceTypeActivity.getInstance().goBack();
                }
                break;
            case STATE_FAILURE:
                // Retries through startConfig, not the presenter directly, so AP mode checks the
                // hotspot again and shows the wait page if the phone has left it.
                startConfig();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // Also used by the success case before it closes the device-type list.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the activator and the ticks before the views are unbound.
        mECBindPresenter.onDestroy();
        super.onDestroy();
    }
}
