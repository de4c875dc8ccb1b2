/*
 * Callbacks for a switch group screen: show on/off state, navigate.
 */
package com.minetra.smarthome.android.device;

public interface ISwitchGroupView {
    void showCloseView();

    void showOpenView();

    void goBack();
    void goMore();
}
