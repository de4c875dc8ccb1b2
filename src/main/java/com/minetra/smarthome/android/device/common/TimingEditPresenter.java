/*
 * Wraps the SDK timer manager for the timing edit screen: addTimerWithTask creates a timer from a
 * dps map, and updateTimerWithTask changes an existing timer by its id. Both report through a
 * status callback. On success they toast, call backData on the view and then goBack. On error they
 * toast the failure text joined with the SDK error message and leave the screen open.
 */
package com.minetra.smarthome.android.device.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.ITimingEditView;

import java.util.Map;

/**
 * 定时编辑业务类
 */
public class TimingEditPresenter extends BasePresenter {
    public Context mContext;
    public ITimingEditView mView;

    public TimingEditPresenter(Context mContext, ITimingEditView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * 添加定时
     */
    public void addTimerWithTask(String taskName, String loops, String devId, Map<String, Object> dps, String time) {

        // The SDK call takes devId before loops, so these two arguments are passed in a different
        // order from this method's parameters.
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(taskName, devId, loops, dps, time, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_success));//添加定时成功
                mView.backData();
                mView.goBack();
            }

            @Override
            public void onError(String code, String error) {
                // The failure text and the SDK error are joined with a full-width comma, the same
                // as in the update failure toast.
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_failed_android) + "，" + error);//添加定时失败
            }
        });
    }


    /**
     * 修改定时
     */
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String dpId, String time, boolean isOpen) {
        L.d("执行到这","定时Task");
        // Unlike add, update takes one dp id and its value instead of a dps map.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName, loops, devId, timerId, dpId, time, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mContext, mContext.getString(R.string.update_success));
                mView.backData();
                mView.goBack();

            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.update_failed) + "，" + error);
            }
        });
    }


}
