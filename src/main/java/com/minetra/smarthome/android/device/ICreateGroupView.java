package com.minetra.smarthome.android.device;

import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * Group creation screen. hideView receives whether there are devices to list.
 */
public interface ICreateGroupView {

    void setAdapter(List<GroupDeviceBean> list);

    void hideView(boolean hasDevices);

    void goBack();

    void backResult();
}
