/*
 * View contract that receives a phone number and an account address and is told about logout.
 */
package com.minetra.smarthome.android.personal;

public interface IAccountSafeView {
    void setPhoneNumber(String number);

    void setAccountAddress(String number);

    void onLogout();
}
