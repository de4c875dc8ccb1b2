/*
 * Lists a home's rooms and switches between a view mode and an edit mode, with
 * RoomManagerPresenter building the list adapter, sorting and reloading rooms. The homeId extra is
 * passed on to RoomAddActivity. When an activity started with request code 1 or 2 returns, the
 * rooms are queried again. isEdit holds the mode: toEditRooms flips it, hides the add button while
 * editing and rebuilds the adapter with the new flag.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.presenter.RoomManagerPresenter;

public class RoomManagerActivity extends MyBaseActivity implements IRoomManagerView {

    @BindView(R.id.rv_family_room_list)
    public RecyclerView mRoomListView;
    @BindView(R.id.tv_more)
    public TextView mEdit;
    @BindView(R.id.tv_family_room_add)
    public TextView mRoomAdd;
    /**
     * false is view mode. The flag goes to the presenter every time setAdapter rebuilds the list.
     */
    public boolean isEdit = false;
    public RoomManagerPresenter mRoomManagerPresenter;
    private long mHomeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_manager);
        mHomeId = getIntent().getLongExtra("homeId", -1);
        mRoomManagerPresenter = new RoomManagerPresenter(this, this);
    }

    @Override
    public long getHomeId() {
        return mHomeId;
    }

    @Override
    public void setAdapter() {
        // Builds a fresh adapter from the current isEdit, so the rows always match the mode.
        mRoomManagerPresenter.setAdapter(mRoomListView, isEdit);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * 编辑
     */
    @OnClick(R.id.tv_more)
    public void toEditRooms() {
        isEdit = !isEdit;
        if (isEdit) {
            mRoomAdd.setVisibility(View.GONE);
            mEdit.setText(getString(R.string.complete));
        } else {
            mRoomAdd.setVisibility(View.VISIBLE);
            mEdit.setText(getString(R.string.edit));
            // sortRoom runs only when leaving edit mode. For example, with isEdit true, a tap
            // flips it to false, the label reads "edit" again, and the order is applied before the
            // view-mode adapter is built.
            mRoomManagerPresenter.sortRoom();
        }
        setAdapter();
    }

    /**
     * 增加房间
     */
    @OnClick(R.id.tv_family_room_add)
    public void goAddRoom() {
        Intent intent = new Intent(this, RoomAddActivity.class);
        intent.putExtra("homeId", mHomeId);
        // Request code 1 is the code onActivityResult matches to reload the rooms after this
        // screen returns.
        ActivityUtils.startActivityForResult(this, intent, 1,
                3, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the list reloads even when the add or settings
        // screen was left with back.
        if (requestCode == 1 || requestCode == 2) {
            L.d("RoomManagerActivity", "执行到这里啦");
            mRoomManagerPresenter.queryRoomList();
        }

    }
}
