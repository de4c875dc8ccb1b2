/*
 * Shows one read-only line of a details list: the label sits in its own field, the value is the
 * cell's data, and both are written each time the row is bound.
 */
package com.minetra.smarthome.android.family.item;

import android.widget.TextView;

import butterknife.BindView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * A label and its value on one line.
 */
public class FamilyInfoItem extends BaseItem<String> {

    @BindView(R.id.recycler_family_info_name)
    TextView nameTxt;
    @BindView(R.id.recycler_family_info_value)
    TextView valueTxt;

    /**
     * The label is kept here because the base class carries a single data value, which is used for
     * the value text.
     */
    private final String name;

    public FamilyInfoItem(String name, String value) {
        super(value);
        this.name = name;
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_info_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        nameTxt.setText(name);
        valueTxt.setText(mData);
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        unbindViews();
    }
}
