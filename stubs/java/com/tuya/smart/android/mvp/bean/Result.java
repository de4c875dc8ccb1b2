// Stands in for the Tuya SDK class com.tuya.smart.android.mvp.bean.Result: what a model posts to its presenter.
package com.tuya.smart.android.mvp.bean;

public class Result {
    public String error;
    public String errorCode;
    public Object obj;

    /** A success carrying obj. */
    public Result(Object obj) {
        this.obj = obj;
    }

    /** A failure with the SDK's code and readable message. */
    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public Object getObj() {
        return obj;
    }
}
