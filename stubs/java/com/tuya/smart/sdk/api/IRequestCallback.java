// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IRequestCallback.
package com.tuya.smart.sdk.api;

public interface IRequestCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMsg);
}
