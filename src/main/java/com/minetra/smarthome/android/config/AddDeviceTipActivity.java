package com.minetra.smarthome.android.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;

/**
 * Asks the user to put the device into pairing mode. addType 1 (camera, doorbell) goes on to the
 * Wi-Fi screen and then the QR code; any other type to the Wi-Fi screen and EZ pairing, or through
 * tv_more to the AP tip. The screen closes itself when it goes on, so that the last pairing screen
 * sits right above AddDeviceTypeActivity.
 */
public class AddDeviceTipActivity extends MyBaseActivity {

    private int addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_tip);

        addType = getIntent().getIntExtra("addType", 0);

        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.add_device_tip_title);
        TextView tip = findViewById(R.id.tv_add_device_tip);
        if (addType == 1) {
            tip.setText(R.string.add_camera_tip);
            // Cameras pair by QR code only, so there is no AP mode to switch to.
            setViewGone(findViewById(R.id.tv_more));
        } else {
            tip.setText(R.string.add_device_ez_tip);
        }

        findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDeviceTipActivity.this, AddDeviceHelpActivity.class);
                intent.putExtra("addMode", 1);
                ActivityUtils.startActivity(AddDeviceTipActivity.this, intent, 0, false);
            }
        });
    }

    /**
     * The device blinks as asked: enter the Wi-Fi, in EZ mode (or for the QR code).
     */
    public void goNext() {
        Intent intent = new Intent(this, ECActivity.class);
        intent.putExtra("addType", addType);
        intent.putExtra(ECActivity.CONFIG_MODE, ECActivity.EC_MODE);
        ActivityUtils.startActivity(this, intent, 0, true);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goApMode() {
        Intent intent = new Intent(this, AddDeviceAPTipActivity.class);
        ActivityUtils.startActivity(this, intent, 0, true);
    }
}
