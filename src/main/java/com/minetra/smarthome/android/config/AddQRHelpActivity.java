/*
 * Shows the QR add help layout; both the back icon and the tv_sure_dev_statue view close it.
 */
package com.minetra.smarthome.android.config;

import android.os.Bundle;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;

public class AddQRHelpActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qr_help);


    }

    /**
     * One method serves both ids and defers to onBackPressed.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure_dev_statue})
    public void goBack() {
        onBackPressed();
    }


}
