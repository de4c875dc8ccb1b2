/*
 * Contract for fetching the user's home list, with the outcome delivered through the callback.
 */
package com.minetra.smarthome.android.family.model;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

public interface IFamilyIndexModel {
    /**
     * 查询家庭获取
     * @param callback
     */
    public void queryHomeList(ITuyaGetHomeListCallback callback);
}
