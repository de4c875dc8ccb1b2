/*
 * Drives the smart-scene list of a settings fragment: getSceneList fetches a home's scenes from
 * the Tuya scene manager and passes them to ISmartSettingView, and setAdapter builds the
 * RecyclerView adapter whose rows run, edit, enable or disable those scenes. One row layout serves
 * two pages, chosen by isAutoPage. Automation rows get an on/off switch and open
 * AutomationEditActivity; other scenes get a run button and open SceneEditActivity. Each SDK call
 * reports its outcome as a toast, and the adapter field is shared with refreshAdapter and the
 * enable/disable error paths, so setAdapter must run before either is used.
 */
package com.minetra.smarthome.android.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.fragment.SmartSettingFragment;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;
import com.minetra.smarthome.android.smart.AutomationEditActivity;
import com.minetra.smarthome.android.smart.ISmartSettingView;
import com.minetra.smarthome.android.smart.SceneEditActivity;
import com.minetra.smarthome.android.smart.SceneSpHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartSettingFragmentPresenter extends BasePresenter{
    private static final String TAG = "SmartSettingFragmentPresenter";
    /**
     * Local store that receives each non-empty scene list fetched by getSceneList.
     */
    SceneSpHelper mSceneSpHelper = new SceneSpHelper();
    protected Activity mActivity;
    protected ISmartSettingView mView;
    public BaseRecyclerAdapter<SceneBean> adapter;

    public SmartSettingFragmentPresenter(SmartSettingFragment smartSettingFragment, ISmartSettingView mView) {
        // The activity is read once here, so the presenter must be built while the fragment is
        // attached; getActivity returns null otherwise.
        this.mActivity = smartSettingFragment.getActivity();
        this.mView = mView;
    }

    public void getSceneList(long homeId) {
        L.d("执行到这","homeId"+String.valueOf(homeId));
                TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId,new ITuyaResultCallback<List<SceneBean>>() {
                        @Override
                        public void onSuccess(List<SceneBean> result) {
                            L.d("执行到这","getSceneList---onSuccess: " + JSON.toJSONString(result));
                            mView.finishRefresh();
                            // An empty result shows the empty state and leaves the scenes held by
                            // mSceneSpHelper unchanged; finishRefresh runs first in both
                            // callbacks, so the refresh indicator stops whatever the outcome.
                            if(!result.isEmpty()){
                                mView.getSceneBeans(result);
                                mSceneSpHelper.putScene(result);
                            }else {
                                mView.emptyAction();
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            mView.finishRefresh();
                        }
                });
    }


    public void setAdapter(RecyclerView recyclerView, List<SceneBean> scenes, boolean isAutoPage) {
        // Replaces any previous adapter; each row binds one SceneBean and its listeners capture
        // that bean, so clicks act on the scene the row showed at bind time.
        adapter = new BaseRecyclerAdapter<SceneBean>(recyclerView,scenes, R.layout.recycler_smart_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, SceneBean item, boolean isScrolling) {
                RoundRectImageView iv = holder.getView(R.id.riv_scene_bg);
                TextView sceneRun = holder.getView(R.id.item_run);
                Switch sceneSwitch = holder.getView(R.id.sw_turn_onoff);
                TextView edit = holder.getView(R.id.item_edit);
                // Rounds the image's corners before Picasso loads the scene's background URL into
                // it.
                iv.setImageRound(20);
                Picasso.with(TuyaSdk.getApplication()).load(item.getBackground()).into(iv);
                holder.setText(R.id.tv_scene_name, item.getName());
                if(isAutoPage){
                    sceneRun.setVisibility(View.GONE);
                    sceneSwitch.setVisibility(View.VISIBLE);
                    // The old listener is cleared before setChecked, so restoring a recycled row's
                    // state does not fire enableScene or disableScene for the newly bound scene.
                    sceneSwitch.setOnCheckedChangeListener(null);
                    sceneSwitch.setChecked(item.isEnabled());
                    // Toggling calls the SDK at once, with no confirmation. The switch is
                    // rebound to the stored state if the call fails.
                    sceneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isChecked){
                                enableScene(item.getId());
                            }else {
                                disableScene(item.getId());
                            }
                        }
                    });
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, AutomationEditActivity.class);
                            intent.putExtra("sceneData", item);
                            // Automation edits use request code 3 and scene edits use 4, so the
                            // fragment receives them as distinct results.
                            mView.startForResult(intent, 3);
                        }
                    });
                }else {
                    sceneRun.setVisibility(View.VISIBLE);
                    sceneSwitch.setVisibility(View.GONE);
                    // Executor names of the scene's actions, collected at bind time; the list
                    // stays empty when getActions returns null.
                    List <String> strings = new ArrayList<>();
                    if (item.getActions() != null){
                        for(int j = 0,size=item.getActions().size();j<size;j++){
                            strings.add(item.getActions().get(j).getActionExecutor());
                        }
                    }
                    sceneRun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //动作中含设备下发时直接执行场景
                            if(strings.contains("dpIssue")){
                                // For example, a scene whose actions list is null gives an empty
                                // list and goes to the editor, while a scene with any dpIssue
                                // action, even among other actions, is executed directly.
                                executeScene(item.getId());
                            }else {
                                //否则进入场景编辑
                                Intent intent = new Intent(mActivity, SceneEditActivity.class);
                                intent.putExtra("sceneData", item);
                                mView.startForResult(intent, 4);
                            }

                        }
                    });
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //编辑场景
                            Intent intent = new Intent(mActivity, SceneEditActivity.class);
                            intent.putExtra("sceneData", item);
                            mView.startForResult(intent, 4);
                        }
                    });
                }

            }
        };

        // The adapter is set first, then a vertical LinearLayoutManager; RecyclerView lays out no
        // rows until it has both.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);


    }

    public void refreshAdapter() {
        // Rebinds every row from the current SceneBean list; it throws NullPointerException if
        // setAdapter has not run yet.
        adapter.notifyDataSetChanged();
    }

    public void executeScene(String sceneId) {
       // Triggers the scene through a new scene instance; both success and failure end in a toast
       // only, and the list is left unchanged.
       TuyaHomeSdk.newSceneInstance(sceneId).executeScene(new IResultCallback() {
           @Override
           public void onSuccess() {
               ToastUtil.showToast(mActivity, R.string.execute_success);
           }

           @Override
           public void onError(String errorCode, String errorMessage) {
               ToastUtil.showToast(mActivity, errorMessage);
           }
       });
    }


    void enableScene(String id) {
        // The id is used both to build the scene instance and as the argument to enableScene. On
        // failure the list is rebound, which resets each switch from item.isEnabled().
        TuyaHomeSdk.newSceneInstance(id).enableScene(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mActivity, R.string.turn_on_auto);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
                adapter.notifyDataSetChanged();
            }
        });
    }

    void disableScene(String id) {
        // Mirror of enableScene for switching an automation off, with the same rebind on failure.
        TuyaHomeSdk.newSceneInstance(id).disableScene(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast(mActivity, R.string.turn_off_auto);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.showToast(mActivity, errorMessage);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
