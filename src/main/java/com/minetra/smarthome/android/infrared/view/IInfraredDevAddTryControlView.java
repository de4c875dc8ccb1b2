/*
 * View callbacks for next-step text chosen by a flag and an id, for going back, and for the title.
 */
package com.minetra.smarthome.android.infrared.view;

public interface IInfraredDevAddTryControlView {
    void setNextText(int flag, int redId);

    void goBack();

    void setTitle(String str);
}
