// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.ILogoutCallback.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
