/*
 * Lists the timers of one device or one group and lets the user open an editor to add a timer or
 * switch into delete mode. onCreate picks the target from the intent extras and stores it as
 * paramID, which the presenter reads through getDevId. The presenter fills the list through
 * setRecyclerViewAdapter and toggles the empty state through showTimingList. Coming back from a
 * request with code 1 or 2 makes the presenter fetch the timers again. A static instance field
 * exposes the live screen until onDestroy clears it.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.sdk.bean.Timer;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.device.common.AddTimingpresenter;

import java.util.ArrayList;

public class AddTimingActivity extends MyBaseActivity implements IAddTimingView {
    /**
     * Stays -1 in device mode; any other value selects group mode.
     */
    public long groupId;
    public String paramID;
    public String devId;
    /**
     * Passed to the adapter as a string, and to the editor only in device mode.
     */
    public int dpID;

    @BindView(R.id.ll_timing_space)
    public LinearLayout mTimingSpace;
    @BindView(R.id.ll_notiming_space)
    public LinearLayout mNoTiming;
    @BindView(R.id.rv_timing_list)
    public RecyclerView mTimingList;
    @BindView(R.id.tv_add_timing)
    public TextView mTimingAdd;
    @BindView(R.id.tv_delete_timing)
    public TextView mTimingDelete;
    @BindView(R.id.tv_more)
    public TextView mDelete;

    /**
     * True while delete mode is on; it is passed into the adapter for list rendering and decides
     * the header labels in showDeleteStatu.
     */
    public boolean isDeleteStatu = false;

    public AddTimingpresenter mAddTimingpresenter;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null once the screen is
     * gone.
     */
    public static AddTimingActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_timing);
        instance = this;
        // -1 is the "no group" sentinel. Device mode takes deviceId, group mode uses the group id
        // as paramID. dpID defaults to 1, the dp TimingEditActivity saves group timers under.
        groupId = getIntent().getLongExtra("groupId", -1);
        dpID = getIntent().getIntExtra("dpID", 1);
        if (groupId == -1) {
            devId = getIntent().getStringExtra("deviceId");
            paramID = devId;
        } else {
            paramID = String.valueOf(groupId);
        }
        mAddTimingpresenter = new AddTimingpresenter(this, this);

    }

    public static AddTimingActivity getInstance() {
        return instance;
    }

    @Override
    public void showTimingList(boolean show) {
        if (show) {
            mTimingSpace.setVisibility(View.VISIBLE);
            // The delete toggle in the header is shown only while there is a list to delete from.
            mDelete.setVisibility(View.VISIBLE);
            mNoTiming.setVisibility(View.GONE);
        } else {
            mTimingSpace.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
            mNoTiming.setVisibility(View.VISIBLE);
        }
    }

    public void showDeleteStatu() {
        // In delete mode the header reads cancel and the add button is swapped for the
        // delete-confirm button; leaving delete mode restores both.
        if (isDeleteStatu) {
            mDelete.setText(getString(R.string.cancel));
            mTimingAdd.setVisibility(View.GONE);
            mTimingDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setText(getString(R.string.delete));
            mTimingAdd.setVisibility(View.VISIBLE);
            mTimingDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDevId() {
        // Returns paramID: the device id in device mode, or the group id as text in group mode, so
        // groupId 42 gives "42".
        return paramID;
    }

    @Override
    public void setRecyclerViewAdapter(ArrayList<Timer> timerList) {
        mAddTimingpresenter.setAdapter(mTimingList, String.valueOf(dpID), timerList, isDeleteStatu);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_add_timing)
    public void goTimingEdit() {
        Intent intent = new Intent(AddTimingActivity.this, TimingEditActivity.class);
        // Group mode sends the group id with no dpID extra.
        if (groupId == -1) {
            intent.putExtra("paramID", devId);
            intent.putExtra("dpID", dpID);
        } else {
            intent.putExtra("paramID", String.valueOf(groupId));
        }
        // Request code 1 is one of the two codes onActivityResult reloads on.
        ActivityUtils.startActivityForResult(AddTimingActivity.this, intent, 1, 0, false);
    }

    @Override
    @OnClick(R.id.tv_more)
    public void changeDeleteStatu() {
        // The flag flips before the presenter reloads, so any adapter it builds through
        // setRecyclerViewAdapter reads the new mode.
        isDeleteStatu = !isDeleteStatu;
        mAddTimingpresenter.getTimerWithTask();
        showDeleteStatu();
    }

    @OnClick(R.id.tv_delete_timing)
    public void goTimingDelete() {
        // Deletion is handed to the presenter's dialog.
        mAddTimingpresenter.showDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload does not check resultCode, so a cancelled edit still refreshes the list.
        if (requestCode == 1 || requestCode == 2) {
            mAddTimingpresenter.getTimerWithTask();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps getInstance from returning a destroyed activity.
        instance = null;
    }
}
