/*
 * IPTV list screen that reuses the brand-list layout. onCreate hides the search bar, shows the
 * location row and builds a presenter with this activity as context and view. Through
 * IIPTVListView it writes the title and location text and exposes the list view, and back closes
 * the screen.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.IPTVListPresenter;
import com.minetra.smarthome.android.infrared.view.IIPTVListView;

public class IPTVListActivity extends DarkBaseActivity implements IIPTVListView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_dev_location)
    public TextView mLocation;
    @BindView(R.id.rv_brand_list)
    public RecyclerView mBrandList;
    @BindView(R.id.rl_searcher_space)
    public RelativeLayout mSearchSpace;
    @BindView(R.id.ll_location_space)
    public LinearLayout mLocationSpace;

    private IPTVListPresenter mIPTVListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as DevSupportBrandActivity; the visibility calls below decide which of its
        // two header rows appear.
        setContentView(R.layout.activity_support_brand);

        // The bound fields must already be set by this point, otherwise these calls throw.
        mSearchSpace.setVisibility(View.GONE);
        mLocationSpace.setVisibility(View.VISIBLE);
        mIPTVListPresenter = new IPTVListPresenter(this, this);

    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setLocation(String location) {
        // Fills the location row that onCreate made visible.
        mLocation.setText(location);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBrandList;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void ChooseArea() {
    }


}
