/*
 * Runs the fan remote's learning screen. onCreate builds an InfraredDevStudyPresenter with this
 * activity as both context and view, renders the long-press tip and starts the switch background
 * spinning. Long presses on the power, swing, speed and mode controls, and a plain click on
 * timing, each pass a fixed key string to studyButton. The presenter drives the screen back
 * through setTitle, setCountdown, showTip and hideTip. The presenter is created in onCreate and
 * released in onDestroy, so every handler that forwards to it depends on onCreate having run.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.InfraredDevStudyPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevStudyView;

/**
 * 风扇的红外遥控学习界面
 */
public class InfraredFanDevStudyActivity extends DarkBaseActivity implements IInfraredDevStudyView {
    /**
     * Assigned in onCreate; goMore and all the studyButton handlers dereference it.
     */
    public InfraredDevStudyPresenter mInfraredFanDevStudyPresenter;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_fan_switch_bg)
    public ImageView mSwitchBg;
    @BindView(R.id.tv_study_long_press_tip)
    public TextView mStudyTip;
    @BindView(R.id.rl_long_press_show_tip)
    public RelativeLayout mLongPressShowTip;
    @BindView(R.id.tv_study_tip_timer)
    public TextView tvStudyTipTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_study);
        // The activity is passed twice, once as the context and once as the IInfraredDevStudyView
        // the presenter calls back.
        mInfraredFanDevStudyPresenter=new InfraredDevStudyPresenter(this,this);
        // mStudyTip is read right after setContentView, so the view fields must already be filled
        // by the binding at this point.
        String studyTip=getString(R.string.study_long_press_tip);
        // Html.fromHtml renders any markup in the string resource instead of showing it as literal
        // tags.
        mStudyTip.setText(Html.fromHtml(studyTip));
        setAnimation();
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setCountdown(int surplusSecond) {
        // For 5 seconds left, the text is the timer label, "(", the surplus label, "5", the
        // seconds label and a full-width closing bracket, and it is then rendered as HTML.
        String timer=getString(R.string.study_tip_timer_txt)+"("+getString(R.string.surplus)+surplusSecond+getString(R.string.miao)+"）";
        tvStudyTipTimer.setText(Html.fromHtml(timer));
    }

    @Override
    public void showTip() {
        mLongPressShowTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        mLongPressShowTip.setVisibility(View.GONE);
    }

    //设置动画
    public void setAnimation(){
        Animation rotation = AnimationUtils.loadAnimation(InfraredFanDevStudyActivity.this, R.anim.uniform_rotation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant over each run, replacing the
        // eased timing that would otherwise apply.
        rotation.setInterpolator(linearInterpolator);
        mSwitchBg.startAnimation(rotation);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore(){
        mInfraredFanDevStudyPresenter.addNormalRemote();
    }

    @OnClick(R.id.tv_fan_more)
    public void setFanMore(){

    }

    @OnLongClick(R.id.iv_fan_switch)
    public boolean setSwitch(){
        mInfraredFanDevStudyPresenter.studyButton("power");
        // Returning true consumes the long press, so the view does not also deliver a click.
        return true;
    }

    @OnLongClick(R.id.tv_swing_wind)
    public boolean setSwingWind(){
        mInfraredFanDevStudyPresenter.studyButton("swing");
        return true;
    }

    @OnLongClick(R.id.tv_fan_speed)
    public boolean setFanSpeed(){
        mInfraredFanDevStudyPresenter.studyButton("fan_speed");
        return true;
    }

    @OnLongClick(R.id.tv_fan_mode)
    public boolean setFanMode(){
        mInfraredFanDevStudyPresenter.studyButton("swing_mode");
        return true;
    }

    @OnClick(R.id.tv_fan_timing)
    public void setFanTiming(){
        // Unlike the other learnable keys, this one starts learning on a plain click, which the
        // binding wraps in a debouncing listener.
        mInfraredFanDevStudyPresenter.studyButton("timing");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the destroy event to the presenter after the activity's own teardown has run.
        mInfraredFanDevStudyPresenter.onDestroy();
    }

}
