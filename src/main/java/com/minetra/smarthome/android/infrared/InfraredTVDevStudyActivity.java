/*
 * Shows a TV remote layout in which the user teaches the app infrared codes. Long-pressing a
 * button, or touching one of the four direction arrows, sends a fixed key name to an
 * InfraredDevStudyPresenter through studyButton. The presenter is built in onCreate and released
 * in onDestroy. It calls back through the IInfraredDevStudyView methods to set the title, update
 * the countdown text and show or hide the tip panel. The matching binding class assigns the view
 * fields directly and wires the click and long-click methods.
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
import com.minetra.smarthome.android.infrared.presenter.InfraredDevStudyPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevStudyView;

public class InfraredTVDevStudyActivity extends DarkBaseActivity implements IInfraredDevStudyView {

    /**
     * Public so the binding class can assign each field directly; all of them are null again after
     * that class's unbind.
     */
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

    /**
     * Created in onCreate and used by every study handler and by onDestroy, so none of them may
     * run before onCreate.
     */
    public InfraredDevStudyPresenter mInfraredTVDevStudyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrow views and mStudyTip are read from fields right after this, so they must be
        // bound by now or the calls below throw NullPointerException.
        setContentView(R.layout.activity_infrared_tv_study);
        // The activity is passed for both constructor arguments.
        mInfraredTVDevStudyPresenter = new InfraredDevStudyPresenter(this, this);
        String tip = getString(R.string.study_long_press_tip);
        // The resource is parsed as HTML, so any markup inside it shows as styled text.
        mStudyTip.setText(Html.fromHtml(tip));

        // The arrows use raw touch listeners instead of long-click bindings. Study fires once per
        // touch, on ACTION_DOWN, and ACTION_UP only swaps the image back.
        mDirectionLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_left);
                        setNavigateLeft();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        // Left and right revert to img_remote_direction_vertical, while up and
                        // down revert to img_remote_direction_horizontal.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                // Returning true claims the whole gesture, so this view gets no click or
                // long-click callbacks of its own.
                return true;
            }
        });

        mDirectionRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_right);
                        setNavigateRight();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                return true;
            }
        });

        mDirectionUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_up);
                        setNavigateUp();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }
                return true;
            }
        });

        mDirectionDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_down);
                        setNavigateDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }
                return true;
            }
        });
    }


    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Joins four resource strings around the number: timer text, "(", surplus text, second, miao
     * text, ")". For second 45 the part in parentheses is surplus text, then 45, then miao text.
     * The whole result is parsed as HTML before display.
     */
    @Override
    public void setCountdown(int second) {
        String tip = getString(R.string.study_tip_timer_txt)
                + "(" + getString(R.string.surplus) + second + getString(R.string.miao) + ")";
        tvStudyTipTimer.setText(Html.fromHtml(tip));
    }

    @Override
    public void showTip() {
        mLongPressShowTip.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the panel from layout as well as hiding it, so neighbouring views take its
     * space.
     */
    @Override
    public void hideTip() {
        mLongPressShowTip.setVisibility(View.GONE);
    }


    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Tapping more asks the presenter to add a normal remote rather than study a key.
     */
    @OnClick(R.id.tv_more)
    public void goMore() {
        mInfraredTVDevStudyPresenter.addNormalRemote();
    }

    /**
     * Each long-press handler sends one fixed key name to studyButton and returns true, so Android
     * does not also fire a click after the long press.
     */
    @OnLongClick(R.id.iv_devtv_home)
    public boolean setTVHome() {
        mInfraredTVDevStudyPresenter.studyButton("homepage");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_power)
    public boolean setTVPower() {
        mInfraredTVDevStudyPresenter.studyButton("power");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_menu)
    public boolean setTVMenu() {
        mInfraredTVDevStudyPresenter.studyButton("menu");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_channel_up)
    public boolean setTVChannelUp() {
        mInfraredTVDevStudyPresenter.studyButton("channel_up");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_channel_down)
    public boolean setTVChannelDown() {
        mInfraredTVDevStudyPresenter.studyButton("channel_down");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_mute)
    public boolean setTVMute() {
        mInfraredTVDevStudyPresenter.studyButton("mute");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_back)
    public boolean setTVBack() {
        mInfraredTVDevStudyPresenter.studyButton("back");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_volume_up)
    public boolean setTVVolumeUp() {
        mInfraredTVDevStudyPresenter.studyButton("volume_up");
        return true;
    }

    @OnLongClick(R.id.iv_devtv_volume_down)
    public boolean setTVVolumeDown() {
        mInfraredTVDevStudyPresenter.studyButton("volume_down");
        return true;
    }

    /**
     * The centre direction view sends "ok" on a long press, while the four arrows around it act on
     * touch-down.
     */
    @OnLongClick(R.id.iv_direction_center)
    public boolean setTVOk() {
        mInfraredTVDevStudyPresenter.studyButton("ok");
        return true;
    }

    /**
     * Has no binding annotation; only the left arrow's touch listener calls it, on ACTION_DOWN,
     * and ignores its return value.
     */
    public boolean setNavigateLeft() {
        mInfraredTVDevStudyPresenter.studyButton("navigate_left");
        return true;
    }

    public boolean setNavigateRight() {
        mInfraredTVDevStudyPresenter.studyButton("navigate_right");
        return true;
    }

    public boolean setNavigateUp() {
        mInfraredTVDevStudyPresenter.studyButton("navigate_up");
        return true;
    }

    public boolean setNavigateDown() {
        mInfraredTVDevStudyPresenter.studyButton("navigate_down");
        return true;
    }

    /**
     * The activity is torn down first, then the presenter is told to release what it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mInfraredTVDevStudyPresenter.onDestroy();
    }
}
