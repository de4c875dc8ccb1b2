package com.minetra.smarthome.android.personal;

/**
 * Event object with no fields, so it carries no data and only signals that a friend changed.
 */
public class FriendEventModel {

    public FriendEventModel() {
    }
}
