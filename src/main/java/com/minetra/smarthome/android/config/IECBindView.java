package com.minetra.smarthome.android.config;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The EZ/AP pairing screen as ECBindPresenter drives it.
 */
public interface IECBindView {
    void showConnectPage();

    void setConnectProgress(float value, int time);

    /**
     * A step the activator reported ("device_find", "device_bind_success").
     */
    void showStep(String step);

    void showSuccessPage(DeviceBean deviceBean);

    void showFailurePage();

    void showNetWorkFailurePage();
}
