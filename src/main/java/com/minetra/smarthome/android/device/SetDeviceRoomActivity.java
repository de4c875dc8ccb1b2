/*
 * Lets the user choose a room for a device or a group. onCreate builds a SetDeviceRoomPresenter
 * and has it fill the RecyclerView with its room list. The save action asks the presenter which
 * room and group ids are set and adds either the device or the group to that room. An id of -1
 * means the value is unset.
 */
package com.minetra.smarthome.android.device;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.device.common.SetDeviceRoomPresenter;

public class SetDeviceRoomActivity extends MyBaseActivity implements ISetDeviceRoomView
{
    @BindView(R.id.rv_device_room)
    public RecyclerView mDeviceRoom;
    private SetDeviceRoomPresenter mSetDeviceRoomPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_device_room);
        mSetDeviceRoomPresenter = new SetDeviceRoomPresenter(this,this);
        setData();
    }

    public void setData()
    {
        mSetDeviceRoomPresenter.setAdapter(mDeviceRoom,mSetDeviceRoomPresenter.getRoomBeanList());
    }

    @Override
    @OnClick(R.id.iv_back)
    public void goBack()
    {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goSave()
    {
        // Example: room 5 with group -1 adds the device to room 5. Room 5 with any other group id
        // adds the group instead. Room -1 saves nothing and goes back.
        if(mSetDeviceRoomPresenter.getRoomId()!=-1L)
        {
            if(mSetDeviceRoomPresenter.getGroupId()==-1L)
            {
                mSetDeviceRoomPresenter.addDevice(mSetDeviceRoomPresenter.getRoomId());
            }
            else
            {
                mSetDeviceRoomPresenter.addGroup(mSetDeviceRoomPresenter.getRoomId());
            }
        }
        else
        {
            goBack();
        }
    }
}
