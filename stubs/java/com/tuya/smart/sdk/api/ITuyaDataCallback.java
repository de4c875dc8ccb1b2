// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.ITuyaDataCallback.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
