/*
 * Fetches the list of scene background strings from the Tuya scene manager, logs each one and
 * hands the whole list to the view. On failure it only switches the view's progress indicator off,
 * and the view receives no list.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.minetra.smarthome.android.smart.IChooseSceneBgView;

import java.util.ArrayList;

public class ChooseSceneBgPresenter extends BasePresenter {
    private Context mContext;
    private IChooseSceneBgView mView;

    public ChooseSceneBgPresenter(Context mContext, IChooseSceneBgView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    public void getSceneBgs() {
        TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(new ITuyaResultCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> result) {
                // An empty result skips the loop and still passes an empty list to the view.
                for (int i = 0; i < result.size(); i++) {
                    L.d("执行到这", "场景背景" + result.get(i));
                }
                //加载数据
                mView.setAdapter(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mView.showProgress(false);
                //获取失败
            }
        });
    }

}
