package com.minetra.smarthome.android.family.model;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.minetra.smarthome.android.family.FamilyManager;

/**
 * Model of the home list; the list comes through FamilyManager, as in FamilyInfoModel.
 */
public class FamilyIndexModel extends BaseModel implements IFamilyIndexModel {

    public FamilyIndexModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        FamilyManager.getInstance().getHomeList(callback);
    }
}
