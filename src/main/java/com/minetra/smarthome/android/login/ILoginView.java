/*
 * Receives the selected country name and code, and results keyed by an int.
 */
package com.minetra.smarthome.android.login;

import com.tuya.smart.android.mvp.bean.Result;

public interface ILoginView {
    void setCountry(String countryName, String countryCode);

    void modelResult(int key, Result result);
}
