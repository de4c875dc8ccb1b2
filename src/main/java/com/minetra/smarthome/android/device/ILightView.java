/*
 * LightActivity implements these so on/off and mode views, background tint, offline state and the
 * single-colour brightness widgets can be driven from outside.
 */
package com.minetra.smarthome.android.device;

import android.widget.SeekBar;
import android.widget.TextView;

public interface ILightView {
    void showOpenView(String color);

    void showCloseView();

    void setLightBg(String color);

    void goBack();

    void devInfoUpdateView();

    void setColorModeIcon();

    void showSingleColorView();

    SeekBar getSingleColorSeekBarView();

    TextView getSingleColorTextView();

    void showOffLine(boolean show, String reason);
}
