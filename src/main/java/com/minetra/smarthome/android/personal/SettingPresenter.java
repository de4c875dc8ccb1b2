/*
 * Runs the settings screen's account and push-notification actions through TuyaHomeSdk for an
 * ISettingView. The constructor fetches the push status at once, so the view's notice switch
 * starts from the value the SDK reports. Logout and account cancellation both go to
 * LoginHelper.reLogin on success and show the SDK's error message as a toast on failure. A failed
 * setPushStatus fetches the status again, so the switch is set back to the reported value.
 */
package com.minetra.smarthome.android.personal;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.ToastUtil;

public class SettingPresenter extends BasePresenter {

    private final Activity mActivity;
    private ISettingView mView;

    public SettingPresenter(Activity activity, ISettingView view) {
        super(activity);
        this.mActivity = activity;
        this.mView = view;
        // This call comes after mView is assigned because its success callback writes to mView.
        getPushStatus();
    }

    /**
     * Makes the same SDK logout call as SettingModel.logout, but handles the result here directly
     * instead of through handler messages.
     */
    public void logout() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                L.d("执行到这里", "SettingModel  logout()");
                LoginHelper.reLogin(mActivity,false);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("执行到这里", "SettingModel  logout()失败=" + errorCode);
                ToastUtil.showToast(mActivity, errorMessage);
            }
        });
    }

    /**
     * Cancelling the account ends the same way as logout on success, by handing the activity to
     * LoginHelper.reLogin.
     */
    public void cancelAccount() {
        TuyaHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("执行到这里", "cancelAccount失败=" + errorMessage);
                ToastUtil.showToast(mActivity, errorMessage);
            }

            @Override
            public void onSuccess() {
                LoginHelper.reLogin(mActivity,false);
            }
        });
    }

    public void getPushStatus() {
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean result) {
                L.d("APP通知数据", JSON.toJSONString(result));
                // The bean is passed whole to the view, which decides how to show it on the
                // switch.
                mView.setNoticeSwitch(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
            }
        });
    }

    /**
     * A successful change leaves the view as it is; only the error path reads the status back.
     */
    public void setPushStatus(boolean status) {
        TuyaHomeSdk.getPushInstance().setPushStatus(status, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
                // Re-reading the status after a failure makes the switch show the SDK's value
                // again through setNoticeSwitch.
                getPushStatus();
            }
        });
    }
}
