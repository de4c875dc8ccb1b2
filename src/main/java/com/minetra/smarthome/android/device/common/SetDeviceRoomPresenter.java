/*
 * Presenter for a screen that picks which room of the current home a single device or a group
 * belongs to. The constructor reads the launch intent to choose group mode (a groupId extra other
 * than -1) or device mode, and loads the home's room list. setAdapter shows that list with at most
 * one row ticked, tracked through isCheck. Binding a ticked row copies its id and name into
 * mRoomId and mBackName, which getRoomId and getRoomName expose. addDevice and addGroup move the
 * item into a given room and return getRoomName to the caller through the activity result.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.device.GroupDetailsActivity;
import com.minetra.smarthome.android.device.ISetDeviceRoomView;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.ArrayList;
import java.util.List;

public class SetDeviceRoomPresenter extends BasePresenter {

    private ISetDeviceRoomView mView;
    private Context mContext;
    private List<RoomBean> roomBeanList;
    private BaseRecyclerAdapter<RoomBean> adapter;
    private String mDevId;
    private long mRoomId = -1;
    private long mGroupId;
    /**
     * Public and read from the intent; when false the constructor leaves the room list and
     * mRoomName null, and getRoomBeanList returns null.
     */
    public boolean isNetwork = true;
    private String mRoomName;
    private String mBackName = ""; //返回的房间名称

    /**
     * Adapter positions currently ticked; clicks keep it to zero or one entry, and the row
     * matching mRoomName adds the first entry.
     */
    public ArrayList<Integer> isCheck = new ArrayList<>();

    public SetDeviceRoomPresenter(Context context, ISetDeviceRoomView view) {
        this.mContext = context;
        this.mView = view;
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork", true);
        if (isNetwork) { //网络正常
            //获取家庭下的房间列表
            mGroupId = ((Activity) mContext).getIntent().getLongExtra("groupId", -1);
            L.d("执行到这", "群组ID" + mGroupId);
            // deviceId is read only when no groupId extra was given, so in group mode mDevId stays
            // null and only addGroup has an id to use.
            if (mGroupId == -1) { //没有群组 获取设备id
                mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
            }
            mRoomName = ((Activity) mContext).getIntent().getStringExtra("roomName");
            roomBeanList = TuyaHomeSdk.getDataInstance().getHomeRoomList(FamilyManager.getInstance().getCurrentHomeId());
            L.d("执行到这", "家庭下面的房间列表" + JSON.toJSONString(roomBeanList));
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.device_network_error));
        }
    }

    /**
     * 获取房间数据
     *
     * @return
     */
    public List<RoomBean> getRoomBeanList() {

        if (!isNetwork) { //网络错误
            return null;
        }

        if (roomBeanList.isEmpty()) { //无房间
            return null;
        }

        return roomBeanList;
    }

    /**
     * -1 means no room is selected. mRoomId is set while a checked row is being bound, and
     * cleared when that row is unticked.
     */
    public long getRoomId() {
        if (mRoomId == -1) return -1;
        return mRoomId;
    }

    public long getGroupId() {
        if (mGroupId == -1) return -1;
        return mGroupId;
    }

    /**
     * mBackName is set only while a ticked row is bound, so this stays empty until setAdapter has
     * bound a checked row.
     */
    public String getRoomName() {
        return mBackName;
    }

    /**
     * 给房间添加设备
     *
     * @param roomId
     */
    public void addDevice(final long roomId) {
        // The device id is fixed at construction; roomId comes from the caller. On success the
        // home list is refreshed through the static DeviceListFragment reference, then result code
        // 1 carries the room name back before the view closes.
        TuyaHomeSdk.newRoomInstance(roomId).addDevice(mDevId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d("执行到这", "添加设备" + mDevId + "失败，" + errorMsg);
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_failed_android) + "，" + errorMsg);
            }

            @Override
            public void onSuccess() {
                L.d("执行到这", "添加设备" + mDevId + "成功");
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_success));
                //刷新首页数据
                DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
                Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
                intent.putExtra("roomName",getRoomName());
                ((Activity)mContext).setResult(1,intent);
                mView.goBack();
            }
        });
    }

    /**
     * 给房间添加群组
     *
     * @param roomId
     */
    public void addGroup(final long roomId) {
        // Same flow as addDevice but for mGroupId, finishing with result code 2 so the caller can
        // tell a group move from a device move.
        TuyaHomeSdk.newRoomInstance(roomId).addGroup(mGroupId, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                L.d("执行到这", "房间" + roomId + "添加群组" + mGroupId + "失败，" + s1);
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_failed_android) + "，" + s1);
            }

            @Override
            public void onSuccess() {
                L.d("执行到这", "房间" + roomId + "添加群组" + mGroupId + "成功");
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_ez_status_success));
                //刷新首页数据
                DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
                Intent intent = new Intent(mContext, GroupDetailsActivity.class);
                intent.putExtra("roomName",getRoomName());
                ((Activity)mContext).setResult(2,intent);
                mView.goBack();
            }
        });
    }


    /**
     * 填充列表
     *
     * @param listView
     * @param roomBeanList
     */
    public void setAdapter(final RecyclerView listView, final List<RoomBean> roomBeanList) {
        // Each checkbox listener captures its row's position, and tick state lives in isCheck
        // rather than in the recycled views.
        adapter = new BaseRecyclerAdapter<RoomBean>(listView, roomBeanList, R.layout.recycler_select_item) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, final RoomBean roomBean, boolean payload) {
                holder.setText(R.id.item_text, roomBean.getName());
                final CheckBox checkBox = holder.getView(R.id.item_checkbox);
                // Preselects the row named by the roomName extra; clearing mRoomName afterwards
                // stops a later rebind from ticking it again. For rooms Kitchen and Bedroom with
                // roomName Bedroom, position 1 is added on its first bind only.
                if (mRoomName.equals(roomBean.getName())) {
                    isCheck.add(position);
                    mRoomName = "";
                }
                if (isCheck.contains(position)) {
                    L.d("执行到这", "添加房间位置1" + JSON.toJSONString(isCheck));
                    L.d("执行到这", "添加房间信息" + JSON.toJSONString(roomBean));
                    checkBox.setChecked(true);
                    // Selection is taken from binding: after a click, notifyDataSetChanged rebinds
                    // the ticked row, and that bind is what sets mRoomId and mBackName.
                    mRoomId = roomBean.getRoomId();
                    mBackName = roomBean.getName();
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    // Clicking the ticked row unticks it and resets mRoomId to -1; clicking any
                    // other row replaces the single entry, e.g. ticking position 0 while 1 is
                    // ticked leaves isCheck as [0].
                    if (isCheck.contains(position)){ //存在
                        isCheck.clear();
                        mRoomId = -1;
                    }else{
                        isCheck.clear();
                        isCheck.add(position);
                        L.d("执行到这", "添加房间位置2" + JSON.toJSONString(isCheck));
                    }
                        // Rebinding all rows redraws every checkbox from isCheck, so the
                        // previously ticked row is cleared.
                        adapter.notifyDataSetChanged();
                    }
                });
            }


        };
        listView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
    }

}
