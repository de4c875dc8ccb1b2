/*
 * Controls an added infrared fan. Button clicks send fixed key names through
 * InfraredDevControlPresenter.clickToSend, while negative lons and more go to their own presenter
 * methods. onCreate sets the layout, creates the presenter with this activity as both arguments,
 * starts the switch animation and disables the negative lons button. The more button calls
 * removeDevice on the presenter, whereas in InfraredDeviceActivity it opens device info.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.bean.RemotesRulesBean;
import com.minetra.smarthome.android.infrared.presenter.InfraredDevControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevControlView;

import java.util.List;

public class InfraredFanDevControlActivity extends DarkBaseActivity implements IInfraredDevControlView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_negative_lons)
    public TextView mNegativeLons;
    @BindView(R.id.iv_fan_switch_bg)
    public ImageView mSwitchBg;

    /**
     * Created in onCreate. Every click handler below uses it.
     */
    public InfraredDevControlPresenter mInfraredFanDevControlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_control);
        mInfraredFanDevControlPresenter = new InfraredDevControlPresenter(this, this);
        setAnimation();
        // Starts with negative lons disabled. A disabled Android view does not fire its click
        // listener, so setNegativeLons() cannot run until setNegativeLons(true) is called.
        setNegativeLons(false);
    }

    @Override
    public void setTitle(String name) {
        mTitle.setText(name);
    }

    @Override
    public void checkButton(List<RemotesRulesBean> list) {

    }


    @Override
    public void setLayout(String from_mobile_layout) {

    }

    /**
     * This overload only toggles whether the button is enabled. The no-argument overload below is
     * the click handler.
     */
    public void setNegativeLons(boolean mf) {
        mNegativeLons.setEnabled(mf);
    }

    /**
     * The LinearInterpolator replaces the loaded animation's easing, so the background spins at a
     * constant speed.
     */
    public void setAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.uniform_rotation);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotation.setInterpolator(interpolator);
        mSwitchBg.startAnimation(rotation);
    }


    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        // Despite its name, the more button here asks the presenter to remove the device.
        mInfraredFanDevControlPresenter.removeDevice();
    }

    @OnClick(R.id.iv_fan_switch)
    public void setSwitch() {
        // These key strings match those in InfraredFanDevAddTryControlActivity. The presenter
        // turns each one into a send.
        mInfraredFanDevControlPresenter.clickToSend("power");
    }

    @OnClick(R.id.tv_swing_wind)
    public void setSwingWind() {
        mInfraredFanDevControlPresenter.clickToSend("swing");
    }

    @OnClick(R.id.tv_fan_speed)
    public void setFanSpeed() {
        mInfraredFanDevControlPresenter.clickToSend("fan_speed");
    }


    @OnClick(R.id.tv_fan_mode)
    public void setFanMode() {
        // The mode button sends swing_mode, which is distinct from swing.
        mInfraredFanDevControlPresenter.clickToSend("swing_mode");
    }


    @OnClick(R.id.tv_fan_timing)
    public void setFanTiming() {
        mInfraredFanDevControlPresenter.clickToSend("timing");
    }


    @OnClick(R.id.tv_negative_lons)
    public void setNegativeLons() {
        // Reachable only while mNegativeLons is enabled, since it is the click handler of that
        // view.
        mInfraredFanDevControlPresenter.setNegativeLons();
    }

    @OnClick(R.id.tv_fan_more)
    public void setFanMore() {
        mInfraredFanDevControlPresenter.setFanMore();
    }


}
