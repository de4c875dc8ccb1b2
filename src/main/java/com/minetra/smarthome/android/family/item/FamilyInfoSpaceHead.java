/*
 * Supplies a header cell for a list that only shows the layout recyler_family_info_space_head,
 * with an empty string as its data and nothing to fill in or release per view.
 */
package com.minetra.smarthome.android.family.item;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.recyclerview.item.BaseHead;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

public class FamilyInfoSpaceHead extends BaseHead<String> {

    public FamilyInfoSpaceHead() {
        super("");
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recyler_family_info_space_head;
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {

    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {

    }
}
