package com.minetra.smarthome.android.config;

/**
 * The QR pairing screen as AddQRTipPresenter drives it.
 */
public interface IAddQRTipView {
    void createQrcode(String token);

    void setConnectProgress(float progress, int time);

    void showSuccessPage();

    void setAddDeviceTipGone();

    void showFailurePage();

    void showConnectPage();

    void showNetWorkFailurePage();

    /**
     * Starts the camera activator.
     */
    void start();

    /**
     * Stops and releases the camera activator.
     */
    void cancel();
}
