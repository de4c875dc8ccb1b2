/*
 * Edits one room: its name through an input dialog, and its devices through two lists that the
 * presenter fills via getInRoomView and getNotInRoomView. The home, room id and starting name come
 * from intent extras. A rename only changes the label until toComplete sends it with updateRoom
 * and then calls saveData. If the name or the presenter's device flag changed and this room's home
 * is the current home, the device list fragment rebuilds from that home before the screen closes.
 */
package com.minetra.smarthome.android.family.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.presenter.RoomSettingPresenter;

public class RoomSettingActivity extends MyBaseActivity implements IRoomSettingView {

    /**
     * Set only when a dialog entry passes both checks. It decides whether toComplete sends the
     * name at all.
     */
    public boolean isNameChange = false;
    @BindView(R.id.tv_room_name)
    public TextView mRoomName;
    @BindView(R.id.rv_device_list_in_room)
    public RecyclerView mInRoomDevList;
    @BindView(R.id.rv_device_list_not_in_room)
    public RecyclerView mNotInRoomDevList;
    public RoomSettingPresenter mRoomSettingPresenter;
    public long roomId;
    public String roomName;
    public long homeId;
    /**
     * Kept in a field so the dialog's own listener can dismiss it and read its input view.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_setting);
        homeId = getIntent().getLongExtra("homeId", -1L);
        roomId = getIntent().getLongExtra("roomId", -1L);
        roomName = getIntent().getStringExtra("roomName");
        // A missing roomName extra gives null here, which TextView shows as empty text.
        mRoomName.setText(roomName);
        mRoomSettingPresenter = new RoomSettingPresenter(this, this);
    }

    @OnClick(R.id.tv_room_name)
    public void toEditName() {
        // The dialog starts with the label's current text, so a second rename begins from the
        // first one.
        dialog = DialogUtil.customInputLayoutDialog(this, getString(R.string.room_name), mRoomName.getText().toString(), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        // The dialog closes before the checks, so a rejected name leaves only a
                        // toast and the user has to tap the label again.
                        dialog.dismiss();
                        EditText editTextAddRoom = dialog.findViewById(R.id.dialog_content);
                        String content = editTextAddRoom.getText().toString();
                        final int limit = getResources().getInteger(R.integer.change_device_name_limit);
                        // Length is checked first. If the limit were 20, a 25-character name would
                        // get the length toast and never reach the empty check.
                        if (content.length() > limit) {
                            ToastUtil.showToast(RoomSettingActivity.this, R.string.name_length_limit);
                        } else if (!TextUtils.isEmpty(content)) {
                            isNameChange = true;
                            mRoomName.setText(content);
                        } else {
                            ToastUtil.showToast(RoomSettingActivity.this, R.string.name_can_not_null);
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void toComplete() {
        // With no accepted rename, no name is sent and only the device changes are saved.
        if (isNameChange) {
            // The label is read again here, so the name sent is whatever the label shows now.
            if (TextUtils.isEmpty(getRoomName())) {
                ToastUtil.showToast(this, getString(R.string.room_not_empty));
                return;
            } else {
                mRoomSettingPresenter.updateRoom(getRoomName());
            }
        }
        // Runs on every confirm. The isRoomDevDataChange flag read next is the presenter's.
        mRoomSettingPresenter.saveData();
        // refresh the device list only when the edited home is the current one
        if (mRoomSettingPresenter.isRoomDevDataChange || isNameChange) {
            if (FamilyManager.getInstance().getCurrentHome().getHomeId() == homeId) {
                // The fragment is reached through a static field, so a DeviceListFragment must
                // already have set it before this line runs.
                DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
            }
        }
        goBack();
    }

    @Override
    public RecyclerView getInRoomView() {
        return mInRoomDevList;
    }

    @Override
    public RecyclerView getNotInRoomView() {
        return mNotInRoomDevList;
    }

    /**
     * Reads the label, so the result reflects the latest accepted rename rather than the roomName
     * extra.
     */
    public String getRoomName() {
        return mRoomName.getText().toString();
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public long getHomeId() {
        return homeId;
    }
}
