/*
 * A screen for one switch device, acting as the view that SwitchPresenter drives. onCreate binds
 * the views, hides the countdown text, then creates the presenter and sets the title from it.
 * Button clicks go to the presenter, which calls back the ISwitchView methods to swap the on/off
 * and countdown icons, show or hide the offline cover, and start or stop a countdown. The single
 * running countdown lives in timer: showChronometer replaces it, timerCancel stops it, and
 * onDestroy cancels it, then unbinds the views and destroys the presenter.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.utils.CountDownTimer;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.common.SwitchPresenter;

public class SwitchActivity extends BaseActivity implements ISwitchView {
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_switch)
    public ImageView mSwitchButton;
    @BindView(R.id.iv_switch_onoff)
    public ImageView getmSwitchOnOff;
    /**
     * Not bound by ButterKnife. onCreate looks this view and mTimer up itself right after bind.
     */
    public ImageView getmSwitchCountDown;
    @BindView(R.id.iv_switch_settime)
    public ImageView getmSwitchSetTime;
    @BindView(R.id.v_off_line)
    public View mOffLineView;
    @BindView(R.id.network_tip)
    public TextView mOffLineTip;
    @BindView(R.id.ll_ele_space)
    public LinearLayout mEleSpace;
    public TextView mTimer;

    public final static String INTENT_DEVID = "intent_devid";
    private Unbinder mBind;
    private SwitchPresenter mPresenter;
    private CountDownTimer timer;
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        mBind = ButterKnife.bind(this);
        getmSwitchCountDown = findViewById(R.id.iv_switch_countdown);
        mTimer = findViewById(R.id.ch_switch_countdown);

        //默认隐藏倒计时时间
        setViewGone(mTimer);

        // Order matters: initTitle reads from mPresenter, so it has to run after initPresenter.
        initView();
        initPresenter();
        initTitle();
    }

    private void initView() {
        showCloseView();

        // Returning true consumes every touch on the offline cover, so controls beneath it get
        // nothing while it is shown.
        mOffLineView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void setEleSpaceShow(boolean isShow) {
        if (isShow) {
            mEleSpace.setVisibility(View.VISIBLE);
        } else {
            mEleSpace.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        mTitle.setText(mPresenter.getTitle());
    }

    private void initPresenter() {
        mPresenter = new SwitchPresenter(this, this);
    }

    @Override
    public void updateTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void showOpenView() {
        mSwitchButton.setImageResource(R.mipmap.img_switch_open);
        getmSwitchOnOff.setImageResource(R.mipmap.img_power_open);
    }

    @Override
    public void showCloseView() {
        mSwitchButton.setImageResource(R.mipmap.img_switch_close);
        getmSwitchOnOff.setImageResource(R.mipmap.img_power_close);
    }

    @Override
    public void showCountDownView() {
        getmSwitchCountDown.setImageResource(R.mipmap.img_countdown_open);
    }

    @Override
    public void hideCountDownView() {
        getmSwitchCountDown.setImageResource(R.mipmap.img_countdown_close);
    }

    @Override
    public void showErrorTip() {
        ToastUtil.showToast(this, R.string.operation_failure);
    }

    //移除设备是删除Activity
    @Override
    public void showRemoveTip() {
        finish();
    }

    @Override
    public void changeNetworkErrorTip(boolean isOnline) {
        // unbind sets mOffLineView to null, so a presenter callback after teardown returns here
        // without touching views.
        if (mOffLineView == null) return;
        if (isOnline) {
            setViewGone(mOffLineView);
        } else {
            setViewVisible(mOffLineView);
            mOffLineTip.setText(getString(R.string.device_network_error));
        }
    }

    @Override
    public void statusChangedTip(boolean isOnline) {
        if (isOnline) {
            setViewGone(mOffLineView);
        } else {
            setViewVisible(mOffLineView);
            mOffLineTip.setText(getString(R.string.device_offLine));
        }
    }

    @Override
    public void devInfoUpdateView() {
        initTitle();
    }

    @Override
    public void showChronometer(long time) {

        // The duration comes in seconds and is converted to milliseconds with one tick per second.
        // For example, 90 gives a 90000 ms countdown that updates mTimer about 90 times.
        timer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long present) {
                L.d("执行到这", "倒计时时间:" + String.valueOf(present));
                mTimer.setText(DateUtils.formatTime(present));
            }

            @Override
            public void onFinish() {
                // A countdown that ends on its own passes true, so the text is hidden and the icon
                // reset.
                timerCancel(true);
            }
        };
        timerStart();
    }


    @Override
    public void timerCancel(boolean isPositive) {
        if (timer != null) {
            L.d("执行到这", "timerCancel");
            timer.cancel();
            timer = null;
            if (isPositive) {
                mTimer.setVisibility(View.GONE);
                getmSwitchCountDown.setImageResource(R.mipmap.img_countdown_close);
            }
        }

    }

    public boolean isFirst = true;

    /**
     * Returns true at most once until setFirst(true) re-arms the flag, and only while no timer is
     * held. A call made while a timer runs returns false without using up the flag.
     */
    @Override
    public boolean getIsFirst() {
        //类变量确保在未退出页面前只执行一次
        if (isFirst) {
            if (timer == null) {
                isFirst = false;
                return true;
            } else return false;
        } else return false;
    }

    @Override
    public void setFirst(boolean isFirst) {
        if (this.isFirst != isFirst)
            this.isFirst = isFirst;
    }

    /**
     * Needs timer to be assigned already; showChronometer calls it right after creating the timer.
     */
    public void timerStart() {
        mTimer.setVisibility(View.VISIBLE);
        getmSwitchCountDown.setImageResource(R.mipmap.img_countdown_open);
        timer.start();
    }


    @OnClick(R.id.iv_switch)
    public void onClickSwitch() {
        mPresenter.onClickSwitch();
    }

    @OnClick(R.id.iv_switch_onoff)
    public void onClickSwitchOnOff() {
        mPresenter.onClickSwitch();
    }

    @OnClick(R.id.iv_switch_countdown)
    public void onClickSwitchCountdown() {
        mPresenter.showWheelViewPopup(mPresenter.getNum(12), mPresenter.getNum(60));
    }

    @OnClick(R.id.iv_switch_settime)
    public void onClickSwitchSettime() {
        mPresenter.onClickSwitchSettime();
    }

    @Override
    @OnClick(R.id.iv_back)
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
        mPresenter.goDeviceInfoActivity();
    }

    @OnClick(R.id.ll_ele_space)
    public void goSwitchEleActivity() {
        mPresenter.goSwitchEleActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. With request code 1 this screen also goes back, so the
        // user returns past it.
        if (resultCode != 1) {
            return;
        }
        if (requestCode == 1) {
            L.d("执行到这", "返回首页");
            goBack();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further onTick calls from writing to mTimer once the screen is
        // gone.
        timerCancel(true);
        mBind.unbind();
        mPresenter.onDestroy();
    }
}
