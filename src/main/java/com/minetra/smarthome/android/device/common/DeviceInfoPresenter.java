/*
 * Shows a device's id, time zone, Wi-Fi signal strength and network addresses on a device-info
 * view. The constructor reads the device id and time zone from the hosting Activity's intent and
 * pushes both to the view. It also gets an SDK device handle and the cached device bean for that
 * id. getWifiSignal and getDeviceInfo each start one asynchronous SDK request and write the answer
 * into the view from its callback.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.base.bean.DeviceInfoResultBean;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.device.IDeviceInfoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:设备详情设备信息管理
 */
public class DeviceInfoPresenter extends BasePresenter {

    private final IDeviceInfoView mView;
    private final Context mContext;
    private String mDevId;
    private String mTimeZone;
    private ITuyaDevice mDevice;
    private DeviceBean mDevBean;

    public DeviceInfoPresenter(Context context, IDeviceInfoView view) {
        mView = view;
        mContext = context;

        // The context must be an Activity, or this cast throws; a missing extra leaves the id
        // null.
        mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");

        mTimeZone = ((Activity) mContext).getIntent().getStringExtra("timeZone");
        mView.setVirtualId(mDevId);
        mView.setTimeZone(mTimeZone);
        mDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
    }

    public void getWifiSignal() {

        mDevice.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String s) {
                L.d("执行到这", "Wi-fi信号强度" + s);
                // The unit suffix depends on the product category: category "sp" gets a percent
                // sign and any other category gets dBm, so a reading of 60 shows as "60%" or
                // "60dBm".
                if (mDevBean.getProductBean().getCategory().equals("sp")) {
                    mView.setWifiSignal(  s+ "%");
                } else {
                    mView.setWifiSignal(  s + "dBm");
                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    public void getDeviceInfo() {
        // 基础参数设置
        Map<String, Object> map = new HashMap<>();
        // 参数设置
        map.put("devId", mDevId);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.get", "1.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                L.d("执行到这", "getDeviceInfo" + result);
                try {
                    // The raw result is turned into a string and parsed; a parse error is only
                    // printed, and the IP and MAC fields keep whatever they showed before.
                    DeviceInfoResultBean deviceInfoResultBean = FastJsonUtils.getSingleBean(String.valueOf(result), DeviceInfoResultBean.class);
                    mView.setIPAddress(deviceInfoResultBean.getIp());
                    mView.setMacAddress(deviceInfoResultBean.getMac());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }


}
