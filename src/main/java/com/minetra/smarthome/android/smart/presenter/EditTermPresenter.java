/*
 * Resolves a city for a scene condition through the Tuya scene manager and passes it to an
 * IEditTermView. The constructor looks up the city whose index is stored under the "CityId"
 * preference. getPlaceFacadeBeanByLonLat instead resolves coordinates to a city and also sets its
 * name. renameCity lets the user override the displayed city name within a length limit.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.FamilyLocationActivity;
import com.minetra.smarthome.android.smart.IEditTermView;

public class EditTermPresenter extends BasePresenter {
    private Context mContext;
    private IEditTermView mView;

    public EditTermPresenter(Context context, IEditTermView view) {
        mContext = context;
        mView = view;
        getPlaceFacadeBean(PreferencesUtil.getLong("CityId"));
    }

    /**
     * On success only the view's place bean is updated, not its city name, unlike the coordinate
     * lookup below.
     */
    public void getPlaceFacadeBean(long cityId) {
        TuyaHomeSdk.getSceneManagerInstance().getCityByCityIndex(cityId, new ITuyaResultCallback<PlaceFacadeBean>() {
            @Override
            public void onSuccess(PlaceFacadeBean placeFacadeBean) {
                L.d("执行到这","CurrentCityId=="+PreferencesUtil.getLong("CityId"));
                L.d("执行到这","PlaceFacadeBean=="+JSON.toJSONString(placeFacadeBean));
                mView.setPlaceFacadeBean(placeFacadeBean);
            }

            @Override
            public void onError(String s, String s1) {
                // The SDK error message is shown as a toast. The coordinate lookup below does
                // the same.
                ToastUtil.showToast(mContext, s1);
            }
        });
    }

    /**
     * Opens the location picker at the current home's latitude and longitude, with request code 4
     * for matching the returned result.
     */
    public void goLocationActivity() {
        Intent intent = new Intent(mContext, FamilyLocationActivity.class);
        intent.putExtra("Latitude", FamilyManager.getInstance().getCurrentHome().getLat());
        intent.putExtra("Longitude", FamilyManager.getInstance().getCurrentHome().getLon());
        ActivityUtils.startActivityForResult(((Activity) mContext), intent, 4, 0, false);
    }

    public void getPlaceFacadeBeanByLonLat( double lon, double lat) {
        // Both coordinates are sent as decimal strings; for example, 121.5 becomes "121.5".
        TuyaHomeSdk.getSceneManagerInstance().getCityByLatLng(String.valueOf(lon), String.valueOf(lat), new ITuyaResultCallback<PlaceFacadeBean>() {
            @Override
            public void onSuccess(PlaceFacadeBean placeFacadeBean) {
                L.d("执行到这","PlaceFacadeBean=="+JSON.toJSONString(placeFacadeBean));
                mView.setPlaceFacadeBean(placeFacadeBean);
                // The city name shown is replaced by the resolved city, dropping any name set
                // through renameCity.
                mView.setCityName(placeFacadeBean.getCity());
            }

            @Override
            public void onError(String s, String s1) {
                ToastUtil.showToast(mContext, s1);
            }
        });
    }
    public void renameCity() {
        // The input dialog is prefilled with the name the view currently shows.
        DialogUtil.simpleInputDialog(mContext, mContext.getString(R.string.input_city_name), mView.getCityName(), false, new DialogUtil.SimpleInputDialogInterface() {
            @Override
            public void onPositive(DialogInterface dialog, String text) {
                int nameLimitLength = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                // The limit is inclusive: if the change_device_name_limit resource were 20, a
                // 20-character name is accepted, while 21 characters show the length toast and
                // keep the old name.
                if (text.length() <= nameLimitLength) {
                    mView.setCityName(text);
                } else {
                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                }
            }

            @Override
            public void onNegative(DialogInterface dialog) {

            }
        });
    }
}
