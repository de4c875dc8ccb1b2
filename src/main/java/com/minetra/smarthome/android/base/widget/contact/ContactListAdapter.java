/*
 * Holds only the row layout id and an inflater made from the constructor's context. Each getView
 * call picks a view, then passes it with the item and its position to the subclass, where all row
 * content is set.
 */
package com.minetra.smarthome.android.base.widget.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter that inflates rowLayoutId for each row (reusing recycled rows) and lets the
 * subclass fill it in populateDataForRow.
 */
public abstract class ContactListAdapter extends ArrayAdapter<ContactItemInterface> {

    private final int mRowLayoutId;
    private final LayoutInflater mInflater;

    public ContactListAdapter(Context context, int rowLayoutId, List<ContactItemInterface> items) {
        super(context, rowLayoutId, items);
        mRowLayoutId = rowLayoutId;
        mInflater = LayoutInflater.from(context);
    }

    public abstract void populateDataForRow(View cellView, ContactItemInterface dataObj, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still shows the previous item, so populateDataForRow has to set every part
        // of the row it changes.
        View cell = convertView != null ? convertView : mInflater.inflate(mRowLayoutId, parent, false);
        populateDataForRow(cell, getItem(position), position);
        return cell;
    }
}
