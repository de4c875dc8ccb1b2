package com.minetra.smarthome.android.device;

/**
 * Callbacks the timing edit presenter uses to close the screen or return data.
 */
public interface ITimingEditView {
    void goBack();

    void backData();
}
