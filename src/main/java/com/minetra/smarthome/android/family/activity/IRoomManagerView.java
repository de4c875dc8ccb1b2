/*
 * Exposes the home id and a no-argument setAdapter callback for a caller to invoke.
 */
package com.minetra.smarthome.android.family.activity;

public interface IRoomManagerView {
    long getHomeId();
    void setAdapter();
}
