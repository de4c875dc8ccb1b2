// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.IReNickNameCallback.
package com.tuya.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
