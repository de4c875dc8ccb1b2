/*
 * Loads the operations a device offers as scene tasks and shows them as a clickable vertical list.
 * getDeviceConditionList stores the SDK result in taskList, then tells the view.
 * setRecyclerViewAdapter builds the adapter from whatever taskList holds, so it should run after a
 * load has succeeded. Tapping a row reports its dpId to the view and opens EditFunctionActivity
 * for a result with the chosen TaskListBean.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.smart.EditFunctionActivity;
import com.minetra.smarthome.android.smart.IChooseFunctionView;

import java.util.List;

public class ChooseFunctionPresenter extends BasePresenter {
    private Context mContext;
    private IChooseFunctionView mView;
    /**
     * Replaced wholesale on each successful load; an adapter built earlier keeps pointing at the
     * previous list.
     */
    public List<TaskListBean> taskList;
    public BaseRecyclerAdapter<TaskListBean> mAdapter;

    public ChooseFunctionPresenter(Context mContext, IChooseFunctionView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    public void getDeviceConditionList(String devId) {
        TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, new ITuyaResultCallback<List<TaskListBean>>() {
            @Override
            public void onSuccess(List<TaskListBean> result) {
                // Assigned before notifying the view, so anything read from taskList during
                // setAdapter is already current.
                taskList = result;
                mView.setAdapter();
                L.d("执行到这", "获取设备任务getDeviceConditionOperationList" + JSON.toJSONString(result));

            }

            // Errors are ignored: taskList keeps its previous value and the view is not told.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    public void setRecyclerViewAdapter(RecyclerView recyclerView) {
        mAdapter = new BaseRecyclerAdapter<TaskListBean>(recyclerView, taskList, R.layout.recycler_click_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, TaskListBean bean, boolean isSelectMode) {
                holder.setText(R.id.tv_item_name, bean.getName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //把所选条目的dpId告诉视图
                mView.getDpId(String.valueOf(taskList.get(position).getDpId()));
                // Both the view callback and the intent use the tapped index; tapping the third
                // row sends taskList.get(2)'s dpId and bean.
                Intent intent = new Intent(mContext, EditFunctionActivity.class);
                intent.putExtra("taskBean", taskList.get(position));
                // Request code 1 identifies this result to the calling activity; mContext must be
                // an Activity or the cast throws ClassCastException.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
            }
        });
    }
}
