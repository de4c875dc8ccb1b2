/*
 * Shows a two-column grid of scene background images and returns the URL the user taps. onCreate
 * builds the presenter and shows a loading dialog. onStart asks the presenter for background URLs.
 * The presenter answers through setAdapter, which hides the dialog and binds the list. Tapping an
 * item sets result code 1 with an "imgUrl" extra and closes the screen.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.smart.presenter.ChooseSceneBgPresenter;

import java.util.List;

public class ChooseSceneBgActivity extends MyBaseActivity implements IChooseSceneBgView {

    @BindView(R.id.rv_scenes_bg)
    public RecyclerView mSceneBgListView;
    public ChooseSceneBgPresenter mPresenter;
    /**
     * Rebuilt on every setAdapter call; holds the URL list the grid displays.
     */
    public BaseRecyclerAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_scene_bg);
        mPresenter = new ChooseSceneBgPresenter(this,this);
        showProgress(true);
    }

    @Override
    public void showProgress(boolean show) {
        // Checking isShowLoading first keeps a second show from stacking dialogs and keeps a hide
        // from running when nothing is showing.
        if (show) {
            if (!ProgressUtil.isShowLoading()) {
                ProgressUtil.showLoading(this, "");
            }
        } else {
            if (ProgressUtil.isShowLoading()) {
                ProgressUtil.hideLoading();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so returning to this screen fetches the list
        // again and replaces the adapter.
        mPresenter.getSceneBgs();
    }

    @Override
    public void setAdapter(List<String> surl) {
        // Hides the loading dialog shown in onCreate once the URLs are available.
        showProgress(false);
        adapter = new BaseRecyclerAdapter<String>(mSceneBgListView,surl,
                R.layout.recycler_img_click) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String item, boolean checked) {
                RoundRectImageView iv_scene_bg = holder.getView(R.id.iv_scene_bg);
                // Rounds the image corners with a radius of 10 before Picasso fills it.
                iv_scene_bg.setImageRound(10);
                // Uses the SDK's application context rather than the activity, so the load request
                // does not hold this activity.
                Picasso.with(TuyaSdk.getApplication()).load(item).into(iv_scene_bg);
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mSceneBgListView.setLayoutManager(layoutManager);
        mSceneBgListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes the same list the adapter was built from, so the returned
                // URL matches the tapped tile.
                intent.putExtra("imgUrl",surl.get(position));
                setResult(1,intent);
                // Marks the tile as selected just before the screen closes.
                view.findViewById(R.id.iv_scene_bg_selcted).setVisibility(View.VISIBLE);
                goBack();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

}
