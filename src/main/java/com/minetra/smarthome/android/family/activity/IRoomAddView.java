/*
 * Lets a caller read the home id and give the view a new room name string.
 */
package com.minetra.smarthome.android.family.activity;

public interface IRoomAddView {
    long getHomeId();
    void addRoomName(String roomName);
}
