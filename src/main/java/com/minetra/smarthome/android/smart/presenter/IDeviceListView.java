/*
 * Callbacks a device list screen implements so DeviceListPresenter can push rooms, the selected
 * tab and the chosen device into it.
 */
package com.minetra.smarthome.android.smart.presenter;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceListView {
    void setRoomData(List<RoomBean> roomBeans);

    void setCurrentView(int i);

    void getDevBean(DeviceBean deviceBean);

    void initViewPager(List<RoomBean> roomBeans);
}
