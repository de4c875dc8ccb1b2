/*
 * Lists the current home's scenes so the user can pick one to trigger. The constructor starts an
 * asynchronous fetch, and the result reaches the view through getSceneBeans, which can then call
 * setAdapter with that list. Each row shows the scene's image and name with a checkbox. Checking a
 * box records the scene in checkedScene and passes it to the view through getTask.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.smart.ISceneListView;

import java.util.List;

public class TriggerAutomationPresenter {
   private Context mContext;
   private ISceneListView mView;
   /**
    * Compared by reference when binding, so only the same object from the current list shows as
    * checked; a re-fetched list of new objects shows none checked.
    */
   private SceneBean checkedScene;


    public TriggerAutomationPresenter(Context context, ISceneListView view) {
        this.mContext = context;
        this.mView = view;
        // Fetching starts as soon as the presenter exists, so the view must be ready to receive
        // getSceneBeans callbacks.
        getSceneList();
    }

    public void getSceneList(){
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(FamilyManager.getInstance().getCurrentHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {
                L.d("执行到这","场景列表"+ JSON.toJSONString(result));
                mView.getSceneBeans(result);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


    }
    public void setAdapter(final RecyclerView mRecycler, final List<SceneBean> mList) {
        BaseRecyclerAdapter<SceneBean> adapter = new BaseRecyclerAdapter<SceneBean>(mRecycler, mList, R.layout.recycler_trigger_automation_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneBean item, boolean isSelected) {
               RoundRectImageView view= holder.getView(R.id.riv_scene_bg);
                CheckBox mCheckBox= holder.getView(R.id.item_checkbox);
               view.setImageRound(20);
                Picasso.with(TuyaSdk.getApplication()).load(item.getBackground()).into(view);
                holder.setText(R.id.tv_scene_name,item.getName());
                // The old listener is removed before setChecked, so restoring a recycled
                // checkbox's state does not report a selection for the wrong scene.
                mCheckBox.setOnCheckedChangeListener(null);
                mCheckBox.setChecked(item == checkedScene);
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                        // Only checking is acted on. Unchecking leaves checkedScene as it was.
                        if (isCheck){
                            checkedScene = item;
                            mView.getTask(item);
                        }
                    }
                });
            }

        };
        mRecycler.setAdapter(adapter);

// 一定要有LayoutManager，否则报错
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
// 设置RecyclerView布局方式为纵向布局
        manager.setOrientation(RecyclerView.VERTICAL);
        // A RecyclerView lays out nothing without a layout manager, so a vertical one is set after
        // the adapter.
        mRecycler.setLayoutManager(manager);




    }
}
