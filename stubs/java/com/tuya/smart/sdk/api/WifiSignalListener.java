// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.WifiSignalListener.
package com.tuya.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
