// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IResultStatusCallback.
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
