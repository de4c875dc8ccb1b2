/*
 * Drives the search phase of the QR pairing screen through the IAddQRTipView it is given. Its
 * constructor requests an activation token and hands it to createQrcode. startSearch starts the
 * activator, shows the connect page and runs a one-second timeout loop on mHandler. Each tick
 * raises the progress by one, and the loop shows the failure page after 100 ticks. stopSearch,
 * mStop and handleMessage end the loop on success, failure or a token error.
 */
package com.minetra.smarthome.android.config;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.family.FamilyManager;

public class AddQRTipPresenter extends BasePresenter{

    public Context mContext;

    public IAddQRTipView mView;

    /**
     * Ticks elapsed, from 0 to 100; it is also the progress value shown.
     */
    private int mTime;
    private boolean mStop;
    private static final int MESSAGE_CONFIG_WIFI_OUT_OF_TIME = 22;
    private static final int MESSAGE_SHOW_SUCCESS_PAGE = 1001;

    public AddQRTipPresenter(Context context, IAddQRTipView view){
        mContext = context;
        mView = view;
        // The token request starts at construction, so the view must already be able to receive
        // createQrcode.
        getToken();
    }


    // 获取未配网设备的token
    public void getToken(){
        long homeId = FamilyManager.getInstance().getCurrentHomeId();

        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId,
                new ITuyaActivatorGetToken() {

                    @Override
                    public void onSuccess(String token) {
                        mView.createQrcode(token);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        // 6: token request failed
                        mHandler.sendEmptyMessage(6);
                    }
                });
    }

    public void startSearch(){
        mView.start();
        mView.showConnectPage();
        startLoop();
    }

    private void startLoop() {
        // Reset on each call, so every new search begins from zero progress.
        mTime = 0;
        mStop = false;
        mHandler.sendEmptyMessage(MESSAGE_CONFIG_WIFI_OUT_OF_TIME);
    }

    private void checkLoop(){
        L.d("执行到这", "checkLoop");

        // A tick that is already delivered after stopSearch returns here without rescheduling.
        if (mStop) {
            return;
        }

        // Example: ticks with mTime 0 to 99 show progress 0 to 99, each scheduled 1000 ms after
        // the last. The 101st tick sees 100 and fails, about 100 s after startSearch.
        if (mTime >= 100) {
            L.d("执行到这", "mTime >= 100");

            stopSearch();
            mView.showFailurePage();
        } else {
            L.d("执行到这", "mTime < 100");

            mView.setConnectProgress(mTime++, 1000);
            mHandler.sendEmptyMessageDelayed(MESSAGE_CONFIG_WIFI_OUT_OF_TIME, 1000);
        }
    }

    public void stopSearch(){
        L.d("执行到这", "stopSearch");
        mStop = true;
        // mStop together with removing pending ticks ends the loop; cancel then stops the
        // activator.
        mHandler.removeMessages(MESSAGE_CONFIG_WIFI_OUT_OF_TIME);
        mView.cancel();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what){

            case MESSAGE_CONFIG_WIFI_OUT_OF_TIME:
                L.d("执行到这", "MESSAGE_CONFIG_WIFI_OUT_OF_TIME");
                checkLoop();
                break;

            case MESSAGE_SHOW_SUCCESS_PAGE:
                L.d("执行到这", "MESSAGE_SHOW_SUCCESS_PAGE");
                mView.showSuccessPage();
                break;

            // 3 and 5: device activated
            case 3:
            case 5:
                L.d("执行到这", "active_success");
                DeviceBean deviceBean = (DeviceBean) ((Result) msg.obj).getObj();
                stopSearch();
                mView.showSuccessPage();
                break;

            // 6: token request failed
            case 6:
                L.d("执行到这", "WHAT_EC_GET_TOKEN_ERROR");
                stopSearch();
                mView.showNetWorkFailurePage();
                break;
        }

        return super.handleMessage(msg);
    }
}
