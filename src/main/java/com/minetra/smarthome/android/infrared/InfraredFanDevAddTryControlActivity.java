/*
 * Lets the user try candidate fan remotes while adding a device. The fan buttons send fixed key
 * names through InfraredDevAddTryControlPresenter.clickToSend, while negative lons and more go to
 * their own presenter methods. tv_can_use calls addNormalRemote and tv_next calls plusTryControl.
 * The presenter reports back through setTitle and setNextText. A rotation on the switch background
 * starts once in onCreate.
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
import com.minetra.smarthome.android.infrared.presenter.InfraredDevAddTryControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevAddTryControlView;

public class InfraredFanDevAddTryControlActivity extends DarkBaseActivity implements IInfraredDevAddTryControlView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_fan_switch_bg)
    public ImageView mSwitchBg;

    @BindView(R.id.tv_next)
    public TextView mNext;


    /**
     * Created in onCreate with this activity as both arguments, and every click handler below
     * relies on it.
     */
    public InfraredDevAddTryControlPresenter mInfraredFanDevAddTryControlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_try_control);
        mInfraredFanDevAddTryControlPresenter = new InfraredDevAddTryControlPresenter(this, this);
        // Runs after setContentView because it needs mSwitchBg from the layout.
        setAnimation();
    }

    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void setTitle(String name) {
        mTitle.setText(name);
    }

    /**
     * Loads the rotation from resources and swaps in a LinearInterpolator, so the spin keeps a
     * constant speed with no easing at each cycle.
     */
    public void setAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.uniform_rotation);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotation.setInterpolator(interpolator);
        mSwitchBg.startAnimation(rotation);
    }

    @OnClick(R.id.tv_can_use)
    public void addDev() {
        // Asks the presenter to add the remote currently being tried.
        mInfraredFanDevAddTryControlPresenter.addNormalRemote();
    }


    @OnClick(R.id.tv_next)
    public void tryNext() {
        // The presenter moves to the next candidate and is expected to report the new position
        // through setNextText.
        mInfraredFanDevAddTryControlPresenter.plusTryControl();
    }

    @Override
    public void setNextText(int currentNo, int totalNo) {
        // Example: currentNo 2 and totalNo 5 show the try_control_next text followed by (2/5).
        // Both numbers come straight from the presenter and are not range-checked.
        mNext.setText(getText(R.string.try_control_next) + "(" + currentNo + "/" + totalNo + ")");
    }

    @OnClick(R.id.iv_fan_switch)
    public void setSwitch() {
        // These key strings are what the presenter sends. InfraredFanDevControlActivity uses the
        // same set, so a change here should be made in both.
        mInfraredFanDevAddTryControlPresenter.clickToSend("power");
    }

    @OnClick(R.id.tv_swing_wind)
    public void setSwingWind() {
        mInfraredFanDevAddTryControlPresenter.clickToSend("swing");
    }

    @OnClick(R.id.tv_fan_speed)
    public void setFanSpeed() {
        mInfraredFanDevAddTryControlPresenter.clickToSend("fan_speed");
    }


    @OnClick(R.id.tv_fan_mode)
    public void setFanMode() {
        // The mode button sends swing_mode, which is a key distinct from the swing button's swing.
        mInfraredFanDevAddTryControlPresenter.clickToSend("swing_mode");
    }


    @OnClick(R.id.tv_fan_timing)
    public void setFanTiming() {
        mInfraredFanDevAddTryControlPresenter.clickToSend("timing");
    }


    @OnClick(R.id.tv_negative_lons)
    public void setNegativeLons() {
        // Unlike the other fan buttons, this one and the more button call dedicated presenter
        // methods with no key string.
        mInfraredFanDevAddTryControlPresenter.setNegativeLons();
    }

    @OnClick(R.id.tv_fan_more)
    public void setFanMore() {
        mInfraredFanDevAddTryControlPresenter.setFanMore();
    }
}
