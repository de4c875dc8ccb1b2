/*
 * Loads scene condition types through IChooseTermModel into termListBeans and shows them as a
 * clickable list whose rows open EditTermActivity. For each condition whose icon is not yet stored
 * locally under its type name, a background thread downloads the icon URL, decodes it and saves
 * the bitmap. The adapter shares termListBeans itself, so items appended later show up in it. The
 * view is told to set its adapter only after a load finishes. A tapped row's position serves as
 * both the request code and the index of the bean sent along.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FileUtils;
import com.minetra.smarthome.android.smart.EditTermActivity;
import com.minetra.smarthome.android.smart.IChooseTermView;
import com.minetra.smarthome.android.smart.model.ChooseTerModel;
import com.minetra.smarthome.android.smart.model.IChooseTermModel;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ChooseTermPresenter extends BasePresenter {
    public Context mContext;
    public List<ConditionListBean> termListBeans;
    public BaseRecyclerAdapter<ConditionListBean> mAdapter;
    public IChooseTermView mView;
    public IChooseTermModel mModel;

    public ChooseTermPresenter(Context mContext, IChooseTermView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mModel = new ChooseTerModel();
        // Starts empty so the adapter always has a list; each load appends to this same object
        // rather than replacing it.
        termListBeans = new ArrayList<>();
    }

    /**
     * Results are appended without clearing, so two successful calls that each return six
     * conditions leave twelve entries.
     */
    public void getTermList(boolean isSearch) {
        mModel.getConditionList(isSearch, new ITuyaResultCallback<List<ConditionListBean>>() {
            @Override
            public void onSuccess(List<ConditionListBean> result) {
                for (int i = 0; i < result.size(); i++) {
                    termListBeans.add(result.get(i));
                    String imageUrl = result.get(i).getNewIcon();
                    String imageName = result.get(i).getType();
                /*本地没有该图标时，下载图片并保存到本地*/
                if (FileUtils.getBmpFromLocal(imageName) == null) {
                    // One thread per missing icon keeps network and decoding off the callback
                    // thread; the list is shown without waiting for any download.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(imageUrl);
                                try (InputStream inputStream = url.openStream()) {
                                    // decodeStream returns null for data it cannot decode, and
                                    // that null is handed to saveBmp2Local as is.
                                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                                    FileUtils.saveBmp2Local(imageName,bitmap);
                                }

                            } catch (Exception e) {
                                // Any failure in URL parsing, network or I/O is only printed; the
                                // icon stays missing, so the next load tries the download again.
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                }
                    L.d("执行到这", "条件列表" + JSON.toJSONString(result.get(i)));
                }
                // Called once after all items are added, even when the result is empty.
                mView.setAdapter();

            }

            // Errors leave termListBeans unchanged and the view is not notified.
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    public void setRecyclerViewAdapter(RecyclerView recyclerView) {
        mAdapter = new BaseRecyclerAdapter<ConditionListBean>(recyclerView, termListBeans, R.layout.recycler_click_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, ConditionListBean bean, boolean isSelectMode) {
                L.d("执行到这", "条件名称" + bean.getEntityName());
                holder.setText(R.id.tv_item_name, bean.getEntityName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 5 open the editor with that same number; a tap at position 6 or
                // beyond does nothing, so only the first six conditions can be edited from the
                // list.
                switch (position) {
                    case 0:
                        gotoEditTermActivity((Activity) mContext, 0);
                        break;
                    case 1:
                        gotoEditTermActivity((Activity) mContext, 1);
                        break;
                    case 2:
                        gotoEditTermActivity((Activity) mContext, 2);
                        break;
                    case 3:
                        gotoEditTermActivity((Activity) mContext, 3);
                        break;
                    case 4:
                        gotoEditTermActivity((Activity) mContext, 4);
                        break;
                    case 5:
                        gotoEditTermActivity((Activity) mContext, 5);
                        break;
                }
            }
        });
    }

    /**
     * The click handler casts mContext to Activity, so this presenter must be built with an
     * Activity context.
     */
    public void gotoEditTermActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, EditTermActivity.class);
        // The editor gets the position and its bean; tapping position 3 sends termListBeans.get(3)
        // and also uses 3 as the request code below.
        intent.putExtra("RequestCode", position);
        intent.putExtra("ConditionListBean", termListBeans.get(position));
        ActivityUtils.startActivityForResult(activity, intent, position, 0, false);
    }
}
