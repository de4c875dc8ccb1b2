/*
 * Brand list screen with search. It shares its layout with the IPTV list, so onCreate shows the
 * search bar and hides the location row. A presenter built with this activity as context and view
 * attaches a listener to the search field. The activity exposes the list view through
 * getRecyclerView and the title through setTitle. The more button asks the presenter for the
 * device info screen.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.DevSupportBrandPresenter;
import com.minetra.smarthome.android.infrared.view.IDevSupportBrandView;

public class DevSupportBrandActivity extends DarkBaseActivity implements IDevSupportBrandView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.rv_brand_list)
    public RecyclerView mBrandList;
    @BindView(R.id.et_search_input)
    public EditText mSearch;
    @BindView(R.id.rl_searcher_space)
    public RelativeLayout mSearchSpace;
    @BindView(R.id.ll_location_space)
    public LinearLayout mLocationSpace;

    public DevSupportBrandPresenter mGetSupportDevBrandPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_brand);
        // The bound fields are used right after setContentView, so they must already be set here
        // or these calls throw a NullPointerException.
        mSearchSpace.setVisibility(View.VISIBLE);
        mLocationSpace.setVisibility(View.GONE);
        mGetSupportDevBrandPresenter = new DevSupportBrandPresenter(this,this);
        // Needs both the presenter and the bound EditText, so it comes after construction.
        mGetSupportDevBrandPresenter.editTextSearchListener(mSearch);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBrandList;
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goEdit() {
        mGetSupportDevBrandPresenter.goDeviceInfoActivity();
    }
}
