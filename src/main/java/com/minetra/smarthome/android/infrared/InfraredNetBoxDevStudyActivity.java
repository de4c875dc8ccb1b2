/*
 * Runs a screen that learns infrared codes for a network box's remote keys. Each key press hands a
 * fixed key-name string to the presenter's studyButton. The presenter shows progress back through
 * setCountdown, showTip and hideTip. Direction arrows learn on touch-down through raw touch
 * listeners. Power, back, volume, home, menu and OK learn on long press, while goMore and goBack
 * are plain taps. The presenter is created in onCreate and told to clean up in onDestroy.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

public class InfraredNetBoxDevStudyActivity extends DarkBaseActivity implements IInfraredDevStudyView {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.rl_long_press_show_tip)
    public RelativeLayout mLongPressShowTip;
    @BindView(R.id.tv_study_long_press_tip)
    public TextView mStudyTip;
    @BindView(R.id.iv_direction_left)
    public ImageView mDirectionLeft;
    @BindView(R.id.iv_direction_right)
    public ImageView mDirectionRight;
    @BindView(R.id.iv_direction_up)
    public ImageView mDirectionUp;
    @BindView(R.id.iv_direction_down)
    public ImageView mDirectionDown;
    @BindView(R.id.tv_study_tip_timer)
    public TextView tvStudyTipTimer;

    public InfraredDevStudyPresenter mInfraredNetBoxDevStudyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netbox_study);
        // Created before the touch listeners are attached, since every listener and handler calls
        // through this field.
        mInfraredNetBoxDevStudyPresenter = new InfraredDevStudyPresenter(this, this);
        String warnText = getString(R.string.study_long_press_tip);
        // Html.fromHtml renders any markup in the string resource as styled text rather than
        // showing raw tags.
        Spanned spanned = Html.fromHtml(warnText);
        mStudyTip.setText(spanned);

        // Returning true for every event consumes the whole gesture, so these arrows never also
        // get click or long-click handling. Only DOWN and UP are acted on; MOVE and other actions
        // are ignored.
        mDirectionLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp----ACTION_DOWN");
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_left);
                        // Learning starts on touch-down, not on release; the boolean returned by
                        // setNavigateLeft is not used here.
                        setNavigateLeft();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp----ACTION_UP");
                        // Left and right both return to the shared vertical image, while up and
                        // down below return to the horizontal one.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                return true;
            }
        });

        mDirectionRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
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
                int action = event.getAction();
                switch (action) {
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
                int action = event.getAction();
                switch (action) {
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

    /**
     * 方向左键
     */
    public boolean setNavigateLeft() {
        // Each key is identified to the presenter only by this string; the other keys use the same
        // call with their own names.
        mInfraredNetBoxDevStudyPresenter.studyButton("navigate_left");
        return true;
    }

    /**
     * 方向右键
     */
    public void setNavigateRight() {
        mInfraredNetBoxDevStudyPresenter.studyButton("navigate_right");
    }

    /**
     * 方向上键
     */
    public void setNavigateUp() {
        mInfraredNetBoxDevStudyPresenter.studyButton("navigate_up");
    }

    /**
     * 方向下键
     */
    public void setNavigateDown() {
        mInfraredNetBoxDevStudyPresenter.studyButton("navigate_down");
    }


    /**
     * 设备标题
     */
    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 显示学习倒计时
     */
    @Override
    public void setCountdown(int time) {
        // The countdown number is placed between two string resources inside brackets; for time 10
        // it becomes prefix text, "(", the surplus text, "10", the miao text and the closing
        // bracket. It is then passed through Html.fromHtml like the long-press tip.
        String warnText = getString(R.string.study_tip_timer_txt) + "(" + getString(R.string.surplus) + time + getString(R.string.miao) + "）";
        Spanned spanned = Html.fromHtml(warnText);
        tvStudyTipTimer.setText(spanned);
    }

    /**
     * 显示提示
     */
    @Override
    public void showTip() {
        // VISIBLE shows the long-press tip panel; hideTip uses GONE, which also frees its layout
        // space.
        mLongPressShowTip.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏提示
     */
    @Override
    public void hideTip() {
        mLongPressShowTip.setVisibility(View.GONE);
    }

    /**
     * 电源键
     */
    @OnLongClick(R.id.tv_remote_power)
    public boolean setTVPower() {
        return true;
    }

    /**
     * 电源键
     */
    @OnLongClick(R.id.iv_remote_power)
    public boolean setPower() {
        // Returning true marks the long press as handled, so no ordinary click follows it.
        mInfraredNetBoxDevStudyPresenter.studyButton("power");
        return true;
    }

    /**
     * "返回"键
     */
    @OnLongClick(R.id.iv_remote_back)
    public boolean setBackButon() {
        mInfraredNetBoxDevStudyPresenter.studyButton("back");
        return true;
    }

    /**
     * "音量+"键
     */
    @OnLongClick(R.id.iv_remote_volume_plus)
    public boolean setVolumePlus() {
        mInfraredNetBoxDevStudyPresenter.studyButton("volume_up");
        return true;
    }

    /**
     * "音量-"键
     */
    @OnLongClick(R.id.iv_remote_volume_minus)
    public boolean setVolumeMinus() {
        mInfraredNetBoxDevStudyPresenter.studyButton("volume_down");
        return true;
    }

    /**
     * 主页键
     */
    @OnLongClick(R.id.iv_remote_home)
    public boolean setHome() {
        mInfraredNetBoxDevStudyPresenter.studyButton("homepage");
        return true;
    }

    /**
     * "菜单"键
     */
    @OnLongClick(R.id.iv_remote_menu)
    public boolean setMenu() {
        mInfraredNetBoxDevStudyPresenter.studyButton("menu");
        return true;
    }

    /**
     * "OK"键
     */
    @OnLongClick(R.id.iv_remote_ok)
    public boolean setOk() {
        mInfraredNetBoxDevStudyPresenter.studyButton("ok");
        return true;
    }

    /**
     * 更多的点击事件
     */
    @OnClick(R.id.tv_more)
    public void goMore() {
        // The tv_more tap calls addNormalRemote, not studyButton.
        mInfraredNetBoxDevStudyPresenter.addNormalRemote();
    }

    /**
     * "返回"键
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown so the presenter can release what it holds; the
        // field itself is not cleared.
        mInfraredNetBoxDevStudyPresenter.onDestroy();
    }
}
