/*
 * Renders one member row of a home's member list and opens MemberInfoActivity for that member on a
 * tap. The avatar source and role label are chosen from the member data each time the row is
 * bound. The tap sends the member as fastjson text together with the viewer's role, and starts the
 * screen for a result under FamilyInfoActivity.REQUEST_MEMBER_INFO, so the activity hosting the
 * list is told when the member screen returns.
 */
package com.minetra.smarthome.android.family.item;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.family.activity.FamilyInfoActivity;
import com.minetra.smarthome.android.family.activity.MemberInfoActivity;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * One member of a home: avatar, nickname, account and role. A tap opens the member's details,
 * which are told the viewer's own role.
 */
public class FamilyMemberItem extends BaseItem<MemberBean> {

    @BindView(R.id.family_member_head_iv)
    RoundRectImageView headIv;
    @BindView(R.id.family_member_name_txt)
    TextView nameTxt;
    @BindView(R.id.family_member_account_txt)
    TextView accountTxt;
    @BindView(R.id.family_member_admin_txt)
    TextView adminTxt;

    /**
     * Role of the account viewing the list, not of this member; it is only passed on to the member
     * screen.
     */
    private final int accountRole;

    public FamilyMemberItem(MemberBean memberBean, int accountRole) {
        super(memberBean);
        this.accountRole = accountRole;
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_member_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        // TextUtils.isEmpty covers both null and empty, so a member without an avatar URL gets the
        // bundled default image instead of a Picasso load.
        if (TextUtils.isEmpty(mData.getHeadPic())) {
            headIv.setImageResource(R.drawable.family_member_head);
        } else {
            Picasso.with(headIv.getContext()).load(mData.getHeadPic()).into(headIv);
        }
        nameTxt.setText(mData.getNickName());
        accountTxt.setText(mData.getAccount());
        // Role 2 shows the owner label, 1 the admin label and any other value the normal-member
        // label; a role of 0, for example, reads as a normal member.
        if (mData.getRole() == 2) {
            adminTxt.setText(R.string.home_owner);
        } else if (mData.getRole() == 1) {
            adminTxt.setText(R.string.family_info_member_admin_txt);
        } else {
            adminTxt.setText(R.string.family_info_member_normal_txt);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) v.getContext();
                Intent intent = new Intent(activity, MemberInfoActivity.class);
                // The member goes over as JSON text, so the receiving screen has to parse it back
                // into a MemberBean.
                intent.putExtra("memberInfo", JSON.toJSONString(mData));
                intent.putExtra("accountRole", accountRole);
                ActivityUtils.startActivityForResult(activity, intent, FamilyInfoActivity.REQUEST_MEMBER_INFO, 0, false);
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        unbindViews();
    }
}
