/*
 * Callbacks for the home screen: per-style item on and off, and family-empty navigation.
 */
package com.minetra.smarthome.android.base.view;

public interface IHomeView {

    void onItem(int style);

    void offItem(int style);

    void goToFamilyEmptyActivity();
}
