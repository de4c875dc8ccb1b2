/*
 * Holds no state; it has only a no-argument constructor.
 */
package com.minetra.smarthome.android.personal;

public class PersonalInfoEventModel {

    public PersonalInfoEventModel() {
    }
}
