/*
 * Callbacks a switch screen implements for on/off display, title, connectivity tips, countdown and
 * chronometer views, and navigation. getIsFirst and setFirst store a flag on the view.
 */
package com.minetra.smarthome.android.device;

public interface ISwitchView {
    void showOpenView();

    void showCloseView();

    void goBack();

    void updateTitle(String title);

    boolean getIsFirst();

    void setFirst(boolean first);

    void showCountDownView();

    void devInfoUpdateView();

    void statusChangedTip(boolean isOnline);

    void changeNetworkErrorTip(boolean isOnline);

    void setEleSpaceShow(boolean isShow);

    void showChronometer(long l);

    void showErrorTip();

    void showRemoveTip();

    void timerCancel(boolean isSuccess);

    void hideCountDownView();

    void goMore();
}
