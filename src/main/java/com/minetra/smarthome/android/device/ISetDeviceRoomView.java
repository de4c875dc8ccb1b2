/*
 * Lets a room-setting screen be closed from outside through goBack.
 */
package com.minetra.smarthome.android.device;

public interface ISetDeviceRoomView {
    void goBack();
}
