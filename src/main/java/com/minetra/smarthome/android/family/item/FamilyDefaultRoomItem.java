/*
 * A checkable room cell whose ticked state lives in isChecked, not in the recycled CheckBox.
 * Binding copies that state into the box, and a listener copies the user's changes back. That lets
 * FamilyAddActivity read the choice for cells that are off screen.
 */
package com.minetra.smarthome.android.family.item;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.family.recyclerview.item.BaseItem;
import com.minetra.smarthome.android.family.recyclerview.item.BaseViewHolder;

/**
 * A room the new home can start with: its name and whether it is chosen.
 */
public class FamilyDefaultRoomItem extends BaseItem<String> {

    @BindView(R.id.recycler_family_default_checkbox)
    CheckBox checkBox;
    @BindView(R.id.recycler_family_default_text)
    TextView familyNameTxt;

    /**
     * Owned by the item and kept across unbinding, unlike the view fields.
     */
    private boolean isChecked;

    public FamilyDefaultRoomItem(String roomName, boolean checked) {
        super(roomName);
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int getLayoutId(int cellType) {
        return R.layout.recycler_family_default_room_item;
    }

    @Override
    public void onSetViewsData(BaseViewHolder holder, int cellType, int position) {
        bindViews(holder);
        familyNameTxt.setText(mData);
        // A reused holder still carries the previous cell's listener; drop it before setChecked.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // Attached only after setChecked, so restoring the state does not fire this listener.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                isChecked = checked;
            }
        });
    }

    @Override
    public void onReleaseViews(BaseViewHolder holder, int cellType, int position) {
        // Nothing to save here: the listener has already kept isChecked current.
        unbindViews();
    }
}
