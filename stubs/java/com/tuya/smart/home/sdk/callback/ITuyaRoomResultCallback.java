// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.RoomBean;

public interface ITuyaRoomResultCallback {
    void onSuccess(RoomBean bean);

    void onError(String errorCode, String errorMsg);
}
