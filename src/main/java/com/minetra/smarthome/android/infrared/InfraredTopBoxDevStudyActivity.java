/*
 * Shows a set-top box remote layout for teaching infrared keys: holding a key sends a key name
 * such as "menu" or "navigate_up" to the presenter's studyButton. The four direction keys react on
 * touch-down through touch listeners set in onCreate, while the other keys use long clicks. The
 * presenter is built in onCreate with this activity as its view, and it updates the screen through
 * setTitle, setCountdown, showTip and hideTip. onCreate reads bound views right after
 * setContentView, so binding must already be done by then, or those calls throw
 * NullPointerException.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.InfraredTopBoxDevStudyPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevStudyView;

public class InfraredTopBoxDevStudyActivity extends DarkBaseActivity implements IInfraredDevStudyView {

    /**
     * Stays null until onCreate assigns it; every key handler and onDestroy dereference it without
     * a check.
     */
    public InfraredTopBoxDevStudyPresenter mInfraredTopBoxDevStudyPresenter;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.iv_direction_left)
    public ImageView mDirectionLeft;
    @BindView(R.id.iv_direction_right)
    public ImageView mDirectionRight;
    @BindView(R.id.iv_direction_up)
    public ImageView mDirectionUp;
    @BindView(R.id.iv_direction_down)
    public ImageView mDirectionDown;
    @BindView(R.id.tv_study_long_press_tip)
    public TextView mStudyTip;
    @BindView(R.id.rl_long_press_show_tip)
    public RelativeLayout mLongPressShowTip;
    @BindView(R.id.tv_study_tip_timer)
    public TextView tvStudyTipTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_topbox_study);
        // Built before any listener is attached, so no touch or click can reach a handler while
        // the presenter is still null. The activity is passed in both constructor arguments.
        mInfraredTopBoxDevStudyPresenter = new InfraredTopBoxDevStudyPresenter(this, this);
        String s = getString(R.string.study_long_press_tip);
        // Html.fromHtml renders any markup in the string resource as styled text instead of
        // showing the tags.
        mStudyTip.setText(Html.fromHtml(s));
        // Direction keys show the pressed image while held and start studying on press
        mDirectionLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP are handled; other actions, such as moves, leave
                // the image as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_left);
                        // The study request goes out on touch-down rather than on release, once
                        // per press.
                        setNavigateLeft();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        // Left and right fall back to the vertical image, while up and down fall
                        // back to the horizontal one.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                // Returning true claims the whole gesture, so the later ACTION_UP reaches this
                // listener and the resting image comes back.
                return true;
            }
        });
        mDirectionRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_right);
                        setNavigateRight();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                return true;
            }
        });
        mDirectionUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_up);
                        setNavigateUp();
                        break;

                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }


                return true;
            }
        });
        mDirectionDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_down);
                        setNavigateDown();
                        break;

                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }


                return true;
            }
        });



    }

    @Override
    public void setTitle(String title) {
        this.mTitle.setText(title);
    }

    @Override
    public void setCountdown(int seconds) {
        // For seconds = 30 the text becomes study_tip_timer_txt + "(" + surplus + "30" + miao +
        // "）". The opening bracket is ASCII and the closing one is full-width.
        String remaining = getString(R.string.surplus) + seconds + getString(R.string.miao) + "）";
        // The whole string passes through Html.fromHtml, so markup in any of the three string
        // resources is rendered.
        tvStudyTipTimer.setText(Html.fromHtml(getString(R.string.study_tip_timer_txt) + "(" + remaining));

    }

    @Override
    public void showTip() {
        mLongPressShowTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        // GONE also removes the panel from layout, so neighbouring views take its space, which
        // INVISIBLE would not do.
        mLongPressShowTip.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // Uses the same back handling as the system back key, including any override in the base
        // classes.
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        // Hands the request to the presenter; nothing on this screen changes here.
        mInfraredTopBoxDevStudyPresenter.AddBoxRemote();
    }

    @OnLongClick(R.id.iv_topbox_tv_power)
    public boolean setTVPower() {
        // Returning true consumes the long press, so no ordinary click fires when the finger
        // lifts. This key and the one below both send "power", so the presenter gets the same name
        // from either key.
        mInfraredTopBoxDevStudyPresenter.studyButton("power");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_power)
    public boolean setPower() {
        mInfraredTopBoxDevStudyPresenter.studyButton("power");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_menu)
    public boolean setMenu() {
        mInfraredTopBoxDevStudyPresenter.studyButton("menu");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_channel_up)
    public boolean setChannelUp() {
        mInfraredTopBoxDevStudyPresenter.studyButton("channel_up");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_channel_down)
    public boolean setChannelDown() {
        mInfraredTopBoxDevStudyPresenter.studyButton("channel_down");
        return true;
    }


    @OnLongClick(R.id.iv_topbox_volume_up)
    public boolean setVolumePlus() {
        mInfraredTopBoxDevStudyPresenter.studyButton("volume_up");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_volume_down)
    public boolean setVolumeMinus() {
        mInfraredTopBoxDevStudyPresenter.studyButton("volume_down");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_exit)
    public boolean setExit() {
        // The exit key studies the name "back", and the home key below studies "homepage". The
        // presenter only sees these names, not the method names.
        mInfraredTopBoxDevStudyPresenter.studyButton("back");
        return true;
    }

    @OnLongClick(R.id.iv_topbox_home)
    public boolean setHome() {
        mInfraredTopBoxDevStudyPresenter.studyButton("homepage");
        return true;
    }


    @OnLongClick(R.id.iv_direction_center)
    public boolean setOk() {
        mInfraredTopBoxDevStudyPresenter.studyButton("ok");
        return true;
    }

    /**
     * Not bound by annotation; the left touch listener calls it on ACTION_DOWN. The next three
     * methods work the same way for their keys.
     */
    public void setNavigateLeft() {
        mInfraredTopBoxDevStudyPresenter.studyButton("navigate_left");
    }

    public void setNavigateRight() {
        mInfraredTopBoxDevStudyPresenter.studyButton("navigate_right");
    }

    public void setNavigateUp() {
        mInfraredTopBoxDevStudyPresenter.studyButton("navigate_up");
    }

    public void setNavigateDown() {
        mInfraredTopBoxDevStudyPresenter.studyButton("navigate_down");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the base class has run its own teardown.
        mInfraredTopBoxDevStudyPresenter.onDestroy();
    }


}
