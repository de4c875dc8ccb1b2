// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.IValidateCallback.
package com.tuya.smart.android.user.api;

public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}
