// Stands in for the Tuya SDK interface com.tuya.smart.android.base.event.NetWorkStatusEvent (event-bus subscriber).
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
