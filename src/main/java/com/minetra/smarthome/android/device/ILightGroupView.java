/*
 * Lets a light group screen switch views and expose single-colour brightness widgets.
 */
package com.minetra.smarthome.android.device;

import android.widget.SeekBar;
import android.widget.TextView;

public interface ILightGroupView {
    void showCloseView();

    void showSingleColorView();

    SeekBar getSingleColorSeekBarView();

    TextView getSingleColorTextView();
}
