// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.ITuyaActivatorGetToken.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
