/*
 * Shows or hides a tip, updates a seconds countdown and sets the title.
 */
package com.minetra.smarthome.android.infrared.view;

public interface IInfraredDevStudyView {

    void hideTip();

    void showTip();

    void setCountdown(int sec);

    void setTitle(String id);
}
