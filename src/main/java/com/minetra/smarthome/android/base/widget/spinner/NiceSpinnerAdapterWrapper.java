package com.minetra.smarthome.android.base.widget.spinner;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Same skip-the-selected-item view as NiceSpinnerAdapter, but over any ListAdapter.
 */
public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter mBaseAdapter;

    /**
     * Constructor
     *
     * @param context                  Context
     * @param baseAdapter              Base adapter
     * @param itemsLayoutId            Layout of the visible item
     * @param itemsDropdownLayoutId    Layout of the dropdown opened item
     */
    public NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter, int itemsLayoutId, int itemsDropdownLayoutId) {
        super(context, itemsLayoutId, itemsDropdownLayoutId);
        mBaseAdapter = baseAdapter;
    }

    @Override
    public int getCount() {
        // The selected item is hidden, so the count is one less than the wrapped adapter's. For
        // example, 5 items give 4 rows.
        return mBaseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int i) {
        // Indices at or past mSelectedIndex read one further into the base adapter, stepping over
        // the selected entry.
        if (i >= mSelectedIndex) {
            return mBaseAdapter.getItem(i + 1);
        } else {
            return mBaseAdapter.getItem(i);
        }
    }

    @Override
    public Object getItemInDataset(int position) {
        // Raw position in the wrapped adapter, ignoring the hidden selection.
        return mBaseAdapter.getItem(position);
    }

}
