/*
 * Everything is wired in onCreate. The title and help-link text are set, tv_more opens the help
 * screen with addMode 2, and bt_next calls goNext, which starts ECActivity in AP_MODE with addType
 * 0. iv_back goes back through its @OnClick binding.
 */
package com.minetra.smarthome.android.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;

/**
 * Asks the user to put the device into hotspot (AP) mode, then goes on to the Wi-Fi screen in AP
 * mode and closes itself. tv_more opens the AP help.
 */
public class AddDeviceAPTipActivity extends MyBaseActivity {

    @BindView(R.id.tv_more)
    public TextView mMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_ap_tip);

        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.add_device_ap_tip_title);
        mMore.setText(R.string.add_device_help);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDeviceAPTipActivity.this, AddDeviceHelpActivity.class);
                // 2 asks for the AP help; AddDeviceTipActivity passes 1 for its own help.
                intent.putExtra("addMode", 2);
                ActivityUtils.startActivity(AddDeviceAPTipActivity.this, intent, 0, false);
            }
        });
        findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    public void goNext() {
        Intent intent = new Intent(this, ECActivity.class);
        // Fixed at 0, so ECActivity sends the user on to ECBindActivity, not the camera QR code it
        // uses for addType 1.
        intent.putExtra("addType", 0);
        // Makes ECBindActivity wait until the phone is on the device's hotspot before pairing.
        intent.putExtra(ECActivity.CONFIG_MODE, ECActivity.AP_MODE);
        ActivityUtils.startActivity(this, intent, 0, true);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }
}
