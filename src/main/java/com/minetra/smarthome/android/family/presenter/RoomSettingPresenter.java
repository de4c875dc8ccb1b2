/*
 * Backs the settings screen of one room by splitting the home's devices into those in the room and
 * those outside it. Each group is shown in its own RecyclerView, and the in-room group can be
 * reordered by dragging. The constructor starts getDataFromHomeBean, which fills both lists, saves
 * the in-room ids as loaded in inRoomDevIdList, and builds both adapters. Row buttons only move
 * DeviceBean objects between the two lists; nothing reaches the server until saveData compares the
 * edited list with the saved ids and sends one add or remove call for each device that differs.
 */
package com.minetra.smarthome.android.family.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.activity.IRoomSettingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomSettingPresenter extends BasePresenter {

    public Context mComtext;
    public IRoomSettingView mView;
    private BaseRecyclerAdapter<DeviceBean> roomInDevAdapter;
    private BaseRecyclerAdapter<DeviceBean> roomOutDevAdapter;
    /**
     * The adapters are given these same list objects, so the click handlers change what the
     * adapters show by editing these lists directly.
     */
    private List<DeviceBean> inRoomDeviceList = new ArrayList<>();//房间设备列表
    private List<DeviceBean> notInRoomDeviceList = new ArrayList<>();//未添加进房间的设备列表
    /**
     * A snapshot of the in-room ids taken at load time. saveData uses it as the baseline for the
     * user's edits.
     */
    public List<String> inRoomDevIdList = new ArrayList<>();//房间设备id列表
    /**
     * Only saveData sets this, and only to true, when it finds a difference; nothing in this class
     * sets it back to false.
     */
    public boolean isRoomDevDataChange = false;//是否更改了房间设备数据
    public List<DeviceAndGroupInRoomBean> devAndGroupInRoomBeans = new ArrayList<>();//设备列表
    public ItemTouchHelper.Callback callback;//recycler拖移控制器

    public RoomSettingPresenter(Context mComtext, IRoomSettingView mView) {
        this.mComtext = mComtext;
        this.mView = mView;
        // The load starts here, so the view must already return valid home and room ids when the
        // presenter is constructed.
        getDataFromHomeBean();
    }

    /**
     * 修改房间
     */
    public void updateRoom(String name) {
        // Sends the new room name; both callbacks are empty, so the caller gets no signal of the
        // outcome.
        TuyaHomeSdk.newRoomInstance(mView.getRoomId()).updateRoom(name, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 请求房间刷新的网络数据
     */
    public void getDataFromHomeBean() {
        TuyaHomeSdk.newHomeInstance(mView.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                TuyaHomeSdk.newHomeInstance(bean.getHomeId()).getHomeBean().getRooms();
                List<RoomBean> roomBeans = bean.getRooms();
                // The out-of-room list starts with every device in the home; devices found in this
                // room are taken out below.
                notInRoomDeviceList.addAll(bean.getDeviceList());
                for (int i = 0; i < roomBeans.size(); i++) {
                    // Only the room whose id matches the view's room contributes devices to
                    // inRoomDeviceList.
                    if (roomBeans.get(i).getRoomId() == mView.getRoomId()) {
                        if (!roomBeans.get(i).getDeviceList().isEmpty()) {
                            inRoomDeviceList.addAll(roomBeans.get(i).getDeviceList());
                        }
                    }
                }

                if (inRoomDeviceList.size() > 0) {
                    for (int j = 0; j < inRoomDeviceList.size(); j++) {
                        L.d("执行到这", "不在房间里的设备列表里的已在房间的设备" + notInRoomDeviceList.size());
                        for (int k = 0; k < notInRoomDeviceList.size(); k++) {
                            // Removes the out-of-room entry with the same device id. Example: home
                            // devices [a,b,c] and room devices [b] leave [a,c] outside.
                            if (notInRoomDeviceList.get(k).getDevId().equals(inRoomDeviceList.get(j).getDevId())) {
                                notInRoomDeviceList.remove(k);
                            }
                        }
                        L.d("执行到这", "删除不在房间里的设备列表里的已在房间的设备" + notInRoomDeviceList.size());
                    }
                }
                // The baseline ids are taken after both lists are filled but before the user can
                // edit them.
                inRoomDevIdList = getDevBeansIds(inRoomDeviceList);
                // The adapters are built only once the data has arrived, so both recyclers stay
                // empty until then.
                setAdapter();
            }

            @Override
            public void onError(String errorCode, String error) {
                // On failure both lists stay empty and no adapter is built.
                ToastUtil.showToast(mComtext, error);
            }
        });
    }

    /**
     * 获取设备Id的列表
     */
    public List<String> getDevBeansIds(List<DeviceBean> deviceBeans) {
        // Ids come out in the same order as the beans, and an empty input gives an empty list.
        List<String> strings = new ArrayList<>();
        if (!deviceBeans.isEmpty()) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                strings.add(deviceBeans.get(i).getDevId());
            }
        }
        return strings;
    }

    /**
     * 保存编辑好的数据
     */
    public void saveData() {
        // Case with devices both saved and present: each saved id missing from the current list is
        // removed from the room, each saved id still present is struck from toAddList, and
        // whatever is left in toAddList is added. Example: saved [a,b] and current [b,c] remove a
        // and add c.
        if (!inRoomDeviceList.isEmpty() && !inRoomDevIdList.isEmpty()) {//若用户操作了添加或删除设备且当前房间有设备，对数据做出判断
            List<DeviceBean> toAddList = new ArrayList<>(inRoomDeviceList);
            for (int i = 0; i < inRoomDevIdList.size(); i++) {
                if (!getDevBeansIds(inRoomDeviceList).contains(inRoomDevIdList.get(i))) {//原房间设备已被移出，则从房间删除该设备
                    if (!isRoomDevDataChange) {
                        isRoomDevDataChange = true;
                        L.d("房间设备数据1", "isRoomDevDataChange = true");
                    }
                    removeDeviceToRoom(inRoomDevIdList.get(i));
                } else {
                    for (int j = 0; j < toAddList.size(); j++) {
                        if (toAddList.get(j).getDevId().equals(inRoomDevIdList.get(i))) {//设备仍在房间中，从待添加的toAddList中移除
                            toAddList.remove(j);
                        }
                    }
                }
            }
            // Anything left here was not in the room when it loaded, so it is a new device.
            if (!toAddList.isEmpty()) {
                if (!isRoomDevDataChange) {
                    isRoomDevDataChange = true;
                    L.d("房间设备数据2", "isRoomDevDataChange = true");
                }
                for (int j = 0; j < toAddList.size(); j++) {
                    addDeviceToRoom(toAddList.get(j).getDevId());
                }
            }
        } else if (!inRoomDeviceList.isEmpty() && inRoomDevIdList.isEmpty()) {
            if (!isRoomDevDataChange) {
                isRoomDevDataChange = true;
                L.d("房间设备数据3", "isRoomDevDataChange = true");
            }
            for (int i = 0; i < inRoomDeviceList.size(); i++) {
                addDeviceToRoom(inRoomDeviceList.get(i).getDevId());
            }
        } else if (inRoomDeviceList.isEmpty() && !inRoomDevIdList.isEmpty()) {
            if (!isRoomDevDataChange) {
                isRoomDevDataChange = true;
                L.d("房间设备数据4", "isRoomDevDataChange = true");
            }
            for (int i = 0; i < inRoomDevIdList.size(); i++) {
                removeDeviceToRoom(inRoomDevIdList.get(i));
            }
        }
    }

    /**
     * 设置recycler的适配器
     */
    public void setAdapter() {
        L.d("房间设备数据", JSON.toJSONString(inRoomDeviceList) + "=====" + JSON.toJSONString(notInRoomDeviceList));
        // Both adapters are built here, and each one's click handler notifies the other, so both
        // must exist before any row is clicked.
        setRoomOutDevAdapter(mView.getNotInRoomView(), notInRoomDeviceList);
        setRoomInDevAdapter(mView.getInRoomView(), inRoomDeviceList);
    }

    /**
     * 房间内设备栏的适配器
     */
    public void setRoomInDevAdapter(RecyclerView recyclerView, List<DeviceBean> deviceBeans) {
        roomInDevAdapter = new BaseRecyclerAdapter<DeviceBean>(recyclerView, deviceBeans, R.layout.recycler_roomset_device) {
            @Override
            public void bindConvert(RecyclerViewHolder viewHolder, int position, DeviceBean bean, boolean b) {
                ImageView iv_device_move = viewHolder.getView(R.id.iv_device_move);
                ImageView iv_device_control = viewHolder.getView(R.id.iv_device_control);
                ImageView iv_device_icon = viewHolder.getView(R.id.iv_device_icon);
                Picasso.with(mComtext).load(bean.getIconUrl()).into(iv_device_icon);
                viewHolder.setText(R.id.tv_device, bean.getName());
                iv_device_control.setImageResource(R.mipmap.img_delete);
                iv_device_move.setVisibility(View.VISIBLE);
                iv_device_control.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is moved to the out-of-room list and both adapters are
                        // refreshed. Example: clicking b in [a,b] leaves [a] inside and appends b
                        // outside. The server is not told until saveData runs.
                        DeviceBean beanTemp = deviceBeans.get(position);
                        deviceBeans.remove(beanTemp);
                        notifyDataSetChanged();
                        notInRoomDeviceList.add(beanTemp);
                        roomOutDevAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        recyclerView.setAdapter(roomInDevAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mComtext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The callback must exist before the helper is built. A new helper is attached on each
        // call.
        setIsMove();
        //新建实例
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        //附加到RecycleView
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 设置拖拽控制器
     */
    public void setIsMove() {
        // Dragging is up and down only, swiping is off, and long press always starts a drag.
        callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //实现View的上下拖动,第一个参数表示拖动，第二个参数表示滑动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            /**
             * 当用户拖动某一个item的时候回调，即拖动的item位置发生改变的时候回调的方法；
             * @param changeItemViewHolder 当前操作的viewHolder
             * @param targetItemViewHolder 将要进入的目标的viewHolder
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder changeItemViewHolder, RecyclerView.ViewHolder targetItemViewHolder) {
                // Each move swaps two neighbouring entries of inRoomDeviceList so the list keeps
                // the order the user sees; the out-of-room list is not affected.
                roomInDevAdapter.notifyItemMoved(changeItemViewHolder.getAdapterPosition(), targetItemViewHolder.getAdapterPosition());
                Collections.swap(inRoomDeviceList, changeItemViewHolder.getAdapterPosition(), targetItemViewHolder.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            /**
             * 配置是否支持 long press 改变 拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                return true;
            }
        };
    }

    /**
     * 房间外设备栏的适配器
     */
    public void setRoomOutDevAdapter(RecyclerView recyclerView, List<DeviceBean> deviceBeans) {
        roomOutDevAdapter = new BaseRecyclerAdapter<DeviceBean>(recyclerView, deviceBeans, R.layout.recycler_roomset_device) {
            @Override
            public void bindConvert(RecyclerViewHolder viewHolder, int position, DeviceBean bean, boolean b) {
                ImageView iv_device_move = viewHolder.getView(R.id.iv_device_move);
                ImageView iv_device_control = viewHolder.getView(R.id.iv_device_control);
                ImageView iv_device_icon = viewHolder.getView(R.id.iv_device_icon);
                Picasso.with(mComtext).load(bean.getIconUrl()).into(iv_device_icon);
                viewHolder.setText(R.id.tv_device, bean.getName());
                // Out-of-room rows show the add image and hide the drag icon; no ItemTouchHelper
                // is attached to this recycler here.
                iv_device_control.setImageResource(R.mipmap.img_add);
                iv_device_move.setVisibility(View.GONE);
                iv_device_control.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeviceBean beanTemp = deviceBeans.get(position);
                        deviceBeans.remove(beanTemp);
                        notifyDataSetChanged();
                        // The bean is appended to the in-room list, so saveData will send an add
                        // for it unless it was in the room when it loaded.
                        inRoomDeviceList.add(beanTemp);
                        roomInDevAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        recyclerView.setAdapter(roomOutDevAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mComtext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 添加设备到房间
     *
     * @param mDevId 添加的devId
     */
    public void addDeviceToRoom(String mDevId) {
        // Each call is sent on its own without waiting for the others, and its result is only
        // logged.
        TuyaHomeSdk.newRoomInstance(mView.getRoomId()).addDevice(mDevId, new IResultCallback() {
            @Override
            public void onSuccess() {
                L.d("返回信息", "添加设备" + mDevId + "成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d("返回信息", "添加设备" + mDevId + "失败，" + errorMsg);
            }
        });
    }

    /**
     * 删除房间的设备
     */
    public void removeDeviceToRoom(String mDevId) {
        // The device id is captured in the callbacks so the log line names the device whose
        // removal succeeded or failed.
        TuyaHomeSdk.newRoomInstance(mView.getRoomId()).removeDevice(mDevId, new IResultCallback() {
            @Override
            public void onSuccess() {
                L.d("返回信息", "删除设备" + mDevId + "成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.d("返回信息", "删除设备" + mDevId + "失败，" + errorMsg);
            }
        });
    }

    /**
     * 房间内设备排序
     *
     * @param beanList 排序后的列表
     */
    public void sortDevInRoom(List<DeviceAndGroupInRoomBean> beanList) {
        // Sends the given order for this room; both callbacks are empty, so the outcome is not
        // reported.
        TuyaHomeSdk.newRoomInstance(mView.getRoomId()).sortDevInRoom(beanList, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

}
