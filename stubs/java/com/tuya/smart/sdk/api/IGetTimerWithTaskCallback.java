// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IGetTimerWithTaskCallback.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

public interface IGetTimerWithTaskCallback {
    void onSuccess(TimerTask timerTask);

    void onError(String errorCode, String errorMsg);
}
