/*
 * Lets the user pick intercom mode 1 or 2 for one device, stored in preferences under devId +
 * "speakway" with a default of 1. onCreate shows the check mark for the saved mode. chooseOne and
 * chooseTwo only record the pick and move the mark. goBack saves the pick and sets result 1 only
 * when it differs from the saved mode.
 */
package com.minetra.smarthome.android.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;

/**
 * 对讲方式设置Activity
 */
public class IntercomModeActivity extends MyBaseActivity {

    @BindView(R.id.tv_one_mode)
    public TextView mOneMode;
    @BindView(R.id.iv_one_mode_select)
    public ImageView mOneModeSelect;
    @BindView(R.id.tv_two_mode)
    public TextView mTwoMode;
    @BindView(R.id.iv_two_mode_select)
    public ImageView mTwoModeSelect;
    /**
     * Mode saved when the screen opened, compared against the pick in goBack.
     */
    public int speakWay;
    public int chooseSpeakWay = -1;
    public String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercom_mode);
        devId = getIntent().getStringExtra("devId");
        speakWay = PreferencesUtil.getInt(devId + "speakway", 1);
        // A saved value other than 1 or 2 leaves both marks as the layout defines them.
        if (speakWay == 1) {
            mOneModeSelect.setVisibility(View.VISIBLE);
            mTwoModeSelect.setVisibility(View.GONE);
        } else if (speakWay == 2) {
            mOneModeSelect.setVisibility(View.GONE);
            mTwoModeSelect.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // -1 means no mode was chosen on this screen
        if (chooseSpeakWay != -1 && chooseSpeakWay != speakWay) {
            PreferencesUtil.set(devId + "speakway", chooseSpeakWay);
            setResult(1);
        }
        onBackPressed();
    }

    @OnClick(R.id.rl_one_mode)
    public void chooseOne() {
        chooseSpeakWay = 1;
        mOneModeSelect.setVisibility(View.VISIBLE);
        mTwoModeSelect.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_two_mode)
    public void chooseTwo() {
        // Nothing is saved until goBack runs.
        chooseSpeakWay = 2;
        mOneModeSelect.setVisibility(View.GONE);
        mTwoModeSelect.setVisibility(View.VISIBLE);
    }
}
