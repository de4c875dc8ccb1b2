/*
 * View contract that reads and sets a mobile number, and sets a country together with its name.
 */
package com.minetra.smarthome.android.personal;

public interface ISharedMemberAddView {

    String getMobile();

    void setMobile(String mobile);

    void setCountry(String country, String name);
}
