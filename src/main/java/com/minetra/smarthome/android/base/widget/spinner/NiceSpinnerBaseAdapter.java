package com.minetra.smarthome.android.base.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Base of the spinner adapters: each dropdown row is itemsDropdownLayoutId showing the item's
 * text in its TextView (the row itself, or its first TextView). mSelectedIndex is the dataset
 * index of the chosen item, which the subclasses leave out of the rows.
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final int mItemsLayoutId;
    protected final int mItemsDropdownLayoutId;
    protected int mSelectedIndex;

    public NiceSpinnerBaseAdapter(Context context, int itemsLayoutId, int itemsDropdownLayoutId) {
        mContext = context;
        mItemsLayoutId = itemsLayoutId;
        mItemsDropdownLayoutId = itemsDropdownLayoutId;
    }

    public abstract Object getItemInDataset(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mItemsDropdownLayoutId, parent, false);
        TextView text = findText(row);
        if (text != null) {
            text.setText(String.valueOf(getItem(position)));
        }
        return row;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
