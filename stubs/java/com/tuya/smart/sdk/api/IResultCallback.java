// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IResultCallback.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
