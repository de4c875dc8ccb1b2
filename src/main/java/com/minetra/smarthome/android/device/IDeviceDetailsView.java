/*
 * Callbacks a device details screen implements for its name, connection state, and which screen
 * variant to show.
 */
package com.minetra.smarthome.android.device;

public interface IDeviceDetailsView {

    void updatedevName(String name);

    void changeNetworkErrorTip(boolean isConnected);

    void showNoAdminView();

    void showShareDevView();

    void devInfoUpdateView();

    void statusChangedTip(boolean isOnline);

    void showInfraredView();

    void setShareDevFrom(String from);

    void showCameraView();

    void showDevView();
}
