/*
 * Declares receiving a dpId string and setting up a list adapter.
 */
package com.minetra.smarthome.android.smart;

public interface IChooseFunctionView {
    void getDpId(String dpId);
    void setAdapter();
}
