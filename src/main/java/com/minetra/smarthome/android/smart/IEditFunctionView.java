/*
 * Declares receiving an on/off flag, setting an adapter for a dpId, and going back.
 */
package com.minetra.smarthome.android.smart;

public interface IEditFunctionView {
    void getIsOn(boolean isOn);
    void setAdapter(String dpId);
    void goBack();
}
