/*
 * Requests the city list for country code "cn" from the Tuya scene manager as soon as it is
 * constructed, and only logs the result as JSON. Neither the view nor any field receives the
 * cities, and errors are ignored.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.minetra.smarthome.android.smart.ICityListView;

import java.util.List;

public class CityListPresenter extends BasePresenter {
    private Context mContext;
    private ICityListView mView;

    public CityListPresenter(Context mContext, ICityListView mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The request starts inside the constructor, so each new presenter sends one before its
        // caller can do anything else with it.
        getCityList();
    }

    public void getCityList() {
        TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode("cn", new ITuyaResultCallback<List<PlaceFacadeBean>>() {
            @Override
            public void onSuccess(List<PlaceFacadeBean> result) {
                L.d("执行到这", "placeFacadeBeans==" + JSON.toJSONString(result));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

}
