/*
 * Entry screen for choosing an automation trigger condition. onCreate reads the temperature-unit
 * preference and asks the presenter for the condition list. The presenter later calls setAdapter
 * to fill the RecyclerView. The timing and device buttons open sub-screens for a result under
 * request codes 6 and 7. Whichever sub-screen returns a condition, onActivityResult repackages it
 * as result code 2 for the caller and closes.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.smart.presenter.ChooseTermPresenter;

public class ChooseTermActivity extends MyBaseActivity implements IChooseTermView {

    @BindView(R.id.rv_term_list)
    public RecyclerView mTermView;
    public ChooseTermPresenter mChooseTermPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_term);
        mChooseTermPresenter = new ChooseTermPresenter(this,this);
        // The list is built for the non-Celsius unit whenever the stored unit is anything other
        // than "℃".
        String tempunit=PreferencesUtil.getString("TempUnit");
        mChooseTermPresenter.getTermList(!tempunit.equals("℃"));
    }

    @Override
    public void setAdapter() {
        mChooseTermPresenter.setRecyclerViewAdapter(mTermView);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_timing)
    public void goEditTiming(){
        Intent intent = new Intent(this, TimingActivity.class);
        // Request code 6 ties the timing result to the shared branch in onActivityResult.
        ActivityUtils.startActivityForResult(this,intent,6,0,false);
    }

    @OnClick(R.id.tv_device)
    public void goDeviceList() {
        Intent intent = new Intent(this, DeviceListAcitivity.class);
        // The request code is also sent as the "reqCode" extra, so the device list can tell which
        // screen launched it.
        intent.putExtra("reqCode",7);
        ActivityUtils.startActivityForResult(this,intent,7,0,false);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        // Codes 0 to 7 are all handled alike; any other code is ignored and the screen stays open.
        switch (requestCode){
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
            case 6:
            case 7:
                // The condition travels as a Serializable extra and is put back unchanged; it is
                // null if the sub-screen did not set it.
                SceneCondition mCondition = (SceneCondition)data.getSerializableExtra("mCondition");
                Intent intent = new Intent(this, AutomationEditActivity.class);
                String devType = data.getStringExtra("devType");
                intent.putExtra("mCondition",mCondition);
                intent.putExtra("devType",devType);
                // Result code 2 is what the calling screen receives; the intent's
                // AutomationEditActivity target is only a carrier for the extras.
                setResult(2,intent);
                // Logs the returned condition as JSON under the AutomationEditActivity tag.
                L.d("AutomationEditActivity", JSON.toJSONString(mCondition));
                goBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("ChooseTermActivity","ChooseTermActivity已销毁");
    }
}
