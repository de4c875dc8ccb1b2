// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback.
package com.tuya.smart.home.sdk.callback;

import java.util.List;
import com.tuya.smart.home.sdk.bean.RoomBean;

public interface ITuyaGetRoomListCallback {
    void onSuccess(List<RoomBean> roomBeans);

    void onError(String errorCode, String error);
}
