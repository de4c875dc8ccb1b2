// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback.
package com.tuya.smart.home.sdk.callback;

import java.util.List;
import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaGetHomeListCallback {
    void onSuccess(List<HomeBean> homeBeans);

    void onError(String errorCode, String error);
}
