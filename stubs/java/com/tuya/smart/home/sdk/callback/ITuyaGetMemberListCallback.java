// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback.
package com.tuya.smart.home.sdk.callback;

import java.util.List;
import com.tuya.smart.home.sdk.bean.MemberBean;

public interface ITuyaGetMemberListCallback {
    void onSuccess(List<MemberBean> memberBeans);

    void onError(String errorCode, String error);
}
