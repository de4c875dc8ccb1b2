/*
 * Control screen callbacks that take state as strings: switch, temperature, and mode and wind
 * (each with an isClick flag), plus title, next text and going back.
 */
package com.minetra.smarthome.android.infrared.view;

public interface IInfraredKTDevControlView {

    void goBack();

    void setSwitch(String status);

    void setMode(String mode, boolean isClick);

    void setWind(String wind, boolean isClick);

    void setTemp(String temp);

    void setNextText(int flag, int redId);

    void setTitle(String title);

}
