// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.IBooleanCallback.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
