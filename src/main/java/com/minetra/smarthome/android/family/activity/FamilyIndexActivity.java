/*
 * Shows the user's homes in one of two forms. setFamilyList builds a list from the HomeBean values
 * the presenter passes and puts FamilyIndexFoot beneath it. showFamilyEmptyView shows a single
 * FamilyIndexEmpty cell. onResume asks FamilyIndexPresenter for the list, so it is fetched on
 * first display and again after every return from another screen.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.family.item.FamilyIndexEmpty;
import com.minetra.smarthome.android.family.item.FamilyIndexFoot;
import com.minetra.smarthome.android.family.item.FamilyIndexItem;
import com.minetra.smarthome.android.family.presenter.FamilyIndexPresenter;
import com.minetra.smarthome.android.family.recyclerview.BaseCellAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Family management: the user's homes, each opening its details, and a line to add a home. The
 * list is loaded again each time the screen comes back, since the screens it opens change it.
 */
public class FamilyIndexActivity extends MyBaseActivity implements IFamilyIndexView {

    @BindView(R.id.family_index_rv)
    RecyclerView rv;

    private BaseCellAdapter mAdapter;
    private FamilyIndexPresenter mFamilyIndexPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_index);
        mAdapter = new BaseCellAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mFamilyIndexPresenter = new FamilyIndexPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this one call covers the first load too.
        mFamilyIndexPresenter.getFamilyList();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setFamilyList(List<HomeBean> familyList) {
        // The whole item list is replaced on each load, so removed homes drop out; an empty list
        // leaves only the foot.
        List<FamilyIndexItem> items = new ArrayList<>();
        for (HomeBean homeBean : familyList) {
            items.add(new FamilyIndexItem(homeBean));
        }
        mAdapter.setItems(items);
        // The foot is set again on every load because showFamilyEmptyView clears it.
        mAdapter.setFoot(new FamilyIndexFoot());
    }

    /**
     * The current home's id, or -1 when there is none.
     */
    @Override
    public long getHomeId() {
        return FamilyManager.getInstance().getCurrentHomeId();
    }

    @Override
    public void showFamilyEmptyView() {
        // The foot goes away here because the empty cell carries its own add button.
        mAdapter.setFoot(null);
        mAdapter.setItems(Collections.singletonList(new FamilyIndexEmpty()));
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        mFamilyIndexPresenter.onDestroy();
        super.onDestroy();
    }
}
