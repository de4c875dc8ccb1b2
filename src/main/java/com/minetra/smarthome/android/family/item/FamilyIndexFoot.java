/*
 * A footer cell under the home list that carries no data of its own. Its one text view starts
 * FamilyAddActivity from the Activity behind its context. FamilyIndexActivity sets it again after
 * each list load and clears it when the empty view is shown.
 */
package com.minetra.smarthome.android.family.item;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.activity.FamilyAddActivity;
import com.minetra.smarthome.android.family.recyclerview.item.BaseFoot;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * "Add home" line under the home list.
 */
public class FamilyIndexFoot extends BaseFoot<String> {

    @BindView(R.id.family_index_add_txt)
    TextView addTxt;

    public FamilyIndexFoot() {
        super("");
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_index_foot;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the same screen as the empty-list button, so both ways of adding a home
                // lead to FamilyAddActivity.
                ActivityUtils.gotoActivity((Activity) v.getContext(), FamilyAddActivity.class, 0, false);
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        unbindViews();
    }
}
