/*
 * Builds the device selection for creating a new Tuya group or editing an existing group's
 * members. The constructor reads the product id, group id and device id from the launching
 * Activity's intent, then queries the home for devices that can join. devIdList is the shared
 * selection: it is seeded from the intent and from devices the SDK reports as checked, changed by
 * the row checkboxes, and sent by createNewGroup or editGroupMember.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.device.ICreateGroupView;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupPresenter extends BasePresenter {
    private Context mContext;
    /**
     * The home id is read from FamilyManager once, when the presenter is created, and every later
     * SDK call uses that value.
     */
    public long homeId = FamilyManager.getInstance().getCurrentHomeId();
    private BaseRecyclerAdapter<GroupDeviceBean> adapter;
    private String mProductId;
    private ICreateGroupView mView;
    public long mGroupId;
    private String mDevId;
    public List<String> devIdList = new ArrayList<>();
    private GroupBean mGroupBean;
    public String mGroupName;

    public CreateGroupPresenter(Context context, ICreateGroupView iCreateGroupView) {
        mContext = context;
        mView = iCreateGroupView;
        mProductId = ((Activity) mContext).getIntent().getStringExtra("productId");
        // A missing groupId extra defaults to 0, which is treated as creating a new group.
        mGroupId = ((Activity) mContext).getIntent().getLongExtra("groupId", 0);
        mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
        // 判断不是已有群组里面的设备点击创建群组，则自动添加当前设备进群组
        if (mGroupId == 0 && mDevId != null) {
            devIdList.add(mDevId);
        } else {
            mGroupName = ((Activity) mContext).getIntent().getStringExtra("groupName");
        }
        getDeviceList();
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList() {
        TuyaHomeSdk.newHomeInstance(homeId).queryDeviceListToAddGroup(mGroupId, mProductId, new ITuyaResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> groupDeviceBeans) {
                L.d("执行到这", "群组mGroupId" + mGroupId);
                L.d("执行到这", "群组设备列表" + JSON.toJSONString(groupDeviceBeans));
                // An empty result calls hideView(false); any devices call hideView(true) and are
                // passed to the view.
                if (groupDeviceBeans.isEmpty()){
                    mView.hideView(false);//显示创建群组
                }else {
                    mView.hideView(true);//隐藏创建群组
                    for (int i=0;i<groupDeviceBeans.size();i++){
                        // Devices the SDK marks as checked are added to devIdList, so they start
                        // selected and stay members unless unticked.
                        if (groupDeviceBeans.get(i).isChecked() ){
                            devIdList.add(groupDeviceBeans.get(i).getDeviceBean().getDevId());
                        }
                    }
                    mView.setAdapter(groupDeviceBeans);
                }
            }

            @Override
            public void onError(String s, String s1) {
                Toast.makeText(mContext, s1, Toast.LENGTH_SHORT).show();
                }
        });
    }

    /**
     * 创建新的群组
     */
    public void createNewGroup(String name) {
        // The new group gets the current devIdList. On success the view is told to return a result
        // and then close.
        TuyaHomeSdk.newHomeInstance(homeId).createGroup(mProductId, name, devIdList, new ITuyaResultCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                L.d("执行", "homeId===" + homeId);
                L.d("执行到这", "群组ID" + aLong);
                mView.backResult();
                mView.goBack();
            }
            @Override
            public void onError(String s, String s1) {
                Toast.makeText(mContext, s1, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 编辑群组成员
     */
    public void editGroupMember() {
        L.d("执行","devIdList==="+devIdList);
        // The group's whole member list is replaced by devIdList. Failures only show the error
        // text, and the screen stays open.
        TuyaHomeSdk.newGroupInstance(mGroupId).updateDeviceList(devIdList, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.d("执行","s==="+s +"---s1==="+s1);
                Toast.makeText(mContext, s1, Toast.LENGTH_SHORT).show();
                }

            @Override
            public void onSuccess() {
                mView.goBack();
            }
        });
    }
    /**
     * recyclerview 加入群组设备列表适配器
     *
     * @param mRecyclerView
     */
    public void setAdapter(RecyclerView mRecyclerView, List<GroupDeviceBean> groupDeviceBeans) {
        adapter = new BaseRecyclerAdapter<GroupDeviceBean>(mRecyclerView, groupDeviceBeans, R.layout.recycler_create_group) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, GroupDeviceBean item, boolean isAdd) {
                RoundRectImageView mDeviceIcon = holder.getView(R.id.riv_device_icon);
                mDeviceIcon.setImageRound(200);
                CheckBox mCheckBox = holder.getView(R.id.item_checkbox);
                // 获取当前群组里面需要选中的设备
                mCheckBox.setOnCheckedChangeListener(null);
                if (devIdList.contains(item.getDeviceBean().getDevId())){
                    mCheckBox.setChecked(true);
                    // Binding a checked row also sets mGroupName to that device's name, so
                    // getGroupName returns the name from the last checked row bound.
                    mGroupName = item.getDeviceBean().getName();
                } else {
                    mCheckBox.setChecked(false);
                }
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            devIdList.add(item.getDeviceBean().getDevId());
                        } else {
                            // remove(Object) drops the first matching id string.
                            devIdList.remove(item.getDeviceBean().getDevId());
                        }
                    }
                });
                // The icon is loaded only for a non-empty URL. getIconUrl must not return null,
                // since equals is called on it.
                if (!item.getDeviceBean().getIconUrl().equals("")) {
                    Picasso.with(TuyaSdk.getApplication()).load(item.getDeviceBean().getIconUrl()).into(mDeviceIcon);
                }
                holder.setText(R.id.tv_device_name, item.getDeviceBean().getName());
            }
        };
        mRecyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //配置布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * Returns the name from the intent, or the name last set while binding a checked row.
     */
    public String getGroupName() {
        return mGroupName;
    }


}
