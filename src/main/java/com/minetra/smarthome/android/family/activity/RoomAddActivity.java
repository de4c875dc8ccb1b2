/*
 * Screen for naming a new room, with RoomAddPresenter supplying the suggestion list shown in the
 * RecyclerView. On confirm, the homeId extra picks the path: -1 means there is no home yet, so the
 * name goes back to the caller in the result Intent; otherwise the presenter adds the room.
 * addRoomName lets the presenter put a name into the text field.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.presenter.RoomAddPresenter;

public class RoomAddActivity extends MyBaseActivity implements IRoomAddView {

    @BindView(R.id.tv_recommend_list)
    public RecyclerView mRecommendView;
    @BindView(R.id.et_add_room_name)
    public EditText mAddRoomName;
    private RoomAddPresenter mRoomAddPresenter;
    private long mHomeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_add);
        // The default is -1 when the caller passes no homeId, and goComplete reads that value as
        // "no home yet".
        mHomeId = getIntent().getLongExtra("homeId", -1L);
        mRoomAddPresenter = new RoomAddPresenter(this, this);
        mRoomAddPresenter.setRecyclerViewAdapter(mRecommendView, mRoomAddPresenter.getData());
    }

    @Override
    public long getHomeId() {
        return mHomeId;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goComplete() {
        // Trimming first means a name made only of spaces counts as empty and gets the toast.
        String name = mAddRoomName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.room_not_empty));
        } else if (mHomeId == -1L) {
            // no home yet: hand the name back to the caller
            Intent intent = new Intent();
            intent.putExtra("roomName", name);
            // Both successful paths report result code 1. RoomManagerActivity reloads on the
            // request code alone, so it does not look at this value.
            setResult(1, intent);
            goBack();
        } else {
            // The result is set and the screen closed as soon as this call returns.
            mRoomAddPresenter.addRoom(name);
            setResult(1);
            goBack();
        }
    }

    @Override
    public void addRoomName(String roomName) {
        mAddRoomName.setText(roomName);
        // Puts the cursor after the inserted text, so further typing appends to it.
        mAddRoomName.setSelection(roomName.length());
    }
}
