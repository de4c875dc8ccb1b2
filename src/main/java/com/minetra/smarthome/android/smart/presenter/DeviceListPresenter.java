/*
 * Loads the current home's details from the Tuya home SDK, keeps the home's groups and the devices
 * whose product category is "cz" or "dj", and hands the rooms to an IDeviceListView. The
 * constructor starts that load at once, so the view passed in must be ready to receive setRoomData
 * and initViewPager. The presenter also builds two RecyclerView adapters. One is a horizontal room
 * strip whose highlighted tab is driven by lineIDs. The other is a vertical device list whose
 * clicks open ChooseFunctionActivity for a result.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.smart.ChooseFunctionActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter extends BasePresenter {
    public BaseRecyclerAdapter<RoomBean> mRoomsAdapter;
    public long homeId;
    /**
     * Positions of the highlighted room tabs, read at every room bind and reset to a single
     * position on each room click.
     */
    public List<Integer> lineIDs;
    public List<GroupBean> groupBeans;
    public List<DeviceBean> deviceBeans;
    private Context mContext;
    private IDeviceListView mView;
    private BaseRecyclerAdapter<DeviceBean> mDevicesAdapter;

    public DeviceListPresenter(Context context, IDeviceListView view) {
        homeId = FamilyManager.getInstance().getCurrentHomeId();
        lineIDs = new ArrayList<>();
        groupBeans = new ArrayList<>();
        deviceBeans = new ArrayList<>();
        mContext = context;
        mView = view;
        // Room position 0 starts highlighted, so the first tab is selected before any click.
        lineIDs.add(0);
        // Loading begins in the constructor, and results arrive asynchronously through the
        // callback below.
        getDeviceList();
    }

    public void updateRoomsData(List<RoomBean> roomBeans) {
        mView.setRoomData(roomBeans);
        mView.initViewPager(roomBeans);
    }

    public List<GroupBean> getGroupData() {
        return groupBeans;
    }

    public List<DeviceBean> getDeviceData() {
        return deviceBeans;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later room clicks clear and refill
     * that same list.
     */
    public void setLineIDs(List<Integer> ids) {
        lineIDs = ids;
    }

    public void getDeviceList() {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                TuyaHomeSdk.newHomeInstance(bean.getHomeId()).getHomeBean().getRooms();
                // Groups are replaced as a whole, while matching devices below are appended to the
                // existing deviceBeans list.
                groupBeans = bean.getGroupList();
                for (int i = 0; i < bean.getDeviceList().size(); i++) {
                    // A device is kept only when its category string equals "cz" or "dj" exactly,
                    // and every other category is skipped.
                    if (bean.getDeviceList().get(i).getProductBean().getCategory().equals("cz") ||
                            bean.getDeviceList().get(i).getProductBean().getCategory().equals("dj")) {
                        deviceBeans.add(bean.getDeviceList().get(i));
                    }
                }
                L.d("执行到这","设备列表"+deviceBeans.size());
                // Rooms reach the view only after the loop, so getDeviceData already holds the
                // filtered devices when the view gets them.
                updateRoomsData(bean.getRooms());
            }

            // Errors are only reported in a toast: the lists keep their previous contents and the
            // view is not updated.
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds each device row to its icon and name and wires clicks; requestCode is passed unchanged
     * to startActivityForResult so the calling screen can match the result.
     */
    public void setRecyclerDeviceViewAdapter(RecyclerView recyclerView, List<DeviceBean> data, int requestCode) {
        mDevicesAdapter = new BaseRecyclerAdapter<DeviceBean>(recyclerView, data, R.layout.list_common_device_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, DeviceBean item, boolean selected) {

                L.d("执行到这","设备ID"+item.getDevId());
                ImageView iconIM = holder.getView(R.id.iv_device_icon);
                ImageView ivOnline = holder.getView(R.id.iv_device_list_dot);

                // The online dot is hidden for every row, whatever the device's state.
                ivOnline.setVisibility(View.INVISIBLE);
                Picasso.with(TuyaSdk.getApplication()).load(item.getIconUrl()).into(iconIM);
                holder.setText(R.id.tv_device, item.getName());
            }
        };
        recyclerView.setAdapter(mDevicesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Clicks index into the list given here, so it must stay aligned with the adapter's
        // positions.
        final List<DeviceBean> finalData = data;
        mDevicesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The view learns which device was chosen before ChooseFunctionActivity starts
                // with only the "deviceId" extra; mContext must be an Activity for the cast below.
                mView.getDevBean(finalData.get(position));
                Intent intent = new Intent(mContext,ChooseFunctionActivity.class);
                intent.putExtra("deviceId", finalData.get(position).getDevId());
                ActivityUtils.startActivityForResult(((Activity) mContext), intent, requestCode, 0, false);
            }
        });
    }

    public void setRecyclerRoomViewAdapter(RecyclerView recyclerView, List<RoomBean> data) {
        mRoomsAdapter = new BaseRecyclerAdapter<RoomBean>(recyclerView, data, R.layout.list_common_rooms_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, RoomBean item, boolean selected) {
                ImageView rtvRoomLin = holder.getView(R.id.rtv_room_line);
                TextView roomTX = holder.getView(R.id.tv_room_name);
                // A row in lineIDs shows its underline and the textColor color; any other row
                // removes the line from layout and uses text_color_enable.
                if (lineIDs.contains(position)) {
                    rtvRoomLin.setVisibility(View.VISIBLE);
                    roomTX.setTextColor(mContext.getResources().getColor(R.color.textColor));
                } else {
                    rtvRoomLin.setVisibility(View.GONE);
                    roomTX.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                }
                holder.setText(R.id.tv_room_name, item.getName());
            }
        };
        recyclerView.setAdapter(mRoomsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mRoomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clearing before adding keeps exactly one highlighted tab; for example, clicking
                // position 2 turns lineIDs [0] into [2].
                lineIDs.clear();
                lineIDs.add(position);
                mView.setCurrentView(position);
                // Every row is rebound so the old tab loses its highlight and the new one gains
                // it.
                mRoomsAdapter.notifyDataSetChanged();
            }
        });
    }
}
