/*
 * Presenter for a group's on/off screen: the constructor parses the group from the groupBean
 * intent extra, then initData shows the switch state stored on data point "1" and registers a
 * listener that refreshes the view whenever the SDK reports a new value. A switch click sends the
 * inverse of the last known state, and open changes only through those reports. onClear destroys
 * the group instance.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.device.AddTimingActivity;
import com.minetra.smarthome.android.device.GroupDetailsActivity;
import com.minetra.smarthome.android.device.ISwitchGroupView;

import java.util.HashMap;
import java.util.Map;

public class SwitchGroupPresenter extends BasePresenter {
    private ISwitchGroupView mView;
    private Context mContext;
    private GroupBean mGroupBean;
    private long mGroupId;
    private boolean open;
    private ITuyaGroup mITuyaGroup;

    public SwitchGroupPresenter(Context context, ISwitchGroupView view) {
        this.mContext = context;
        this.mView = view;
        // If parsing fails the exception is only printed, leaving mGroupBean null and mGroupId 0,
        // and initData still runs.
        String groupBean = ((Activity) mContext).getIntent().getStringExtra("groupBean");
        try {
            mGroupBean = FastJsonUtils.getSingleBean(groupBean, GroupBean.class);
            mGroupId = mGroupBean.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {

        mITuyaGroup = TuyaHomeSdk.newGroupInstance(mGroupId);
        mITuyaGroup.registerGroupListener(new IGroupListener() {
            @Override
            public void onDpUpdate(long groupId, String dpStr) {
                JSONObject json = JSONObject.parseObject(dpStr);
                L.d("执行到这", "查询返回数据===》" + dpStr);
                // Only reports that include key "1" change the state; the cast assumes the value
                // is a Boolean.
                if (json.get("1") != null) {
                    open = (boolean) json.get("1"); //返回开关状态
                    if (open) {
                        mView.showOpenView();
                    } else {
                        mView.showCloseView();
                    }
                }
            }

            @Override
            public void onDpCodeUpdate(long groupId, Map<String, Object> map) {

            }

            @Override
            public void onGroupInfoUpdate(long groupId) {

            }

            @Override
            public void onGroupRemoved(long groupId) {

            }
        });

        // Boolean.TRUE.equals treats a missing or non-Boolean "1" as off, so the view starts in
        // the closed state in that case.
        open = Boolean.TRUE.equals(mGroupBean.getDps().get("1")); //返回开关状态
        L.d("开关状态", open ? "打开状态" : "关闭状态");
        if (open) {
            mView.showOpenView();
        } else {
            mView.showCloseView();
        }
    }

    /**
     * 获取群组名称
     *
     * @return
     */
    public String getTitle() {
        return mGroupBean == null ? "" : mGroupBean.getName();
    }

    /**
     * Changes only the local bean, so getTitle and the JSON passed to the details screen show the
     * new name.
     */
    public void setTitle(String name) {
        mGroupBean.setName(name);
    }

    //开关点击
    public void onClickSwitch() {

        // Each click starts a new thread that runs sendCommand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCommand();
            }
        }).start();

    }

    //发送指令
    public void sendCommand() {
        Map<String, Object> map = new HashMap<>();
        //重新设置开关
        map.put("1", !open);
        mITuyaGroup.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onSuccess() {
                //发送成功
            }
        });
    }


    //定时点击
    public void onClickSwitchSettime() {
        goAddTimingActivity();
    }

    //点击详情
    public void goGroupDetailsActivity() {
        Intent intent = new Intent(mContext, GroupDetailsActivity.class);
        intent.putExtra("groupBean", JSON.toJSONString(mGroupBean));
        // Started for result with request code 1, sending the current bean as JSON, including any
        // name set through setTitle.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    //添加定时
    public void goAddTimingActivity() {
        Intent intent = new Intent(mContext, AddTimingActivity.class);
        intent.putExtra("groupId", mGroupId);
        mContext.startActivity(intent);
    }

    public void onClear() {
        // Destroys the group instance created in initData, the one that holds the listener and
        // publishes commands.
        mITuyaGroup.onDestroy();
    }

}
