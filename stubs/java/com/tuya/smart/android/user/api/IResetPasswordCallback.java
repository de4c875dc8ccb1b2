// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.IResetPasswordCallback.
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
