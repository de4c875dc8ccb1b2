/*
 * Serves the home-detail screen's data calls by handing each request straight to the home SDK or
 * to the FamilyManager singleton. Results and errors arrive only through the caller's callback.
 * Each home-specific call builds a fresh home instance from the id, so no home state is kept here
 * between calls.
 */
package com.minetra.smarthome.android.family.model;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.family.FamilyManager;

public class FamilyInfoModel extends BaseModel implements IFamilyInfoModel {

    public FamilyInfoModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        FamilyManager.getInstance().getHomeList(callback);
    }

    @Override
    public void getHomeBean(long id, ITuyaHomeResultCallback callback) {
        // The id selects which home's details are fetched; nothing is cached, so repeated calls
        // each go to the SDK.
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(callback);
    }

    @Override
    public void getMemberList(long id, ITuyaGetMemberListCallback callback) {
        TuyaHomeSdk.getMemberInstance().queryMemberList(id,callback);
    }

    @Override
    public void removeHome(long homeId, IResultCallback callback) {
        TuyaHomeSdk.newHomeInstance(homeId).dismissHome(callback);
    }

    @Override
    public void updateHome(long homeId, String homeName, double longitude, double latitude,
                           String geoName, IResultCallback callback) {
        TuyaHomeSdk.newHomeInstance(homeId).updateHome(homeName,longitude,latitude,geoName,callback);
    }
}
