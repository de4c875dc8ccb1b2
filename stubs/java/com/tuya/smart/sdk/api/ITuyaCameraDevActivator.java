// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.ITuyaCameraDevActivator.
package com.tuya.smart.sdk.api;

public interface ITuyaCameraDevActivator {
    void createQRCode();

    void start();

    void stop();

    void onDestroy();
}
