package com.minetra.smarthome.android.login;

import com.minetra.smarthome.android.base.widget.contact.ContactItemInterface;

/**
 * One row of the country list: the country's name and its phone code (digits only, e.g. "86").
 */
public class CountryViewBean implements ContactItemInterface {
    private final String countryName;
    private final String phoneCode;

    public CountryViewBean(String countryName, String phoneCode) {
        this.countryName = countryName;
        this.phoneCode = phoneCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
