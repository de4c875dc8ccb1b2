/*
 * Builds android.os.Message objects for handlers, setting what plus obj, arg1 or both. The failure
 * variant puts the error code and text into a Result and sends it as obj.
 */
package com.minetra.smarthome.android.base.utils;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

/**
 * Builds handler messages.
 */
public class MessageUtil {

    public static Message getMessage(int what, Object obj) {
        // Message.obtain takes an instance from the shared message pool, so only the fields set
        // here carry data.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    public static Message getMessage(int what, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        return msg;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }

    /**
     * A failure message whose obj is a Result carrying the error code and text.
     */
    public static Message getCallFailMessage(int what, String errorCode, String error) {
        return getMessage(what, new Result(errorCode, error));
    }
}
