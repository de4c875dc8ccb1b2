/*
 * Activity that shows the city saved under the "CurrentCity" preference and leaves the rest of the
 * screen to a CityListPresenter. The presenter is created in onCreate, with this activity as both
 * its context and its view, and is destroyed in onDestroy.
 */
package com.minetra.smarthome.android.smart;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.smart.presenter.CityListPresenter;

/**
 * City screen: shows the current city and has the presenter ask for the city list of "cn".
 */
public class CityListActivity extends MyBaseActivity implements ICityListView {
    @BindView(R.id.city_name)
    public TextView mCityName;

    public CityListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // mCityName is read only after setContentView, because it is bound from that layout.
        mCityName.setText(PreferencesUtil.getString("CurrentCity"));
        mPresenter = new CityListPresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // The back arrow behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
