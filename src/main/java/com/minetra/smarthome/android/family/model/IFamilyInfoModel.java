/*
 * Contract for the home-detail screen's data: listing homes, reading one home and its members, and
 * dismissing or updating a home, each reporting asynchronously through its callback.
 */
package com.minetra.smarthome.android.family.model;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public interface IFamilyInfoModel {

    /**
     * 得到所有家庭信息
     */
    public void queryHomeList(ITuyaGetHomeListCallback callback);

    /**
     * 根据家庭Id 获取家庭详细信息
     * @param id
     * @param callback
     */
    public void getHomeBean(long id, ITuyaHomeResultCallback callback);

    /**
     * 得到成员信息
     * @param id
     * @param callback
     */
    public void getMemberList(long id, ITuyaGetMemberListCallback callback);

    /**
     * Dismisses the home with this id; success or failure comes back through the callback.
     */
    public void removeHome(long homeId, IResultCallback callback);

    public void updateHome(long homeId, String homeName, double longitude, double latitude, String geoName, IResultCallback callback);
}
