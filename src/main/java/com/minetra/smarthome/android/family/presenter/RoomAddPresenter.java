/*
 * Runs the add-room screen. getData builds a fixed list of eleven suggested room names from string
 * resources, and setRecyclerViewAdapter shows them in a four-column grid where a tap selects one
 * and passes its name to the view. addRoom creates the room in the home and then refreshes the
 * device list. The selection is a list of positions in roomSelect that holds at most one entry.
 * Each bind compares the item's text with the room strings to choose its icon pair, and shows it
 * as selected or unselected.
 */
package com.minetra.smarthome.android.family.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.IRoomAddView;

import java.util.ArrayList;
import java.util.List;

public class RoomAddPresenter extends BasePresenter {

    private final Context mContext;
    private final IRoomAddView mView;
    /**
     * Positions of the selected suggestion. The click handler clears it before adding, so it holds
     * zero or one position, and it starts empty so no cell looks selected at first.
     */
    private List<Integer> roomSelect = new ArrayList<>();
    /**
     * Kept as a field so the click listener can call notifyDataSetChanged on it after a selection
     * change.
     */
    private BaseRecyclerAdapter<String> mAnotherRoomsAdapter;

    public RoomAddPresenter(Context context, IRoomAddView view) {
        mView = view;
        mContext = context;
    }

    /**
     * The order here sets the grid positions, from index 0 for the living_room string to index 10
     * for xuan_guan. The list is built fresh on each call, with text taken from the current
     * resources.
     */
    public List<String> getData() {
        List<String> roomList = new ArrayList<>();
        roomList.add(mContext.getString(R.string.living_room));
        roomList.add(mContext.getString(R.string.bed_room));
        roomList.add(mContext.getString(R.string.second_bedroom));
        roomList.add(mContext.getString(R.string.restaurant));
        roomList.add(mContext.getString(R.string.bathroom));
        roomList.add(mContext.getString(R.string.kitchen));
        roomList.add(mContext.getString(R.string.bathroom_w));
        roomList.add(mContext.getString(R.string.book_room));
        roomList.add(mContext.getString(R.string.yimao_room));
        roomList.add(mContext.getString(R.string.ertong_room));
        roomList.add(mContext.getString(R.string.xuan_guan));

        return roomList;
    }

    public void setRecyclerViewAdapter(RecyclerView allRoomsRv, List<String> roomList) {
        // Each cell uses the list_another_room_name layout. bindConvert sets both the text color
        // and the icon on every bind, because RecyclerView reuses cell views for other positions.
        mAnotherRoomsAdapter = new BaseRecyclerAdapter<String>(allRoomsRv, roomList, R.layout.list_another_room_name) {

            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String item, boolean isScrolling) {
                TextView tv = holder.getView(R.id.add_another_room);
                ImageView iv = holder.getView(R.id.add_another_room_img);
                holder.setText(R.id.add_another_room, item);
                // Icons are chosen by matching the item text against each room string, not by
                // position. A name outside getData's eleven gets its text but keeps whatever color
                // and icon its reused view last had.
                if (item.equals(mContext.getString(R.string.living_room))) {
                    // A selected cell gets textColor and the _selection icon, and an unselected
                    // cell gets text_color_enable and the _unchecked icon. The same pattern
                    // repeats for every room below, each with its own icon pair.
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_parlour_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_parlour_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.bed_room))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_smallbedroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_smallbedroom_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.second_bedroom))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_bedroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_bedroom_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.restaurant))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_restaurant_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_restaurant_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.bathroom))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_showerroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_showerroom_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.kitchen))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_kitchen_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_kitchen_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.bathroom_w))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_restroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_restroom_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.book_room))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_study_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_study_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.yimao_room))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_cloakroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_cloakroom_unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.ertong_room))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_childrenroom_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_childrenroom__unchecked);
                    }
                } else if (item.equals(mContext.getString(R.string.xuan_guan))) {
                    if (roomSelect.contains(position)) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.textColor));
                        iv.setImageResource(R.mipmap.img_vestibule_selection);
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.text_color_enable));
                        iv.setImageResource(R.mipmap.img_vestibule_unchecked);
                    }
                }

            }
        };
        // Four columns, so the eleven default names fill rows of 4, 4 and 3.
        allRoomsRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        allRoomsRv.setAdapter(mAnotherRoomsAdapter);
        mAnotherRoomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The name goes to the view before the selection changes. Tapping the selected
                // cell again keeps it selected and sends the name again.
                mView.addRoomName(roomList.get(position));
                // Both branches leave exactly one position: after taps on position 2 and then 5,
                // roomSelect is [5].
                if (roomSelect.isEmpty()) {
                    roomSelect.add(position);
                } else {
                    roomSelect.clear();
                    roomSelect.add(position);
                }
                // A full refresh redraws the previously selected cell as unchecked as well as the
                // newly selected one.
                mAnotherRoomsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The room is added to the home from mView.getHomeId(). On success the device list is
     * refreshed from FamilyManager's current home, through the static
     * DeviceListFragment.mDeviceListFragment, which must not be null at that point. Errors are
     * shown to the user as a toast.
     */
    public void addRoom(String roomName) {
        // A new home instance is made on each call from the view's home id.
        TuyaHomeSdk.newHomeInstance(mView.getHomeId()).addRoom(roomName, new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                // The refresh uses FamilyManager's current home, not necessarily the home given by
                // getHomeId, and the returned RoomBean is not used.
                DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The server's error text is shown as a short toast, and the view is not otherwise
                // told of the failure.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
