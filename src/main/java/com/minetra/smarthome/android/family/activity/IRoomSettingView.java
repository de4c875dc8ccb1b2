/*
 * Exposes room and home ids plus two RecyclerViews, one for in-room items and one for not-in-room
 * items, for a caller to fill.
 */
package com.minetra.smarthome.android.family.activity;

import androidx.recyclerview.widget.RecyclerView;

public interface IRoomSettingView {
    long getRoomId();
    long getHomeId();
    RecyclerView getInRoomView();
    RecyclerView getNotInRoomView();
}
