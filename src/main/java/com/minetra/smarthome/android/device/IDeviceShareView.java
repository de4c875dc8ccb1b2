package com.minetra.smarthome.android.device;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.minetra.smarthome.android.device.bean.GroupShareUserInfoBean;

import java.util.List;

/**
 * Share list screen. Each show method receives the list plus whether its rows show the delete
 * checkboxes.
 */
public interface IDeviceShareView {
    boolean getDeleteState();

    void isShowGroupShareData(List<GroupShareUserInfoBean> list, boolean isShowCheckbox);

    void  isShowShareData(List<SharedUserInfoBean> list, boolean isShowCheckbox);
}
