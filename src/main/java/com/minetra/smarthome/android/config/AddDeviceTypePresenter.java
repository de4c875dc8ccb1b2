package com.minetra.smarthome.android.config;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Presenter of the device-type screen. The types are fixed in the screen, so it holds only its
 * context and view.
 */
public class AddDeviceTypePresenter extends BasePresenter {

    public Context mContext;

    public IAddDeviceTypeView mView;

    public AddDeviceTypePresenter(Context context, IAddDeviceTypeView view) {
        mContext = context;
        mView = view;
    }
}
