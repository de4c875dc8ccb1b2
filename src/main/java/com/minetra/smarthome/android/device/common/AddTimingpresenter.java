/*
 * Manages a device's timer list. Construction loads the device's timers from the Tuya timer
 * manager and hands them to the view. setAdapter then binds them to a RecyclerView in one of two
 * modes: a normal mode, where each row's switch turns its timer on or off and a tap opens the
 * editor, and a select mode, where taps mark positions for deletion. showDialog confirms the
 * deletion and sends one remove request per selected position. onDeleteFinished counts the answers
 * in pendingDeletes and reports once, after the last one. selectList holds adapter positions that
 * index into timerList, so timerList has to be the list the adapter shows.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.IAddTimingView;
import com.minetra.smarthome.android.device.TimingEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddTimingpresenter extends BasePresenter {
    public Context mContext;
    public IAddTimingView mView;
    public List<Integer> selectList = new ArrayList<>();
    public ArrayList<Timer> timerList = new ArrayList<>();
    public BaseRecyclerAdapter<Timer> adapter;
    private Dialog dialog;
    private int pendingDeletes;
    private String deleteError;

    public AddTimingpresenter(Context context, IAddTimingView iAddTimingView) {
        mContext = context;
        mView = iAddTimingView;
        // Loading starts during construction, so mView must already be able to return the device
        // id.
        getTimerWithTask();
    }

    public void getTimerWithTask() {
        // Showing the loading dialog only when none is up avoids stacking a second one on a
        // refresh.
        if (!ProgressUtil.isShowLoading()) {
            ProgressUtil.showLoading(mContext, "");
        }
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(mView.getDevId(), mView.getDevId(), new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                L.d("执行到这", "定时任务列表" + JSON.toJSONString(timerTask));
                // A null timer list hides the list view; timerList then keeps whatever it held
                // before.
                if (timerTask.getTimerList() == null) {
                    mView.showTimingList(false);
                } else {
                    mView.showTimingList(true);//显示定时任务列表试图
                    // The list from the SDK replaces timerList, and later selections and status
                    // reverts look up timers in this new list.
                    timerList = timerTask.getTimerList();
                    mView.setRecyclerViewAdapter(timerList);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                // On failure only the second callback string is shown to the user, as the toast
                // text.
                ToastUtil.showToast(mContext, s1);
            }
        });
    }

    /**
     * recyclerview 定时列表适配器v
     *
     * @param mRecyclerView
     */
    public void setAdapter(RecyclerView mRecyclerView, String paramID, ArrayList<Timer> mList, boolean statu) {
        // When statu is false each row gets a status switch; when it is true the switch is hidden
        // and a selection icon shows instead. paramID is the key read from each timer's JSON value
        // to label the action.
        adapter = new BaseRecyclerAdapter<Timer>(mRecyclerView, mList, R.layout.recycler_timing_add) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, Timer item, boolean isAdd) {
                // Rows are filled only when the adapter passes isAdd as true; otherwise the holder
                // is left untouched.
                if (isAdd) {
                    Switch sw = holder.getView(R.id.sw_timing_status);//定时开启关闭状态
                    final ImageView mImageView = holder.getView(R.id.iv_timing_selected);//定时选中与不选中图标
                    holder.setText(R.id.tv_timing_time, item.getTime());//定时的时间
                    holder.setText(R.id.tv_timing_loop, CommonUtil.strIntTostrWeek(mContext, item.getLoops()));
                    // The timer value is a JSON object, so {"1":true} with paramID "1" yields true
                    // and the action text reads switch:open. The entry for paramID must be a JSON
                    // boolean, because the cast unboxes it.
                    Map<String, Object> switchs = JSONObject.parseObject(item.getValue());//获取指令
                    //当前需要控制的指令数值
                    boolean swStatus = (boolean) switchs.get(paramID);
                    String swStatusTxt;
                    if (swStatus) {
                        swStatusTxt = mContext.getString(R.string.open);
                    } else {
                        swStatusTxt = mContext.getString(R.string.off);
                    }
                    holder.setText(R.id.tv_timing_action, mContext.getString(R.string.ty_timer_switch) + ":" + swStatusTxt);//执行指定的功能与数值
                    if (statu == false) {
                        sw.setVisibility(View.VISIBLE);
                        mImageView.setVisibility(View.GONE);
                        // The old listener is detached before setChecked, so a recycled row does
                        // not fire an update request for the timer it showed before.
                        sw.setOnCheckedChangeListener(null);
                        // A status of 1 means the timer is enabled; any other value shows the
                        // switch as off.
                        sw.setChecked(item.getStatus() == 1);//判断已设置的定时的开关状态
                        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // The local status changes before the request is sent. A failed
                                // request shows a toast and restores the previous status.
                                item.setStatus(b ? 1 : 0);
                                L.d("执行", item.getTime() + "控制定时器的开关状态成功");
                                //执行定时开启和关闭
                                updateTimerStatusWithTask(mView.getDevId(), item.getTimerId(), b);
                            }
                        });
                    } else {
                        sw.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        // The icon reflects whether this row's position is in selectList, and it
                        // is redrawn on each notifyDataSetChanged.
                        if (!selectList.contains(position)) {
                            holder.setBitmapImage(R.id.iv_timing_selected, R.mipmap.item_noselect_icon);
                        } else {
                            holder.setBitmapImage(R.id.iv_timing_selected, R.mipmap.item_select_icon);
                        }
                    }
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //配置布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // In select mode a tap toggles the position in selectList. Integer.valueOf makes
                // remove drop the value rather than the element at that index: with selectList [5,
                // 3], tapping 3 removes the value 3 and not index 3.
                if (statu) {
                    //判断是否存在，如果存在就删除，如果不存在就添加
                    if (!selectList.contains(position)) {
                        selectList.add(position);
                    } else {
                        selectList.remove(Integer.valueOf(position));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // In normal mode the tap opens the editor with the device id and the tapped
                    // timer serialized to JSON, using request code 2. The cast requires mContext
                    // to be an Activity.
                    Intent newIntent = new Intent(mContext, TimingEditActivity.class);
                    newIntent.putExtra("paramID", mView.getDevId());
                    String timerTask = JSON.toJSONString(mList.get(position));
                    newIntent.putExtra("TimerTask", timerTask);
                    ActivityUtils.startActivityForResult((Activity) mContext, newIntent, 2, 0, false);
                }
            }
        });
    }

    /**
     * 删除定时器--弹窗
     */
    public void showDialog() {
        // With nothing selected no dialog is built, and a toast asks the user to choose timers
        // first.
        if (!selectList.isEmpty()) {
            dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.ty_simple_confirm_title), mContext.getString(R.string.sure_delete_timing), mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.dialog_left_button:
                            dialog.dismiss();
                            break;
                        case R.id.dialog_right_button:
                            if (!ProgressUtil.isShowLoading()) {
                                ProgressUtil.showLoading(mContext, "");
                            }
                            // The counter is set to the full batch size before any request goes
                            // out. With three selected it drops 3→2→1→0 as answers arrive, and the
                            // result is reported only at 0.
                            pendingDeletes = selectList.size();
                            deleteError = null;
                            // Sends one remove request for each selected position. The view is
                            // updated and a message shown once every request has answered.
                            for (int i = 0; i < selectList.size(); i++) {
                                // Each selected position is turned into a timer id through
                                // timerList at send time.
                                removeTimerWithTask(mView.getDevId(), timerList.get(selectList.get(i)).getTimerId());
                            }
                            // The selection can be cleared right away because each request already
                            // carries its own timer id.
                            selectList.clear();
                            dialog.dismiss();
                            break;
                    }
                }
            });
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.choose_timing_to_delete));
        }
    }


    /**
     * 删除定时任务
     */
    public void removeTimerWithTask(String gwId, String timerId) {
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(gwId, gwId, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {

                // The outcome is shown once every request of a batch has answered.
                onDeleteFinished(null);
            }

            @Override
            public void onError(String s, String s1) {
                // A null error text becomes "" so the failure is still recorded: a non-null
                // deleteError marks the batch as failed.
                onDeleteFinished(s1 == null ? "" : s1);
            }
        });
    }

    /**
     * Keeps the most recent error text, and once the last pending answer arrives, hides loading
     * and reports the whole batch. If any request failed, the failure toast appears even when
     * others succeeded; for two deletes where the first fails with "x" and the second succeeds,
     * the toast shows the failed message followed by "x". Only an all-success batch calls
     * changeDeleteStatu.
     */
    private void onDeleteFinished(String errorMsg) {
        if (errorMsg != null) {
            deleteError = errorMsg;
        }
        if (--pendingDeletes > 0) {
            return;
        }
        if (ProgressUtil.isShowLoading()) {
            ProgressUtil.hideLoading();
        }
        if (deleteError == null) {
            mView.changeDeleteStatu();
            ToastUtil.showToast(mContext, mContext.getString(R.string.delete_timing_success));
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.delete_timing_failed) + deleteError);
        }
        // The error is cleared so the next batch starts with no failure recorded.
        deleteError = null;
    }

    /**
     * update the status of the timer
     */
    public void updateTimerStatusWithTask(String gwId, String timerId, final boolean status) {
        // The caller has already changed the item's local status before this request; success only
        // logs.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(gwId, gwId, timerId, status, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        String msg = status ? "开启" : "关闭";
                        L.d("执行", "设置定时器的开关状态" + msg);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.control_timing_failed) + errorMsg);
                        // On failure the matching timer in timerList is set back to the opposite
                        // of the requested status. The refresh then redraws its switch, and
                        // because bindConvert detaches the listener before setChecked, the redraw
                        // sends no new request.
                        for (Timer timer : timerList) {
                            if (timerId != null && timerId.equals(timer.getTimerId())) {
                                timer.setStatus(status ? 0 : 1);
                            }
                        }
                        // The adapter is null if setAdapter was never called, and then only the
                        // data is reverted.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }
}
