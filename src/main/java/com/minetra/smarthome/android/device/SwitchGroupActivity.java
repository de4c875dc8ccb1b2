/*
 * Screen for a switch group: it shows the group title and two images that reflect the on/off
 * state, and passes each tap to SwitchGroupPresenter. The presenter is built with this activity as
 * its ISwitchGroupView and reports state back through showOpenView and showCloseView. Results from
 * the group details page either rename the title or close this screen, and onDestroy releases the
 * presenter.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.device.common.SwitchGroupPresenter;

/**
 * @Description 开关设备
 */
public class SwitchGroupActivity extends MyBaseActivity implements ISwitchGroupView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    /**
     * Not bound by annotation: both images are looked up in onCreate after setContentView, so they
     * are null before it.
     */
    public ImageView mGroupSwitch;
    public ImageView getGroupSwitchOnOff;
    private SwitchGroupPresenter mSwitchGroupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_group);
        mGroupSwitch = (ImageView) findViewById(R.id.iv_group_switch);
        getGroupSwitchOnOff = (ImageView) findViewById(R.id.iv_group_switch_onoff);
        // The title comes from the presenter, so it must exist before initTitle runs.
        mSwitchGroupPresenter = new SwitchGroupPresenter(this, this);
        initTitle();
    }

    private void initTitle() {
        mTitle.setText(mSwitchGroupPresenter.getTitle());
    }

    public void updateTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void showOpenView() {
        // Both images change together, so the switch and power icons always show the same state.
        mGroupSwitch.setImageResource(R.mipmap.img_switch_open);
        getGroupSwitchOnOff.setImageResource(R.mipmap.img_power_open);
    }

    @Override
    public void showCloseView() {
        mGroupSwitch.setImageResource(R.mipmap.img_switch_close);
        getGroupSwitchOnOff.setImageResource(R.mipmap.img_power_close);
    }

    @OnClick(R.id.iv_group_switch)
    public  void onClickSwitch() {
        // This image and the on/off image trigger the same presenter toggle.
        mSwitchGroupPresenter.onClickSwitch();
    }

    @OnClick(R.id.iv_group_switch_onoff)
    public void onClickSwitchOnOff() {
        mSwitchGroupPresenter.onClickSwitch();
    }

    @OnClick(R.id.iv_group_switch_settime)
    public  void onClickSwitchSettime() {
        mSwitchGroupPresenter.onClickSwitchSettime();
    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.tv_more)
    @Override
    public void goMore() {
        mSwitchGroupPresenter.goGroupDetailsActivity();
    }

    // A result code of 1 from the details page closes this page as well; 2 brings the group's new name
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            // A result of 2 must come with data holding groupName.
            mSwitchGroupPresenter.setTitle(data.getStringExtra("groupName"));
            initTitle();
        }
        if (resultCode != 1) {
            return;
        }
        // Only request code 1 is handled; a result of 1 with any other request code is ignored.
        switch (requestCode) {
            case 1:
                goBack();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the superclass teardown.
        mSwitchGroupPresenter.onClear();
    }

}
