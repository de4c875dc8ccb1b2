/*
 * Drives the add-home screen. The view asks for a picked point to be reverse-geocoded, and the
 * presenter stores the coordinates and address only when the lookup returns one. createHome later
 * sends whatever is stored to the model; until a lookup succeeds, these are the field defaults of
 * 0 for both coordinates and an empty place name. After onDestroy the view reference is cleared
 * and the callbacks skip it, but a late create success still changes the current home.
 */
package com.minetra.smarthome.android.family.presenter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.IFamilyAddView;
import com.minetra.smarthome.android.family.model.FamilyAddModel;
import com.minetra.smarthome.android.family.model.IFamilyAddModel;

import java.util.List;

/**
 * Presenter of the add-home screen: keeps the picked position with its address and creates the
 * home, which then becomes the current home.
 */
public class FamilyAddPresenter extends BasePresenter {

    /**
     * Cleared by onDestroy; every callback checks it before touching the view.
     */
    private IFamilyAddView mView;
    private IFamilyAddModel mFamilyAddModel;
    private double mLatitude;
    private double mLongitude;
    private String mGeoName = "";

    public FamilyAddPresenter(IFamilyAddView view) {
        super(view.getContext());
        mView = view;
        mFamilyAddModel = new FamilyAddModel();
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Turns the picked point into an address with the Baidu reverse geocoder, as
     * FamilyInfoPresenter does; the point is kept only when an address comes back.
     */
    public void getAddressByLatLng(final double latitude, final double longitude) {
        // A new GeoCoder is made for each call; if two lookups overlap, whichever answers last
        // decides the stored point.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed before the view check, so the geocoder is released even when the
                // screen has already gone.
                geoCoder.destroy();
                if (mView == null) {
                    return;
                }
                if (result.getAddress() != null) {
                    mLatitude = latitude;
                    mLongitude = longitude;
                    mGeoName = result.getAddress();
                    mView.setFamilyPosition(mGeoName);
                } else {
                    ToastUtil.showToast(mView.getContext(), R.string.get_location_failure);
                }
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
    }

    public void createHome(String name, List<String> rooms) {
        mFamilyAddModel.createHome(name, mLongitude, mLatitude, mGeoName, rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // The new home becomes current; a live home screen switches to it itself.
                DeviceListFragment fragment = DeviceListFragment.mDeviceListFragment;
                if (fragment != null && fragment.isAdded()) {
                    fragment.mDeviceListFragmentPresenter.changeHome(homeBean);
                } else {
                    FamilyManager.getInstance().setCurrentHome(homeBean);
                }
                // Checked only after the home switch, so the new home is made current even if the
                // screen closed in the meantime.
                if (mView != null) {
                    mView.doSaveSuccess(homeBean.getHomeId());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The error code and message are both dropped; the view only learns that saving
                // failed.
                if (mView != null) {
                    mView.doSaveFailed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
