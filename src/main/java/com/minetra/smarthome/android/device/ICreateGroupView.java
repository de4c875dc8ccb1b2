package com.minetra.smarthome.android.device;

import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * Group creation screen. hideView receives whether all devices are selected.
 */
public interface ICreateGroupView {

    void setAdapter(List<GroupDeviceBean> list);

    void hideView(boolean isAllSelect);

    void goBack();

    void backResult();
}
