/*
 * Collects a new home's name, position and starting rooms and hands them to FamilyAddPresenter,
 * which answers through doSaveSuccess, doSaveFailed and setFamilyPosition. The room list lives in
 * one adapter whose cells are all FamilyDefaultRoomItem. Its cells are seeded ticked from
 * defaultFamilyArray, extended by names returned from RoomAddActivity, and the ones still ticked
 * are read back on save. The position is picked in FamilyLocationActivity, and its coordinates go
 * to the presenter to be turned into a place name.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.item.FamilyDefaultRoomItem;
import com.minetra.smarthome.android.family.presenter.FamilyAddPresenter;
import com.minetra.smarthome.android.family.recyclerview.BaseCellAdapter;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a home from a name, a position picked on the map and the rooms ticked in the list. With
 * "empty_family_key" it was opened from the no-home screen, and a created home leads to the home
 * screen.
 */
public class FamilyAddActivity extends MyBaseActivity implements IFamilyAddView {

    /**
     * Request codes that onActivityResult tells apart: REQUEST_ADD_ROOM for RoomAddActivity,
     * REQUEST_LOCATION for FamilyLocationActivity.
     */
    public static final int REQUEST_ADD_ROOM = 1;
    public static final int REQUEST_LOCATION = 4;

    @BindView(R.id.family_add_rv)
    RecyclerView rv;
    @BindView(R.id.family_name_add_edit)
    EditText mFamilyName;
    @BindView(R.id.family_location_add_edit)
    TextView mFamilyLocation;
    String[] defaultFamilyArray;

    private BaseCellAdapter mAdapter;
    private FamilyAddPresenter mFamilyAddPresenter;
    /**
     * From the "empty_family_key" extra; doSaveSuccess uses it to decide whether the home screen
     * is opened before finishing.
     */
    private boolean isFromEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_add);
        isFromEmpty = getIntent().getBooleanExtra("empty_family_key", false);
        List<FamilyDefaultRoomItem> rooms = new ArrayList<>();
        // Each default name becomes a cell that starts ticked, so unless the user unticks some,
        // the home gets every default room.
        for (String roomName : defaultFamilyArray) {
            rooms.add(new FamilyDefaultRoomItem(roomName, true));
        }
        mAdapter = new BaseCellAdapter();
        mAdapter.setItems(rooms);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mFamilyAddPresenter = new FamilyAddPresenter(this);
    }

    @OnClick(R.id.family_location_add_edit)
    public void onClickFamilyPosition() {
        Intent intent = new Intent(this, FamilyLocationActivity.class);
        // The presenter's current coordinates go along so the map can start at the last chosen
        // point.
        intent.putExtra("Latitude", mFamilyAddPresenter.getLatitude());
        intent.putExtra("Longitude", mFamilyAddPresenter.getLongitude());
        ActivityUtils.startActivityForResult(this, intent, REQUEST_LOCATION, 0, false);
    }

    @OnClick(R.id.add_another_room)
    public void goAddRoom() {
        // No "homeId": the room screen hands the typed name back instead of creating a room.
        ActivityUtils.startActivityForResult(this, new Intent(this, RoomAddActivity.class), REQUEST_ADD_ROOM, 0, false);
    }

    @OnClick(R.id.tv_more)
    public void goComplete() {
        String name = mFamilyName.getText().toString().trim();
        // A blank or spaces-only name stops here; nothing is sent to the presenter.
        if (name.isEmpty()) {
            ToastUtil.showToast(this, R.string.family_name_not_empty);
            return;
        }
        List<String> rooms = new ArrayList<>();
        for (BaseItem<?> item : mAdapter.getItems()) {
            // The cast holds because this adapter only ever receives FamilyDefaultRoomItem cells,
            // in onCreate and onActivityResult.
            FamilyDefaultRoomItem room = (FamilyDefaultRoomItem) item;
            if (room.isChecked()) {
                // getData is the room name given at construction; only ticked rooms are kept, in
                // list order.
                rooms.add(room.getData());
            }
        }
        mFamilyAddPresenter.createHome(name, rooms);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, whichever screen returned it.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            mFamilyAddPresenter.getAddressByLatLng(data.getDoubleExtra("Latitude", 0), data.getDoubleExtra("Longitude", 0));
        } else if (requestCode == REQUEST_ADD_ROOM && data.getStringExtra("roomName") != null) {
            // A returned room is added already ticked; a result with no "roomName" is ignored.
            mAdapter.addItem(new FamilyDefaultRoomItem(data.getStringExtra("roomName"), true));
        }
    }

    @Override
    public void doSaveSuccess(long ownHome) {
        ToastUtil.showToast(this, R.string.save_success);
        // Only when opened from the no-home screen does saving open the home screen; either way
        // this screen finishes.
        if (isFromEmpty) {
            ActivityUtils.gotoHomeActivity(this);
        }
        finish();
    }

    @Override
    public void doSaveFailed() {
        ToastUtil.showToast(this, R.string.family_add_failure);
    }

    @Override
    public void setFamilyPosition(String position) {
        mFamilyLocation.setText(position);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity itself is torn down.
        mFamilyAddPresenter.onDestroy();
        super.onDestroy();
    }
}
