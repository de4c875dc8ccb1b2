/*
 * Listener contract with one method that receives a PersonalInfoEventModel.
 */
package com.minetra.smarthome.android.personal;

public interface PersonalInfoEvent {
    void onEvent(PersonalInfoEventModel model);
}
