// Stands in for the Tuya SDK class com.tuya.smart.android.mvp.presenter.BasePresenter: owns a main-looper SafeHandler
// whose messages arrive in handleMessage.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public class BasePresenter implements Handler.Callback {
    protected SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(this);
    }

    public BasePresenter(Context context) {
        this();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    /** Stops delivery: messages still queued or sent later are dropped. */
    public void onDestroy() {
        mHandler.destroy();
    }
}
