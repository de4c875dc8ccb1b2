/*
 * Group settings screen. It shows the group's name and room, and each tappable row hands its work
 * to GroupDetailsPresenter, which onCreate builds with this activity passed for both arguments.
 * The activity implements IGroupDetailsView, so the name text can be replaced and the screen
 * closed from outside. The room text is refreshed from the result of request code 1. Removing the
 * group goes through a confirmation dialog first.
 */
package com.minetra.smarthome.android.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.device.common.GroupDetailsPresenter;

public class GroupDetailsActivity extends MyBaseActivity implements IGroupDetailsView {


    /**
     * Bound in GroupDetailsActivity_ViewBinding, which also sends clicks on this view to
     * updatedevName.
     */
    @BindView(R.id.tv_group_name)
    public TextView mGroupName;
    /**
     * Clicks on this view go to gotoSetPosition, and onActivityResult overwrites its text.
     */
    @BindView(R.id.tv_group_position)
    public TextView mGroupPosition;
    private GroupDetailsPresenter mGroupDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        // The presenter must exist before initData, which reads the name and room from it.
        mGroupDetailsPresenter = new GroupDetailsPresenter(this, this);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, which is what happens when the launched screen
        // finishes without setting result data.
        if (data == null) {
            return;
        }
        // Only request code 1 is handled, and resultCode is never checked. Any non-null data with
        // code 1 replaces the room text with its "roomName" extra.
        switch (requestCode) {
            case 1:
                L.d("执行到这", "更新数据");
                String roomName = data.getStringExtra("roomName");
                mGroupPosition.setText(roomName);
                break;
        }

    }

    public void initData() {
        mGroupName.setText(mGroupDetailsPresenter.getGroupName());
        mGroupPosition.setText(mGroupDetailsPresenter.getRoomName());
    }

    /**
     * Replaces only the name text and leaves the room text as it is.
     */
    @Override
    public void updateGroupName(String name) {
        mGroupName.setText(name);

    }

    /**
     * This method also serves as IGroupDetailsView.goBack, so the back arrow and an outside close
     * request take the same path.
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_group_name)
    public void updatedevName() {
        mGroupDetailsPresenter.renameGroup();
    }

    //设置房间位置的点击事件
    @OnClick(R.id.tv_group_position)
    public void gotoSetPosition() {
        mGroupDetailsPresenter.goSetGroupRoom();
    }

    @OnClick(R.id.tv_group_manager)
    public void gotoCreateGroup() {
        mGroupDetailsPresenter.goManageGroup();
    }

    @OnClick(R.id.tv_group_share)
    public void gotoShare() {
        mGroupDetailsPresenter.toShareGroup();
    }

    @OnClick(R.id.tv_feed_back)
    public void gotoFeedBack() {
        mGroupDetailsPresenter.goFeedbackActivity();
    }

    /**
     * Kept as a field because the listener below must dismiss the dialog that customLayoutDialog
     * returns, and an anonymous class cannot read a local that is still being assigned. Each
     * delete tap replaces it.
     */
    private Dialog dialog;

    @OnClick(R.id.bt_group_delete)
    public void toRemoveGroup() {
        dialog = DialogUtil.customLayoutDialog(this, "", getString(R.string.sure_dismiss_group), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses. Confirm dismisses first and then asks the presenter to
                // remove the group, so nothing is removed unless the right button is pressed.
                switch (view.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        dialog.dismiss();
                        mGroupDetailsPresenter.removeGroup();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
