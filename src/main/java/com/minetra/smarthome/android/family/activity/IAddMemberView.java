/*
 * Single-method contract: an implementer exposes goBack so another object can close it.
 */
package com.minetra.smarthome.android.family.activity;

public interface IAddMemberView {
    void goBack();
}
