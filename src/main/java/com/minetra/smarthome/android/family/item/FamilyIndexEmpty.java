/*
 * A placeholder cell that stands alone in the home list and carries no data of its own. It binds
 * one button that starts FamilyAddActivity from the Activity behind the button's context.
 * FamilyIndexActivity puts it in place of the list and removes the foot, so this button is the
 * only way to add a home then.
 */
package com.minetra.smarthome.android.family.item;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.family.activity.FamilyAddActivity;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * Shown in place of the home list when there is no home; its button opens the add-home screen.
 */
public class FamilyIndexEmpty extends BaseItem<String> {

    @BindView(R.id.recycler_family_empty_btn)
    TextView addFamilyBtn;

    public FamilyIndexEmpty() {
        super("");
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_index_empty;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        addFamilyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's context is cast to Activity to start the next screen, since the
                // cell holds no Activity reference of its own.
                ActivityUtils.gotoActivity((Activity) v.getContext(), FamilyAddActivity.class, 0, false);
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        unbindViews();
    }
}
