/*
 * Intro screen before custom learning. onCreate reads the device id, both tokens and the country
 * and state codes from the starting intent. goNext passes all five on, under the same keys, to
 * CustomizeStudyStatueActivity.
 */
package com.minetra.smarthome.android.infrared;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;

public class CustomizeStudyTipActivity extends DarkBaseActivity {

    /**
     * The empty defaults last only until onCreate: getStringExtra returns null for a missing key,
     * so these fields may hold null afterwards.
     */
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";

    public String country_code = "";
    public String state_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_study);
        devId = getIntent().getStringExtra("devId");
        access_token = getIntent().getStringExtra("access_token");
        refresh_token = getIntent().getStringExtra("refresh_token");
        state_code = getIntent().getStringExtra("state_code");
        country_code = getIntent().getStringExtra("country_code");
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_customize_next)
    public void goNext() {
        // Copies the five values as they stand, null included, into the intent for the
        // learning-status screen.
        Intent intent = new Intent(this,CustomizeStudyStatueActivity.class);
        intent.putExtra("devId",devId);
        intent.putExtra("access_token",access_token);
        intent.putExtra("refresh_token",refresh_token);
        intent.putExtra("country_code",country_code);
        intent.putExtra("state_code",state_code);
        // Started through ActivityUtils with the arguments 0 and false as given.
        ActivityUtils.startActivity(this, intent, 0, false);
    }

    @OnClick(R.id.tv_more)
    public void goEdit() {
    }
}
