/*
 * Shows one home as a row of the home list with the home's name, and opens FamilyInfoActivity for
 * that home when the row is tapped; the adapter calls onSetViewsData when the row is shown and
 * onReleaseViews when its holder is recycled.
 */
package com.minetra.smarthome.android.family.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.activity.FamilyInfoActivity;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * One home of the home list; a tap opens its details with the "home_id" extra.
 */
public class FamilyIndexItem extends BaseItem<HomeBean> {

    @BindView(R.id.recycler_family_item_name)
    TextView nameTv;

    public FamilyIndexItem(HomeBean homeBean) {
        super(homeBean);
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_index_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        // Binds the annotated field to this holder's views first, so nameTv points at the row now
        // on screen and not at a holder this item used before.
        bindViews(holder);
        nameTv.setText(mData.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the row's context is an Activity; any other context throws
                // ClassCastException here.
                Activity activity = (Activity) v.getContext();
                Intent intent = new Intent(activity, FamilyInfoActivity.class);
                intent.putExtra("home_id", mData.getHomeId());
                ActivityUtils.startActivity(activity, intent, 0, false);
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        // Drops the ButterKnife binding so this item no longer refers to the recycled holder's
        // views.
        unbindViews();
    }
}
