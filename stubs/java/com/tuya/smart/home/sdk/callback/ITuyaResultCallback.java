// Stands in for the Tuya SDK callback interface com.tuya.smart.home.sdk.callback.ITuyaResultCallback.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
