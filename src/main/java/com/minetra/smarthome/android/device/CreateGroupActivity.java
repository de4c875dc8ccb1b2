/*
 * Lets the user pick devices for a group, then either creates a new group or saves a changed
 * member list for an existing one. The presenter holds the selection in devIdList, the group id
 * and the suggested name, and it drives this view through setAdapter and hideView. Saving with no
 * device selected only shows a toast. With group id 0 a name dialog opens and a valid name goes to
 * createNewGroup; any other id goes straight to editGroupMember. backResult sets result code 1 for
 * the caller.
 */
package com.minetra.smarthome.android.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.common.CreateGroupPresenter;

import java.util.List;

public class CreateGroupActivity extends MyBaseActivity implements ICreateGroupView {
    private CreateGroupPresenter mCreateGroupPresenter;
    /**
     * Kept in a field so the dialog's click listener can reach the dialog when a button is
     * pressed.
     */
    private Dialog dialog;
    @BindView(R.id.ll_group_device)
    public LinearLayout mGroupDev;
    @BindView(R.id.ll_group_nodevice)
    public LinearLayout mNoGroupDev;
    @BindView(R.id.rv_group_device)
    public RecyclerView mGroupDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_group);
        mCreateGroupPresenter = new CreateGroupPresenter(this, this);

    }

    @Override
    public void setAdapter(List<GroupDeviceBean> datas) {
        mCreateGroupPresenter.setAdapter(mGroupDeviceList, datas);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goSave() {
        if (mCreateGroupPresenter.devIdList.isEmpty()) {
            ToastUtil.showToast(CreateGroupActivity.this, getString(R.string.select_one_device));
        } else {
            // Group id 0 means no existing group, so a name must be asked for; any other id edits
            // that group's members.
            if (mCreateGroupPresenter.mGroupId == 0) {
                // The input is prefilled with the presenter's group name and the group string,
                // joined by a space.
                dialog = DialogUtil.customInputLayoutDialog(CreateGroupActivity.this, getString(R.string.input_group_name), mCreateGroupPresenter.getGroupName() + " " + getString(R.string.group), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                EditText editText = dialog.findViewById(R.id.dialog_content);
                                String groupName = editText.getText().toString();
                                // The limit comes from an integer resource also used for device
                                // names; a longer name shows a toast and returns without creating
                                // anything.
                                int lengthLimit = getResources().getInteger(R.integer.change_device_name_limit);
                                if (groupName.length() > lengthLimit) {
                                    ToastUtil.showToast(CreateGroupActivity.this, R.string.ty_modify_device_name_length_limit);
                                    return;
                                }
                                // An empty name gets its own toast; a non-empty name within the
                                // limit is passed to createNewGroup.
                                if (!TextUtils.isEmpty(groupName)) {
                                    dialog.dismiss();
                                    mCreateGroupPresenter.createNewGroup(groupName);
                                } else {
                                    ToastUtil.showToast(CreateGroupActivity.this, getString(R.string.group_name_cannot_null));
                                }
                                break;
                        }
                    }
                });
            } else {
                mCreateGroupPresenter.editGroupMember();
            }
        }
    }

    @Override
    public void hideView(boolean visible) {
        // true shows the device list and hides the empty view; false does the reverse.
        if (visible) {
            mGroupDev.setVisibility(View.VISIBLE);
            mNoGroupDev.setVisibility(View.GONE);
        } else {
            mGroupDev.setVisibility(View.GONE);
            mNoGroupDev.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void backResult() {
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        // The caller receives result code 1, not RESULT_OK, and the intent carries no extras; the
        // screen is not finished here, so the result arrives when it closes.
        setResult(1, intent);
    }
}
