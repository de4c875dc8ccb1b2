/*
 * Callbacks a presenter drives on the device list screen: network tip banner, room pages, loading
 * and refresh state, family drop-down and weather data.
 */
package com.minetra.smarthome.android.base.view;

import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

/**
 * <p> description: 设备列表接口
 */
public interface IDeviceListFragmentView {

    void hideNetWorkTipView();

    void showNetWorkTipView(int type);

    void updateRoomsData(List<RoomBean> roomBeanList);

    void initViewPager(List<RoomBean> roomBeanList);

    void setCurrentView(int i);

    void loadStart();

    void loadFinish();

    void upDateDeviceList();

    boolean getSwipeRefreshState();

    void initDropFamily();

    void setmWeatherData(String iconUrl,String weather,String temp,String humidity,String wind);


}
