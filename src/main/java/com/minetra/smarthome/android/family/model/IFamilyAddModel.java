package com.minetra.smarthome.android.family.model;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.List;

/**
 * Contract for creating a home. The outcome is delivered asynchronously through the callback.
 */
public interface IFamilyAddModel {

    /**
     * 创建家庭
     * @param name 家庭名称
     * @param longitude 经度
     * @param latitude 纬度
     * @param geoName    地址名字
     * @param rooms 房间名称集合
     */
    public void createHome(String name, double longitude, double latitude, String geoName, List<String> rooms, ITuyaHomeResultCallback callback);
}
