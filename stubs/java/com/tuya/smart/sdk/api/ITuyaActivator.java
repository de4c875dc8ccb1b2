// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.ITuyaActivator.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
