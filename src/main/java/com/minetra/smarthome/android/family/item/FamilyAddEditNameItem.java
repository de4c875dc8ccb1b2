/*
 * A list cell with editable text that keeps its value when the view is recycled. onSetViewsData
 * binds the EditText and fills it from mData. onReleaseViews copies the typed text back into mData
 * before unbinding. getName reads the live field while bound and the saved copy otherwise.
 */
package com.minetra.smarthome.android.family.item;

import android.widget.EditText;

import butterknife.BindView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * An input cell for a name; the typed text is read back with getName.
 */
public class FamilyAddEditNameItem extends BaseItem<String> {

    @BindView(R.id.recycler_family_add_edit)
    EditText editText;

    public FamilyAddEditNameItem(String name) {
        super(name);
    }

    public String getName() {
        // editText is null while the cell is unbound, so the text saved at release is returned.
        return editText == null ? mData : editText.getText().toString();
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_add_edit_name_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        editText.setText(mData);
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        // Saved before unbindViews, while the field still points at the view.
        mData = editText.getText().toString();
        unbindViews();
    }
}
