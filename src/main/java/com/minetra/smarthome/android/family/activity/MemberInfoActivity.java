/*
 * Shows one family member's name, account and admin flag, and lets the viewer rename the member,
 * toggle admin, or remove the member. onCreate parses the memberInfo JSON and accountRole extras,
 * then checkAdmin decides which controls appear from the viewer's and the member's roles and
 * whether the member is the viewer. Edits live only in the views until goBack, which sends one
 * updateMember call through MemberInfoPresenter when the name or the admin switch changed. Removal
 * is sent at once from the delete dialog.
 */
package com.minetra.smarthome.android.family.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.family.presenter.MemberInfoPresenter;

/**
 * 家庭成员信息页面
 */
public class MemberInfoActivity extends MyBaseActivity implements IMemberInfoView {

    @BindView(R.id.tv_member_name)
    public TextView mName;
    @BindView(R.id.ll_account_type)
    public LinearLayout mAccountType;
    @BindView(R.id.ll_admin_set)
    public RelativeLayout mAdminSet;
    @BindView(R.id.tv_account)
    public TextView mAccount;
    @BindView(R.id.sw_set_admin)
    public Switch mSetAdmin;
    @BindView(R.id.tv_delete_member)
    public TextView mMemberRemove;
    @BindView(R.id.tv_account_type)
    public TextView mAccType;
    /**
     * The dialogs are kept in fields so their click handlers can dismiss them and read the
     * dialog's input view.
     */
    private Dialog dialog;
    private Dialog dialogDelete;
    public MemberInfoPresenter mMemberInfoPresenter;
    /**
     * Replaced in onCreate by the bean parsed from the memberInfo extra.
     */
    public MemberBean memberBean = new MemberBean();
    /**
     * Becomes true after an accepted rename, or in goBack when the switch differs from the loaded
     * flag. It decides whether an update is sent.
     */
    public boolean isChange = false;
    /**
     * -1 when the extra is missing. That is below every role 0 to 2, so checkAdmin then never
     * shows the remove or admin controls.
     */
    private int accoutRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);

        // Any exception here is only printed, so checkAdmin may be skipped and the views keep the
        // visibility their layout gives them.
        try {
            memberBean = FastJsonUtils.getSingleBean(getIntent().getStringExtra("memberInfo"), MemberBean.class);
            accoutRole = getIntent().getIntExtra("accountRole", -1);
            L.d("执行到这时间戳1", String.valueOf(DateUtils.getCurrentTimestamp()));
            L.d("执行到这时间2", DateUtils.timeStamp2Date(DateUtils.getCurrentTimestamp(),""));
            L.d("执行到这memberBean数据", JSON.toJSONString(memberBean));
            L.d("执行到这getUser数据",JSON.toJSONString(TuyaHomeSdk.getUserInstance().getUser()));
            // isMeOwn is true when the member's uid equals the signed-in user's uid.
            checkAdmin(memberBean.getUid().equals(TuyaHomeSdk.getUserInstance().getUser().getUid()), accoutRole ,memberBean.getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMemberInfoPresenter = new MemberInfoPresenter(this, this);
        setData();
    }

    /**
     * 查看我与其他成员的权限是否有管理的权限，根据不同的权限改变UI和状态
     * 我的权限是否大于其他人的权限:0是普通成员，1是管理员，2是家庭拥有者
     */
    public void checkAdmin(boolean isMeOwn, int myRole, int memberRole) {
        //如果是我自己的权限
        if (isMeOwn) {
            // Viewing yourself hides removal and the admin toggle and shows only your role label,
            // but the name stays editable.
            setViewGone(mMemberRemove);
            setViewGone(mAdminSet);
            setViewVisible(mAccountType);
            // A role outside 0 to 2 leaves the label's text unchanged.
            if (memberRole == 0) {
                mAccType.setText(getString(R.string.family_info_member_normal_txt));
            }else if (memberRole == 1) {
                mAccType.setText(getString(R.string.family_info_member_admin_txt));
            }else if (memberRole == 2) {
                mAccType.setText(getString(R.string.home_owner));
            }
        } else if (myRole > memberRole) {
            //我的权限大于该成员的权限，可以删除成员和设置管理员
            setViewVisible(mMemberRemove);
            // Example: an owner (2) viewing an admin (1) gets these controls, while an admin
            // viewing another admin falls to the branch below.
            setViewVisible(mAdminSet);
            setViewGone(mAccountType);
        } else {
            //该成员的权限不低于我的权限
            setViewGone(mMemberRemove);
            setViewGone(mAdminSet);
            setViewVisible(mAccountType);
            // The name view is also the rename click target, so disabling it stops renames of a
            // member whose role is not lower than yours.
            mName.setCompoundDrawables(null, null, null, null);
            mName.setEnabled(false);
            if (memberRole == 0) {
                mAccType.setText(getString(R.string.family_info_member_normal_txt));
            }else if (memberRole == 1) {
                mAccType.setText(getString(R.string.family_info_member_admin_txt));
            }else if (memberRole == 2) {
                mAccType.setText(getString(R.string.home_owner));
            }
        }
    }

    /**
     * Fills the name and account text and sets the switch from the member's stored admin flag,
     * which goBack later compares against.
     */
    public void setData() {
        mName.setText(memberBean.getNickName());
        // Only the text before the first hyphen is checked. For example, "wx-123" shows "Wechat",
        // while "ab-1" or an account with no hyphen shows the raw account.
        if (memberBean.getAccount().contains("-")) {
            int index = memberBean.getAccount().indexOf("-");
            String top = memberBean.getAccount().substring(0, index);
            if (top.contains("qq")) {
                mAccount.setText("QQ");
            } else if (top.contains("wx")) {
                mAccount.setText("Wechat");
            } else if (top.contains("fb")) {
                mAccount.setText("Facebook");
            } else if (top.contains("tw")) {
                mAccount.setText("Twitter");
            } else {
                mAccount.setText(memberBean.getAccount());
            }
        } else {
            mAccount.setText(memberBean.getAccount());
        }
        mSetAdmin.setChecked(memberBean.isAdmin());
    }

    @OnClick(R.id.tv_member_name)
    public void setMemberName() {
        // Pre-fills the dialog with the name as currently shown, which may already be an unsent
        // edit.
        dialog = DialogUtil.customInputLayoutDialog(this, getString(R.string.modify_name),
                mName.getText().toString(), getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                EditText nameEdit = dialog.findViewById(R.id.dialog_content);
                                String nameText = nameEdit.getText().toString();
                                int maxLength = getResources().getInteger(R.integer.change_device_name_limit);
                                // Length is checked before emptiness. A refused name leaves both
                                // the view and isChange untouched.
                                if (nameText.length() > maxLength) {
                                    ToastUtil.showToast(MemberInfoActivity.this, R.string.name_length_limit);
                                } else {
                                    if (!TextUtils.isEmpty(nameText)) {
                                        isChange = true;
                                        // Only the TextView changes here; nothing is sent until
                                        // goBack.
                                        mName.setText(nameText);
                                    } else {
                                        ToastUtil.showToast(MemberInfoActivity.this, R.string.name_can_not_null);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @OnClick(R.id.tv_delete_member)
    public void deleteMember() {
        dialogDelete = DialogUtil.customLayoutDialog(this, getString(R.string.sure_delete_member),
                getString(R.string.sure_delete_member_tip), getString(R.string.cancel), getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialogDelete.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialogDelete.dismiss();
                                // Removal is requested without waiting for its result. Closing
                                // through onBackPressed rather than goBack means pending rename or
                                // admin edits are not sent.
                                mMemberInfoPresenter.removeMember(memberBean.getMemberId());
                                onBackPressed();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // A switch that differs from the loaded flag counts as a change even without a rename.
        if (mSetAdmin.isChecked() != memberBean.isAdmin()) {
            isChange = true;
        }
        if (isChange) {
            // One call carries both the current name and the switch state, whether one or both
            // changed.
            mMemberInfoPresenter.updateMember(memberBean.getMemberId(),
                    mName.getText().toString(), mSetAdmin.isChecked());
        }
        onBackPressed();
    }

}
