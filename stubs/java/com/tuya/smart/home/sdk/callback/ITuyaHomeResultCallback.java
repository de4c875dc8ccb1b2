// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String errorCode, String errorMsg);
}
