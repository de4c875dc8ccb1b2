/*
 * Callbacks the share presenter uses to read the typed account and leave the screen.
 */
package com.minetra.smarthome.android.device;

public interface AddShareMemberView {
    void goBack();
    String getUserAccount();
}
