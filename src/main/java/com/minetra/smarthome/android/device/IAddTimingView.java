/*
 * Callbacks a timer screen exposes: fill its list, show it, change delete state, give device id.
 */
package com.minetra.smarthome.android.device;

import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;

public interface IAddTimingView {
    void changeDeleteStatu();

    void setRecyclerViewAdapter(ArrayList<Timer> listTimer);

    void showTimingList(boolean isVisible);
    String getDevId();
}
