// Stands in for the Tuya SDK interface com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare (device sharing).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaHomeDeviceShare {
    /** Shares the devices of a home with the account (countryCode + phone, or email). */
    void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                            ITuyaResultCallback<SharedUserInfoBean> callback);

    /** The users a device is shared with. */
    void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    /** Stops sharing the device with that user (memberId = SharedUserInfoBean.getMemeberId()). */
    void disableDevShare(String devId, long memberId, IResultCallback callback);

    /** Who shared this device with the signed-in user. */
    void queryShareDevFromInfo(String devId, ITuyaResultCallback<SharedUserInfoBean> callback);

    /** Removes a device shared with the signed-in user from their list. */
    void removeReceivedDevShare(String devId, IResultCallback callback);
}
