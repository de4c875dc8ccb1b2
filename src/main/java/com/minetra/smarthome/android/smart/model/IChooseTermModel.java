/*
 * Contract for fetching scene condition types asynchronously, where the list or error arrives
 * through the given callback; onDestroy is inherited from IModel.
 */
package com.minetra.smarthome.android.smart.model;

import com.tuya.smart.android.mvp.model.IModel;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public interface IChooseTermModel extends IModel {
    public void getConditionList(boolean isSearch, ITuyaResultCallback<List<ConditionListBean>> callback);
}
