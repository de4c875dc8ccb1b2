/*
 * Forwards condition-list requests straight to the Tuya scene manager, passing the caller's
 * callback through, so results and errors reach the caller unchanged.
 */
package com.minetra.smarthome.android.smart.model;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public class ChooseTerModel implements IChooseTermModel {
    @Override
    public void getConditionList(boolean isSearch, ITuyaResultCallback<List<ConditionListBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getConditionList(isSearch, callback);
    }

    /**
     * Holds no state, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

}
