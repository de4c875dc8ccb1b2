// Stands in for the Tuya SDK class com.tuya.smart.android.mvp.model.BaseModel: posts results to the presenter's handler.
package com.tuya.smart.android.mvp.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

public abstract class BaseModel implements IModel {
    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context) {
        this(context, null);
    }

    public BaseModel(Context context, SafeHandler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /** Sends {what, Result(obj)} to the handler. */
    protected void resultSuccess(int what, Object obj) {
        send(what, new Result(obj));
    }

    /** Sends {what, Result(error code, message)} to the handler. */
    protected void resultError(int what, String errorCode, String errorMsg) {
        send(what, new Result(errorCode, errorMsg));
    }

    private void send(int what, Result result) {
        if (mHandler == null) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(what, result));
    }

    @Override
    public abstract void onDestroy();
}
