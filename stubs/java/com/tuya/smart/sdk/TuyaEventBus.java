// Stands in for the event bus of the Tuya SDK (TuyaSdk.getEventBus()): delivers events such as
// NetWorkStatusEventModel to registered subscribers on the main looper.
package com.tuya.smart.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TuyaEventBus {
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    /** Posts an event to every subscriber that handles its type. */
    public void post(final Object event) {
        final List<Object> targets = new ArrayList<>(subscribers);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object s : targets) {
                    if (event instanceof NetWorkStatusEventModel && s instanceof NetWorkStatusEvent
                            && subscribers.contains(s)) {
                        ((NetWorkStatusEvent) s).onEvent((NetWorkStatusEventModel) event);
                    }
                }
            }
        });
    }
}
