/*
 * Drives the room list screen for one home. The constructor starts queryRoomList, which replaces
 * roomBeans and asks the view to call setAdapter again. setAdapter builds a vertical RecyclerView
 * over roomBeans. In edit mode, rows can be dragged to reorder them or deleted after a confirm
 * dialog. Tapping a row opens RoomSettingActivity. Deletes and sorts go to the server through
 * TuyaHomeSdk; success refreshes the device list screen when this home is the current one, and
 * most errors reload the list.
 */
package com.minetra.smarthome.android.family.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.activity.IRoomManagerView;
import com.minetra.smarthome.android.family.activity.RoomSettingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomManagerPresenter extends BasePresenter {

    public Context mContext;
    private Dialog dialog;

    public IRoomManagerView mView;
    /**
     * queryRoomList assigns a new list object here instead of filling this one, so any adapter
     * built earlier still holds the old list until the view calls setAdapter again.
     */
    public List<RoomBean> roomBeans = new ArrayList<>();
    public BaseRecyclerAdapter<RoomBean> adapter;//recycler的适配器
    public List<Long> roomIDs = new ArrayList<>();//房间列表id
    public ItemTouchHelper.Callback callback;//recycler拖移控制器
    private ItemTouchHelper itemTouchHelper;

    public RoomManagerPresenter(Context mContext, IRoomManagerView mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The load is asynchronous, so roomBeans is still empty when the constructor returns; rows
        // appear only after onSuccess calls mView.setAdapter.
        queryRoomList();
    }

    /**
     * 设置适配器
     *
     * @param recycler   recycler
     * @param isMoveItem 是否允许拖动item
     */
    public void setAdapter(RecyclerView recycler, boolean isMoveItem) {
        // The anonymous adapter captures isMoveItem. In edit mode each row shows the remove button
        // and the drag icon; otherwise the remove button is gone and a different image takes its
        // place.
        adapter = new BaseRecyclerAdapter<RoomBean>(recycler, roomBeans, R.layout.recycler_room_item) {
            @Override
            public void bindConvert(RecyclerViewHolder viewHolder, int position, RoomBean item, boolean b) {
                ImageView iv_remove_room = viewHolder.getView(R.id.iv_remove_room);
                ImageView iv_move_room = viewHolder.getView(R.id.iv_move_room);
                viewHolder.setText(R.id.tv_room_name, item.getName());
                if (isMoveItem) {
                    iv_remove_room.setVisibility(View.VISIBLE);
                    iv_remove_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bound RoomBean is passed, not the position, so the dialog
                            // deletes the room that was shown even if rows have moved since
                            // binding.
                            showDialoge(item);
                        }
                    });
                    iv_move_room.setImageResource(R.mipmap.img_up_down_move);
                } else {
                    iv_remove_room.setVisibility(View.GONE);
                    iv_move_room.setImageResource(R.mipmap.click_mor);
                }
            }
        };

        recycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // This must run before the ItemTouchHelper is created, because it builds the callback that
        // the helper is given.
        setIsMove(isMoveItem);
        //新建实例, replacing the helper of the previous adapter
        if (itemTouchHelper != null) {
            // Without this detach, each setAdapter call would leave an earlier helper attached to
            // the recycler, and one long press could be handled by several helpers.
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(callback);
        //附加到RecycleView
        itemTouchHelper.attachToRecyclerView(recycler);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, RoomSettingActivity.class);
                intent.putExtra("homeId", mView.getHomeId());
                // The position indexes roomBeans, the same list the adapter was built over, so the
                // extras name the room that was tapped.
                intent.putExtra("roomId", roomBeans.get(position).getRoomId());
                intent.putExtra("roomName", roomBeans.get(position).getName());
                // The cast requires mContext to be an Activity; request code 2 identifies this
                // launch when the result comes back.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 2, 3, false);
            }
        });
    }


    /**
     * 设置recycler是否可以拖动
     */
    public void setIsMove(boolean isItemMoveable) {
        // A new callback is built on each call. Swipe flags are 0, so onSwiped never fires, and
        // long-press drag follows the flag captured here.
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
                // Each onMove call swaps two neighbouring rows. Example: with [A,B,C], dragging A
                // below B swaps indices 0 and 1, giving [B,A,C], which is the order sortRoom later
                // sends.
                adapter.notifyItemMoved(changeItemViewHolder.getAdapterPosition(), targetItemViewHolder.getAdapterPosition());
                Collections.swap(roomBeans, changeItemViewHolder.getAdapterPosition(), targetItemViewHolder.getAdapterPosition());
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
                return isItemMoveable;
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                return true;
            }
        };
    }

    /**
     * 显示确认删除dialoge
     */
    public void showDialoge(final RoomBean bean) {
        // The dialog is kept in a field so the button listener can dismiss it. Its title is the
        // sure_delete text, then the room name, then "?".
        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.sure_delete) + bean.getName() + "?", mContext.getString(R.string.sure_delete_tip),
                mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // The left button only closes the dialog and the room is kept.
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                ProgressUtil.isShowLoading();
                                // The row leaves roomBeans before the server answers, so the
                                // refresh in removeRoom's success callback no longer shows it.
                                // onError reloads the list from the server.
                                roomBeans.remove(bean);
                                adapter.notifyDataSetChanged();
                                removeRoom(bean.getRoomId());
                                break;
                        }
                    }
                });
    }

    /**
     * 获取房间列表
     */
    public void queryRoomList() {
        TuyaHomeSdk.newHomeInstance(mView.getHomeId()).queryRoomList(new ITuyaGetRoomListCallback() {
            @Override
            public void onSuccess(List<RoomBean> list) {
                // The server list replaces the old reference; mView.setAdapter must rebuild the
                // adapter so the screen shows it.
                roomBeans = list;
                mView.setAdapter();
            }

            @Override
            public void onError(String errorCode, String error) {
                // On failure roomBeans keeps its previous contents and the view is not rebuilt.
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除房间
     */
    public void removeRoom(long id) {
        TuyaHomeSdk.newHomeInstance(mView.getHomeId()).removeRoom(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                // This runs before the view is rebuilt, so the main device list also drops the
                // deleted room when this home is the current one.
                refreshHomeScreen();
                mView.setAdapter();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                // Reloading brings back the row that was removed from roomBeans before the request
                // was sent.
                queryRoomList();
            }
        });


    }

    private void refreshHomeScreen() {
        // The shared device list is reloaded only when the edited home is the one FamilyManager
        // holds as current. It is reached through a static fragment field, so that fragment and
        // its presenter must already exist.
        if (FamilyManager.getInstance().getCurrentHome().getHomeId() == mView.getHomeId()) {
            DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
        }
    }

    /**
     * 房间id列表
     */
    public List<Long> getIdList() {
        // A new list is built on each call, so it always follows the current roomBeans order; for
        // example, [B,A,C] gives [idB, idA, idC].
        roomIDs = new ArrayList<>();
        for (int i = 0; i < roomBeans.size(); i++) {
            roomIDs.add(roomBeans.get(i).getRoomId());
        }
        return roomIDs;
    }

    /**
     * 房间排序
     */
    public void sortRoom() {
        // Ids are sent in the current roomBeans order, which is the order after any drags. Success
        // refreshes the view and shows save_success. Errors show a message and reload the list.
        TuyaHomeSdk.newHomeInstance(mView.getHomeId()).sortRoom(getIdList(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                queryRoomList();
            }

            @Override
            public void onSuccess() {
                refreshHomeScreen();
                mView.setAdapter();
                ToastUtil.showToast(mContext, R.string.save_success);
            }
        });
    }

}
