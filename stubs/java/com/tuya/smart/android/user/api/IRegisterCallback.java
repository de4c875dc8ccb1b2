// Stands in for the Tuya SDK callback interface com.tuya.smart.android.user.api.IRegisterCallback.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
