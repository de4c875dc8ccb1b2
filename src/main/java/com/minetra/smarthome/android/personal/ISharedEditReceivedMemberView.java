/*
 * View contract that receives a list of DeviceBean objects to refresh its list.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ISharedEditReceivedMemberView {
    void updateList(List<DeviceBean> deviceBeans);
}
