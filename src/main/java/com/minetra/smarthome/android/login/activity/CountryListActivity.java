/*
 * Builds one row per country key from CountryUtils, shows the rows through CountryAdpater, and
 * hands the tapped entry back to whichever activity started this screen for a result.
 */
package com.minetra.smarthome.android.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.CountryUtils;
import com.minetra.smarthome.android.base.widget.contact.ContactItemInterface;
import com.minetra.smarthome.android.login.CountryAdpater;
import com.minetra.smarthome.android.login.CountryViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries; a tap returns RESULT_OK with the extras "COUNTRY_NAME" and "PHONE_CODE" (digits only).
 * Back returns nothing, so the caller keeps its country.
 */
public class CountryListActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login_country_title);

        // Kept final and in the same order as the adapter's rows, so the click position indexes
        // straight into it; each key yields a display title and its phone code.
        final List<ContactItemInterface> countries = new ArrayList<>();
        for (String key : CountryUtils.getCountryKeys(this)) {
            countries.add(new CountryViewBean(CountryUtils.getCountryTitle(key), CountryUtils.getCountryNum(key)));
        }
        ListView list = findViewById(R.id.lv_country);
        list.setAdapter(new CountryAdpater(this, R.layout.item_country, countries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The cast holds because only CountryViewBean objects are added above. Finishing right
            // after setResult delivers the choice to the caller's onActivityResult, as the
            // presenters' request code 1 expects.
            CountryViewBean country = (CountryViewBean) countries.get(position);
            Intent data = new Intent();
            data.putExtra("COUNTRY_NAME", country.getCountryName());
            data.putExtra("PHONE_CODE", country.getPhoneCode());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }
}
