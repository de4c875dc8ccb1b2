/*
 * Contract for a confirm screen that supplies the entered validation code, password, mode and
 * platform. It also takes code button enable or disable, a countdown, a styled tip and model
 * results keyed by an int.
 */
package com.minetra.smarthome.android.login;

import android.text.Spanned;

import com.tuya.smart.android.mvp.bean.Result;

public interface IAccountConfirmView {

    String getValidateCode();

    String getPassword();

    int getMode();

    int getPlatform();

    void enableGetValidateCode();

    void disableGetValidateCode();

    void modelResult(int key, Result result);

    void checkValidateCode();

    void setValidateTip(Spanned spanned);

    void setCountdown(int sec);
}
