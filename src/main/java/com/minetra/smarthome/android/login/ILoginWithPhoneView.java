/*
 * Phone login screen contract that extends IView. It supplies phone and code text, takes country
 * info, toggles the code button, shows a countdown and receives keyed results.
 */
package com.minetra.smarthome.android.login;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.view.IView;

public interface ILoginWithPhoneView extends IView {

    String getPhone();

    String getValidateCode();

    void setCountry(String countryName, String countryCode);

    void enableGetValidateCode();

    void disableGetValidateCode();

    void modelResult(int key, Result result);

    void checkValidateCode();

    void setCountdown(int sec);
}
