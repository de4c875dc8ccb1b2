/*
 * Fills rows of a contact-style list with country names, keeping the base adapter's construction
 * and writing only each row's name text view.
 */
package com.minetra.smarthome.android.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.contact.ContactItemInterface;
import com.minetra.smarthome.android.base.widget.contact.ContactListAdapter;

import java.util.List;

public class CountryAdpater extends ContactListAdapter{
    private static final String TAG = "CountryAdpater";
    /**
     * Passes context, row layout id and items unchanged to the base adapter.
     */
    public CountryAdpater(Context context, int resId, List<ContactItemInterface> data) {
        super(context, resId, data);
    }

    @Override
    public void populateDataForRow(View cellView, ContactItemInterface dataObj, int position) {
        TextView title = (TextView) cellView.findViewById(R.id.nameView);
        // Items that are not a CountryViewBean are left alone, so their name view keeps whatever
        // text it already holds.
        if (dataObj instanceof CountryViewBean) {
            title.setText(((CountryViewBean) dataObj).getCountryName());
            L.d(TAG, "countryItem" + title);
        }
    }
}
