/*
 * Shows a list of scenes for the user to pick one and returns the pick as a scene task. The
 * reqCode extra decides whether the list holds scenes to execute or automations to trigger. A
 * TriggerAutomationPresenter is created with this activity as both context and ISceneListView.
 * Through that interface, getSceneBeans delivers the scenes and getTask records the chosen one.
 * goNext will not continue until a scene is chosen, then returns the scene and a SceneTask built
 * from it with result code 1.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.smart.presenter.TriggerAutomationPresenter;

import java.util.ArrayList;
import java.util.List;

public class TriggerAutomationActivity extends MyBaseActivity implements ISceneListView{

    private TriggerAutomationPresenter mTriggerAutomationPresenter;
    @BindView(R.id.rv_scene_action_list)
    public RecyclerView mSAListView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.ll_no_automation)
    public LinearLayout noData;
    @BindView(R.id.no_data_tip)
    public TextView noDataTip;
    private List<SceneBean> sceneBeanList = new ArrayList<>();
    private SceneBean sceneBean = null;
    private int reqCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_run_auotomation);
        // A missing extra defaults to 0, the scene-execution mode; values other than 0 and 1 leave
        // the title and hint as the layout sets them.
        reqCode = getIntent().getIntExtra("reqCode",0);
        if (reqCode == 0){
            mTitle.setText(getString(R.string.select_exe_scene));
            noDataTip.setText(getString(R.string.no_scene));
        }else if (reqCode == 1){
            mTitle.setText(getString(R.string.select_trigger_auto));
            noDataTip.setText(getString(R.string.no_auto));
        }
        mTriggerAutomationPresenter =  new TriggerAutomationPresenter(this,this);
    }


    @Override
    public void getSceneBeans(List<SceneBean> sceneBeans) {
        // An empty list returns before the adapter is set, so the no-data view stays shown.
        if (sceneBeans.isEmpty()){
            return;
        }
        // Mode 0 keeps scenes whose getConditions() is null and mode 1 keeps those where it is
        // non-null. For example, of three scenes where one has conditions, mode 0 lists two and
        // mode 1 lists one. Matches are appended to sceneBeanList, which is not cleared between
        // calls.
        if (reqCode == 0){
            for (int i = 0; i < sceneBeans.size(); i++) {
                if (sceneBeans.get(i).getConditions() == null  ){
                    sceneBeanList.add(sceneBeans.get(i));
                }
            }
        }else if (reqCode == 1){
            for (int i = 0; i < sceneBeans.size(); i++) {
                if (sceneBeans.get(i).getConditions() != null){
                    sceneBeanList.add(sceneBeans.get(i));
                }
            }
        }
        if (!sceneBeanList.isEmpty()){
            noData.setVisibility(View.GONE);
        }
        mTriggerAutomationPresenter.setAdapter(mSAListView, sceneBeanList);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        this.onBackPressed();
    }


    @Override
    public SceneBean getTask(SceneBean sceneBean) {
        this.sceneBean = sceneBean;
        return this.sceneBean;
    }

    @OnClick(R.id.tv_more)
    public void goNext(){

        if  (sceneBean == null && reqCode == 0){
            ToastUtil.showToast(TriggerAutomationActivity.this,getString(R.string.to_select_exe_scene));
            return;
        }
        if (sceneBean == null && reqCode == 1){
            ToastUtil.showToast(TriggerAutomationActivity.this,getString(R.string.to_select_trigger_auto));
            return;
        }
        SceneTask task =  SceneTask.createSceneTask(sceneBean);
        Intent intent = new Intent(this,ChooseActionActivity.class);
        intent.putExtra("sceneBean",sceneBean);
        intent.putExtra("task",task);
        L.d("创建场景数据",JSON.toJSONString(task));
        setResult(1,intent);
        goBack();
    }
}
