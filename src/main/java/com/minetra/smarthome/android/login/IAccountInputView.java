/*
 * Supplies the entered account and mode, and receives country name and code.
 */
package com.minetra.smarthome.android.login;

public interface IAccountInputView {

    String getAccount();

    void setCountryInfo(String countryName, String countryCode);

    int getMode();
}
