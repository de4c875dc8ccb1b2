/*
 * Offers the kinds of action an automation or scene can run and returns the one picked to its
 * caller. Each option opens its own screen with request codes 0 to 4, and whatever comes back is
 * passed on with the same "task", "sceneBean" and "devType" extras under result code 2 before this
 * screen goes back. The caller's "reqCode" extra changes the offer: 2 hides running a scene and
 * sending a reminder.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;

/**
 * 自动化选择任务类型
 */
public class ChooseActionActivity extends MyBaseActivity {

    @BindView(R.id.tv_run_scence)
    public TextView mRunScence;
    @BindView(R.id.tv_send_remind)
    public TextView mSendRemind;

    /**
     * The caller's request code, or 0 when the extra is absent; AutomationEditActivity sends 3.
     */
    public int receiveCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_action);
        receiveCode = getIntent().getIntExtra("reqCode",0);
        if (receiveCode == 2) {
            mRunScence.setVisibility(View.GONE);
            mSendRemind.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    //运行场景
    @OnClick(R.id.tv_run_scence)
    public void goChooseRunScence() {
        Intent intent = new Intent(this, TriggerAutomationActivity.class);
        // Run-scene and trigger-automation open the same screen, which tells them apart by the
        // reqCode extra, 0 or 1.
        intent.putExtra("reqCode", 0);
        ActivityUtils.startActivityForResult(this, intent, 0, 0, false);
    }

    //触发自动化
    @OnClick(R.id.tv_trigger_automation)
    public void goChooseTriggerAutomation() {
        Intent intent = new Intent(this, TriggerAutomationActivity.class);
        intent.putExtra("reqCode", 1);
        ActivityUtils.startActivityForResult(this, intent, 1, 0, false);
    }

    //发送通知
    @OnClick(R.id.tv_send_remind)
    public void goChooseSendRemind() {
        ActivityUtils.startActivityForResult(this, new Intent(this, SendRemindActivity.class), 2, 0, false);
    }

    //定时
    @OnClick(R.id.tv_timing)
    public void goEditDelayTime() {
        ActivityUtils.startActivityForResult(this, new Intent(this, SetDelayTimeActivity.class), 3, 0, false);
    }

    //控制设备
    @OnClick(R.id.tv_device)
    public void goDeviceList() {
        Intent intent = new Intent(this, DeviceListAcitivity.class);
        intent.putExtra("reqCode", 4);
        ActivityUtils.startActivityForResult(this, intent, 4, 0, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data leaves this screen open, so another option can be picked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0: //运行场景
            case 1: //触发自动化
            case 2: //发送通知
            case 3: //编辑延时
            case 4://控制设备
                // All five request codes share this path, and any of the three extras that is
                // missing is passed on as null.
                SceneTask task = (SceneTask) data.getSerializableExtra("task");
                SceneBean sceneBean = (SceneBean) data.getSerializableExtra("sceneBean");
                String devType = data.getStringExtra("devType");
                Intent intent = new Intent();
                // The class set on the result intent follows the caller's reqCode: 2 names
                // SceneEditActivity, and any other value names AutomationEditActivity.
                if(receiveCode == 2){
                    intent.setClass(this,SceneEditActivity.class);
                }else{
                    intent.setClass(this, AutomationEditActivity.class);
                }
                intent.putExtra("task", task);
                intent.putExtra("sceneBean", sceneBean);
                intent.putExtra("devType",devType);
                setResult(2,intent);
                L.d("执行到这","ChooseActionActivity----task==" + JSON.toJSONString(task));
                L.d("执行到这","ChooseActionActivity----sceneBean==" + JSON.toJSONString(sceneBean));
                L.d("执行到这","ChooseActionActivity----devType==" + devType);
                // goBack comes after setResult, so the caller receives this intent when the screen
                // closes.
                goBack();
                break;
        }
    }

}
