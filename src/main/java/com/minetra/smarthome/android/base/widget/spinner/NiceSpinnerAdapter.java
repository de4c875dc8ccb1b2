package com.minetra.smarthome.android.base.widget.spinner;

import android.content.Context;

import java.util.List;

/**
 * Adapter for a list whose selected item is left out of the dropdown, so every position it shows
 * skips mSelectedIndex.
 */
public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> mItems;

    /**
     * Constructor
     *
     * @param context                  Context
     * @param items                    Items list
     * @param itemsLayoutId            Layout of the visible item
     * @param itemsDropdownLayoutId    Layout of the dropdown opened item
     */
    public NiceSpinnerAdapter(Context context, List<T> items, int itemsLayoutId, int itemsDropdownLayoutId) {
        super(context, itemsLayoutId, itemsDropdownLayoutId);
        mItems = items;
    }

    @Override
    public int getCount() {
        // One fewer than the data size, because the selected item is not listed. For example, 4
        // items give 3 rows.
        return mItems.size() - 1;
    }

    @Override
    public T getItem(int i) {
        // Positions at or past the selected index shift up by one. For example, with
        // mSelectedIndex 1, position 1 returns item 2.
        if (i >= mSelectedIndex) {
            return mItems.get(i + 1);
        } else {
            return mItems.get(i);
        }
    }

    @Override
    public T getItemInDataset(int position) {
        // Reads the list directly, with no skip of the selected item.
        return mItems.get(position);
    }

}
