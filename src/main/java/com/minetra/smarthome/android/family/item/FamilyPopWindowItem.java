/*
 * Renders one home in the home-switch drop-down, marking the row whose id equals the home
 * FamilyManager holds as current. Taps are forwarded to a listener supplied by whoever builds the
 * list, and that listener decides what switching does.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * A row of the home-switch drop-down: the home's name, with a check on the current home. A tap
 * hands the home to the listener given.
 */
public class FamilyPopWindowItem extends BaseItem<HomeBean> {

    public interface OnHomeClickListener {
        void onHomeClick(HomeBean homeBean);
    }

    @BindView(R.id.family_popwindow_item_name_txt)
    TextView nameTxt;
    @BindView(R.id.family_popwindow_item_check_iv)
    ImageView checkIv;

    /**
     * Must be non-null: the click handler calls it without a check.
     */
    private final OnHomeClickListener listener;

    public FamilyPopWindowItem(HomeBean homeBean, OnHomeClickListener listener) {
        super(homeBean);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_popwindow_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        nameTxt.setText(mData.getName());
        // INVISIBLE rather than GONE keeps the check's space, so names line up whether or not a
        // row is current; the mark is recomputed on every bind, so rebinding after a switch moves
        // it.
        checkIv.setVisibility(mData.getHomeId() == FamilyManager.getInstance().getCurrentHomeId() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHomeClick(mData);
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        unbindViews();
    }
}
