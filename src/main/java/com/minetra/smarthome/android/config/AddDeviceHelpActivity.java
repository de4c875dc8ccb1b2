/*
 * Shows device-adding help, choosing the layout from the "addMode" extra: 1 selects the general
 * help layout and 2 the AP help layout.
 */
package com.minetra.smarthome.android.config;

import android.os.Bundle;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;

public class AddDeviceHelpActivity extends MyBaseActivity {
    private int config_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config_mode = getIntent().getIntExtra("addMode", -1);
        // Any other value, including the -1 default for a missing extra, sets no content view.
        if (config_mode == 1) {
            setContentView(R.layout.activity_add_device_help);
        } else if (config_mode == 2) {
            setContentView(R.layout.activity_add_device_ap_help);
        }
    }

    /**
     * The back arrow and the confirm button both just return to the previous screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_sure_dev_statue})
    public void goBack() {
        onBackPressed();
    }

}
