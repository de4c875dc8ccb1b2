/*
 * Logs the current user out through TuyaHomeSdk and reports the result through BaseModel's
 * resultSuccess or resultError, tagged with one of the two what codes below. The owner of the
 * SafeHandler given to the constructor tells the outcomes apart by those codes. onDestroy has
 * nothing to release.
 */
package com.minetra.smarthome.android.personal;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SettingModel extends BaseModel {

    public SettingModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * The error code is 3 and the success code is 4; a receiver must compare against these
     * constants to route the result.
     */
    public static final int WHAT_SETTING_LOGOUT_ERROR = 3;
    public static final int WHAT_SETTING_LOGOUT_SUCCESS = 4;


    public void logout() {

        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                L.d("执行到这里", "SettingModel  logout()");
                // The success result carries true as its payload; a failure passes the SDK's error
                // code and message unchanged.
                resultSuccess(WHAT_SETTING_LOGOUT_SUCCESS,true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("执行到这里", "SettingModel  logout()失败");
                resultError(WHAT_SETTING_LOGOUT_ERROR, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
