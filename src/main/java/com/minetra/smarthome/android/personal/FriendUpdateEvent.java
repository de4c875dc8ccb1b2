/*
 * Single-method listener that hands a FriendEventModel to the implementer.
 */
package com.minetra.smarthome.android.personal;

public interface FriendUpdateEvent {
    void onEvent(FriendEventModel eventModel);
}
