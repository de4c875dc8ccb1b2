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
    public void addTimerWithTask(String devId, String loops, String date, Map<String, Object> task, String aliasName) {

        // The SDK call takes date before loops, while this method's parameters list loops before
        // date.
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(devId, date, loops, task, aliasName, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_success));//添加定时成功
                // backData runs before goBack, so the result is handed over before the page
                // closes.
                mView.backData();
                mView.goBack();
            }

            @Override
            public void onError(String code, String error) {
                // The SDK error text is appended after a full-width comma. The page stays open so
                // the user can retry.
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_failed_android) + "，" + error);//添加定时失败
            }
        });
    }


    /**
     * 修改定时
     */
    public void updateTimerWithTask(String devId, String timerId, String date, String loops, String task, String aliasName, boolean isOpen) {
        L.d("执行到这","定时Task");
        // Unlike add, update takes the task as a string, plus a flag for whether the timer is
        // enabled.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(devId, timerId, date, loops, task, aliasName, isOpen, new IResultStatusCallback() {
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
