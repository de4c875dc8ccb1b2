/*
 * Drives a group-details screen that renames, assigns a room to, manages, shares, reports feedback
 * on and dismisses a device group. The constructor rebuilds the group from the JSON string in the
 * hosting Activity's "groupBean" extra. The other methods read that bean, and only getGroupName
 * checks whether parsing worked. Server-side changes go through the SDK's group API, whose
 * callbacks update the view and set an Activity result for the caller. The navigation methods pass
 * group fields to the next screen as intent extras.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.CreateGroupActivity;
import com.minetra.smarthome.android.device.DeviceShareActivity;
import com.minetra.smarthome.android.device.IGroupDetailsView;
import com.minetra.smarthome.android.device.SetDeviceRoomActivity;
import com.minetra.smarthome.android.personal.FeedbackActivity;

/**
 * 描述:群组详情管理
 */
public class GroupDetailsPresenter extends BasePresenter{
    private IGroupDetailsView mView;
    private GroupBean mGroupBean;
    private Context mContext;
    /**
     * Kept in a field so the click listener, which is built before the dialog is returned, can
     * dismiss the dialog and read its input when a button is pressed.
     */
    private Dialog dialog;
    private RoomBean mRoomBean;

    public GroupDetailsPresenter(Context context, IGroupDetailsView mView) {
        mContext = context;
        this.mView = mView;
        String groupBeans = ((Activity) mContext).getIntent().getStringExtra("groupBean");
        try {
            // If parsing throws, the exception is only printed and mGroupBean stays null.
            mGroupBean   = FastJsonUtils.getSingleBean(groupBeans, GroupBean.class);
            L.d("执行到这","群组设备信息"+mGroupBean.getProductId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGroupName() {
        // Gives an empty string when the bean could not be parsed, so the rename dialog still
        // opens with an empty field.
        return mGroupBean == null ? "" : mGroupBean.getName();
    }

    public void renameGroup() {
        dialog = DialogUtil.customInputLayoutDialog(mContext, mContext.getString(R.string.rename),
                getGroupName(), mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_right_button:
                                // The dialog closes before the name is checked, so a name over the
                                // limit only shows a toast and the user must open the dialog again
                                // to retry.
                                dialog.dismiss();
                                // The length limit comes from an integer resource, and a name
                                // exactly at the limit is accepted.
                                int nameLimit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                EditText editText = (EditText) dialog.findViewById(R.id.dialog_content);
                                String newName = editText.getText().toString();
                                if (newName.length() > nameLimit) {
                                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                                } else {
                                    renameGroupToServer(newName);
                                }
                                break;
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    private void renameGroupToServer(final String devName) {
        // The loading indicator is hidden on both the error path and the success path.
        ProgressUtil.showLoading(mContext, R.string.loading);
        TuyaHomeSdk.newGroupInstance(mGroupBean.getId()).renameGroup(devName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ProgressUtil.hideLoading();
                // The toast shows the error code, not the error message text.
                ToastUtil.showToast(mContext, code);
            }

            @Override
            public void onSuccess() {
                ProgressUtil.hideLoading();
                // The new name reaches the bean and the view only after the server confirms.
                mGroupBean.setName(devName);
                // After the view is updated, result code 2 with a "groupName" extra lets the
                // screen that opened this one pick up the new name.
                mView.updateGroupName(devName);
                ((Activity) mContext).setResult(2, new Intent().putExtra("groupName", devName));
            }
        });
    }

    public String getRoomName() {
        // The room is looked up in the SDK's cached data on every call and stored in mRoomBean; a
        // group with no room gives an empty name.
        mRoomBean = TuyaHomeSdk.getDataInstance().getGroupRoomBean(mGroupBean.getId());
      L.d("执行到这","设备房间信息"+JSON.toJSONString(mRoomBean));
        return mRoomBean == null ? "" : mRoomBean.getName();
    }

    public void goSetGroupRoom() {
        Intent intent = new Intent(mContext, SetDeviceRoomActivity.class);
        intent.putExtra("groupId", mGroupBean.getId());
        intent.putExtra("roomName", getRoomName());
        // Started with request code 1 so the room picker's result comes back to this Activity.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    public void goManageGroup() {
        Intent intent = new Intent(mContext, CreateGroupActivity.class);
        intent.putExtra("groupId", mGroupBean.getId());
        intent.putExtra("productId", mGroupBean.getProductId());
        intent.putExtra("groupName", mGroupBean.getName());
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    public void toShareGroup() {
        Intent intent = new Intent(mContext, DeviceShareActivity.class);
        intent.putExtra("groupId", mGroupBean.getId());
        // The member devices are serialised to one JSON string so they fit into a single intent
        // extra.
        intent.putExtra("deviceBeans", JSON.toJSONString(mGroupBean.getDeviceBeans()));
        mContext.startActivity(intent);
    }

    public void goFeedbackActivity() {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        intent.putExtra("deviceBeans", JSON.toJSONString(mGroupBean.getDeviceBeans()));
        mContext.startActivity(intent);
    }

    public void removeGroup() {
        ITuyaGroup mTuyaGroup = TuyaHomeSdk.newGroupInstance(mGroupBean.getId());
        mTuyaGroup.dismissGroup(new IResultCallback() {
            @Override
            public void onSuccess() {
                ((Activity) mContext).setResult(1);
                // Result code 1, set just before this call, tells the caller the group is gone,
                // and goBack then closes this screen.
                mView.goBack();
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }
}
