/*
 * Runs one pairing attempt at a time, with mStop as its only on/off state. startConfig cancels any
 * earlier attempt, starts the once-a-second tick and then asks for a token, and the token's
 * arrival builds and starts the activator. Success, activator error, token failure, time-out and
 * onDestroy all go through stopConfig. stopConfig raises mStop, so any callback that arrives later
 * returns without touching the view.
 */
package com.minetra.smarthome.android.config;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.FamilyManager;

/**
 * Pairs a Wi-Fi device in EZ or AP mode: fetches a token for the current home, starts the
 * activator with the Wi-Fi name and password, and ticks the progress ring once a second. The
 * device bound (onActiveSuccess) shows the success page; an activator error shows its message
 * and the failure page, and so do 100 ticks without a result.
 */
public class ECBindPresenter extends BasePresenter implements ITuyaSmartActivatorListener {

    /**
     * Tag of the self-reposting tick message; handleMessage runs checkLoop only for this what.
     */
    private static final int MESSAGE_CONFIG_WIFI_OUT_OF_TIME = 22;
    /**
     * Used twice: as the number of one-second ticks before checkLoop gives up, and as the time-out
     * handed to the activator builder.
     */
    private static final int CONFIG_TIME_OUT = 100;

    public Context mContext;

    public IECBindView mView;

    private final String mSsid;
    private final String mPassword;
    private final int mMode;

    private ITuyaActivator mTuyaActivator;
    private int mTime;
    /**
     * Starts true, so callbacks before the first startConfig, or after any stop, are ignored.
     */
    private boolean mStop = true;

    public ECBindPresenter(Context context, IECBindView view, String ssid, String password, int mode) {
        mContext = context;
        mView = view;
        mSsid = ssid;
        mPassword = password;
        mMode = mode;
    }

    public void startConfig() {
        // Tears down a previous attempt and its pending tick so two runs never overlap.
        stopConfig();
        mView.showConnectPage();
        mTime = 0;
        mStop = false;
        // The first tick runs at once and reports progress 0; the token request below runs
        // alongside the ticking.
        mHandler.sendEmptyMessage(MESSAGE_CONFIG_WIFI_OUT_OF_TIME);

        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                // The screen may have given up meanwhile.
                if (!mStop) {
                    startActivator(token);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (!mStop) {
                    stopConfig();
                    mView.showNetWorkFailurePage();
                }
            }
        });
    }

    private void startActivator(String token) {
        // Any mode other than ECActivity.AP_MODE pairs in EZ mode.
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(mSsid)
                .setContext(mContext)
                .setPassword(mPassword)
                .setActivatorModel(mMode == ECActivity.AP_MODE ? ActivatorModelEnum.TY_AP : ActivatorModelEnum.TY_EZ)
                .setTimeOut(CONFIG_TIME_OUT)
                .setToken(token)
                .setListener(this);
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(builder);
        mTuyaActivator.start();
    }

    public void stopConfig() {
        // Raised first, so token or activator callbacks already on their way are dropped by their
        // mStop checks.
        mStop = true;
        mHandler.removeMessages(MESSAGE_CONFIG_WIFI_OUT_OF_TIME);
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
            // Nulled after release, so a second stopConfig skips the activator.
            mTuyaActivator = null;
        }
    }

    private void checkLoop() {
        if (mStop) {
            return;
        }
        // Trace: ticks with mTime 0 through 99 each report progress and repost one second later;
        // the call that sees mTime at 100 fails the attempt, about 100 seconds after startConfig.
        if (mTime >= CONFIG_TIME_OUT) {
            stopConfig();
            mView.showFailurePage();
        } else {
            mView.setConnectProgress(mTime++, 1000);
            mHandler.sendEmptyMessageDelayed(MESSAGE_CONFIG_WIFI_OUT_OF_TIME, 1000);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (mStop) {
            return;
        }
        // Stopping first removes the pending tick, so a later time-out cannot show a second
        // failure.
        stopConfig();
        ToastUtil.showToast(mContext, errorMsg);
        mView.showFailurePage();
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        if (mStop) {
            return;
        }
        stopConfig();
        mView.showSuccessPage(deviceBean);
    }

    @Override
    public void onStep(String step, Object data) {
        if (!mStop) {
            mView.showStep(step);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MESSAGE_CONFIG_WIFI_OUT_OF_TIME) {
            checkLoop();
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        stopConfig();
        super.onDestroy();
    }
}
