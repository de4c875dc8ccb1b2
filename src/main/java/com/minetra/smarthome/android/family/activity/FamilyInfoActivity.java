/*
 * Shows one home and lets its user rename it, move it, manage its rooms and members, and delete or
 * leave it. The activity owns layout and navigation. FamilyInfoPresenter, built after mHomeId is
 * read, loads the home, calls back into setHomeData, setMemberData and checkRole, and carries out
 * rename, relocation, removal and exit. A screen started for a result leads to a reload through
 * getHomeInfo. The map picker is the exception: its coordinates go to getAddressByLatLng instead.
 */
package com.minetra.smarthome.android.family.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.item.FamilyInfoSpaceHead;
import com.minetra.smarthome.android.family.item.FamilyMemberItem;
import com.minetra.smarthome.android.family.presenter.FamilyInfoPresenter;
import com.minetra.smarthome.android.family.recyclerview.BaseCellAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one home ("home_id"): name, position, rooms and members. The owner may delete the
 * home, the others may leave it; owner and admins add members.
 */
public class FamilyInfoActivity extends MyBaseActivity implements IFamilyInfoView {

    /**
     * Request codes; onActivityResult singles out only REQUEST_LOCATION, and any other code leads
     * to a reload.
     */
    public static final int REQUEST_ADD_MEMBER = 1;
    public static final int REQUEST_MEMBER_INFO = 2;
    public static final int REQUEST_ROOM_MANAGER = 3;
    public static final int REQUEST_LOCATION = 4;

    @BindView(R.id.tv_family_name)
    TextView mFName;
    @BindView(R.id.tv_room_manager)
    TextView mRManager;
    @BindView(R.id.tv_family_address)
    TextView mFAddress;
    @BindView(R.id.family_info_rv)
    RecyclerView rvMemver;
    @BindView(R.id.ll_family_member_space)
    LinearLayout mMemberListSpace;
    @BindView(R.id.ll_family_remove_space)
    LinearLayout mMemberRemoveSpace;
    @BindView(R.id.tv_member_add)
    TextView mMemberAdd;
    @BindView(R.id.family_info_remove)
    TextView mFamilyRemove;
    @BindView(R.id.family_exit)
    TextView mFamilyExit;

    private FamilyInfoPresenter mFamilyInfoPresenter;
    private BaseCellAdapter mAdapter;
    /**
     * From "home_id", -1 when absent; getHomeId hands it to the presenter, and the room and member
     * screens receive it as "homeId".
     */
    private long mHomeId;
    /**
     * Kept in a field so the click listener can find the input view inside the dialog and dismiss
     * it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_info);
        // Read before the presenter is built: its constructor loads this home at once.
        mHomeId = getIntent().getLongExtra("home_id", -1);
        mAdapter = new BaseCellAdapter();
        mAdapter.setHead(new FamilyInfoSpaceHead());
        rvMemver.setLayoutManager(new LinearLayoutManager(this));
        rvMemver.setAdapter(mAdapter);
        mFamilyInfoPresenter = new FamilyInfoPresenter(this);
    }

    @OnClick(R.id.tv_family_name)
    public void onClickFamilyName() {
        // The dialog opens holding the name currently shown, so confirming without edits sends
        // that same name.
        dialog = DialogUtil.customInputLayoutDialog(this, getString(R.string.modify_name), mFName.getText().toString(),
                getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.dialog_right_button) {
                            EditText nameEdit = dialog.findViewById(R.id.dialog_content);
                            String name = nameEdit.getText().toString().trim();
                            // Blank or over-long names leave the dialog open with a toast; only a
                            // valid name reaches the presenter.
                            if (TextUtils.isEmpty(name)) {
                                ToastUtil.showToast(FamilyInfoActivity.this, R.string.name_can_not_null);
                                return;
                            }
                            // The limit is the integer resource change_device_name_limit, compared
                            // against the trimmed length.
                            if (name.length() > getResources().getInteger(R.integer.change_device_name_limit)) {
                                ToastUtil.showToast(FamilyInfoActivity.this, R.string.name_length_limit);
                                return;
                            }
                            mFamilyInfoPresenter.updateHomeName(name);
                        }
                        // Reached by the cancel button and by a valid confirm; both close the
                        // dialog.
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.tv_room_manager)
    public void onClickRoomManager() {
        Intent intent = new Intent(this, RoomManagerActivity.class);
        intent.putExtra("homeId", mHomeId);
        ActivityUtils.startActivityForResult(this, intent, REQUEST_ROOM_MANAGER, 0, false);
    }

    @OnClick(R.id.tv_family_address)
    public void onClickFamilyPosition() {
        mFamilyInfoPresenter.goFamilyLocationActivity();
    }

    @OnClick(R.id.tv_member_add)
    public void toAddMember() {
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("homeId", mHomeId);
        // The viewer's role, as the presenter holds it, goes along as "accountRole".
        intent.putExtra("accountRole", mFamilyInfoPresenter.getAccountRole());
        ActivityUtils.startActivityForResult(this, intent, REQUEST_ADD_MEMBER, 0, false);
    }

    @OnClick(R.id.family_info_remove)
    public void onRemoveHomeClick() {
        mFamilyInfoPresenter.removeHomeDialog();
    }

    @OnClick(R.id.family_exit)
    public void exitFamily() {
        // The presenter supplies the member id that the exit dialog acts on.
        mFamilyInfoPresenter.exitFamilyDialog(mFamilyInfoPresenter.getMemberId());
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION) {
            // FamilyLocationActivity sends data only when a point was confirmed.
            if (data != null) {
                mFamilyInfoPresenter.getAddressByLatLng(data.getDoubleExtra("Latitude", 0), data.getDoubleExtra("Longitude", 0));
            }
        } else {
            // Members or rooms may have changed.
            mFamilyInfoPresenter.getHomeInfo();
        }
    }

    /**
     * 0 member, 1 admin, 2 owner.
     */
    @Override
    public void checkRole(int role) {
        // Trace: role 2 shows delete and hides leave; role 1 hides delete and shows leave and the
        // add button; role 0 shows only leave.
        if (role == 2) {
            setViewVisible(mFamilyRemove);
            setViewGone(mFamilyExit);
        } else {
            setViewGone(mFamilyRemove);
            setViewVisible(mFamilyExit);
        }
        if (role >= 1) {
            setViewVisible(mMemberAdd);
        } else {
            setViewGone(mMemberAdd);
        }
        // Made visible only here, after the buttons inside it have been set for the role.
        setViewVisible(mMemberRemoveSpace);
    }

    @Override
    public void setFamilyName(String name) {
        mFName.setText(name);
    }

    @Override
    public void setFamilyPosition(String position) {
        mFAddress.setText(position);
    }

    @Override
    public void setHomeData(HomeBean homeBean) {
        setFamilyName(homeBean.getName());
        setFamilyPosition(homeBean.getGeoName());
        // A home whose room list is null counts as 0 rooms; the count fills the
        // family_info_room_count string.
        int rooms = homeBean.getRooms() == null ? 0 : homeBean.getRooms().size();
        mRManager.setText(getString(R.string.family_info_room_count, rooms));
    }

    @Override
    public void setMemberData(List<MemberBean> memberBeans) {
        // Read once and given to every member cell, so each cell gets the viewer's role.
        int accountRole = mFamilyInfoPresenter.getAccountRole();
        List<FamilyMemberItem> items = new ArrayList<>();
        for (MemberBean memberBean : memberBeans) {
            items.add(new FamilyMemberItem(memberBean, accountRole));
        }
        mAdapter.setItems(items);
        // The member area is made visible only when a member list arrives.
        setViewVisible(mMemberListSpace);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(int text) {
        ToastUtil.showToast(this, text);
    }

    @Override
    public long getHomeId() {
        return mHomeId;
    }

    @Override
    public void goToFamilyEmptyActivity() {
        // This screen is already finishing (no home is left), so the no-home screen starts a task
        // of its own.
        Intent intent = new Intent(getApplicationContext(), FamilyEmptyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void doRemoveView(boolean success) {
        // On success the screen closes; on failure it stays open and shows a toast.
        if (success) {
            finish();
        } else {
            ToastUtil.showToast(this, R.string.family_remove_failure);
        }
    }

    @Override
    public void onDestroy() {
        mFamilyInfoPresenter.onDestroy();
        super.onDestroy();
    }
}
