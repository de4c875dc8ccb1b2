/*
 * Lets the user try an infrared set-top box remote while adding the device: each on-screen key
 * forwards a fixed command name to InfraredTopBoxDevAddTryControlPresenter.clickToSend, and the
 * presenter calls back through IInfraredDevAddTryControlView to update the title and the "next"
 * counter. The four direction arrows use raw touch listeners so they can show a pressed image,
 * while every other key is a ButterKnife click binding. Three panels share the screen (base,
 * number pad, extra buttons), and the click handlers switch which one is visible. The presenter is
 * created in onCreate after the layout is set, and every handler depends on it existing.
 */
package com.minetra.smarthome.android.infrared;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.DarkBaseActivity;
import com.minetra.smarthome.android.infrared.presenter.InfraredTopBoxDevAddTryControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevAddTryControlView;

/**
 * 机顶盒
 */
public class InfraredTopBoxDevAddTryControlActivity extends DarkBaseActivity implements IInfraredDevAddTryControlView {
    /**
     * Direction arrow images. Each one swaps its drawable on press and release and sends its
     * navigate command on press. Fields stay non-private because ButterKnife injects into them by
     * id.
     */
    @BindView(R.id.iv_direction_left)
    public ImageView mDirectionLeft;
    @BindView(R.id.iv_direction_right)
    public ImageView mDirectionRight;
    @BindView(R.id.iv_direction_up)
    public ImageView mDirectionUp;
    @BindView(R.id.iv_direction_down)
    public ImageView mDirectionDown;
    /**
     * Shows the "try next" label with the position counter written by setNextText.
     */
    @BindView(R.id.tv_next)
    public TextView mNext;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    /**
     * Number pad panel. It is shown in place of mBaseView or mViewButton.
     */
    @BindView(R.id.view_number)
    public View mViewNumber;
    /**
     * Extra-buttons panel. It is reached from the base panel and can lead on to the number pad.
     */
    @BindView(R.id.view_button_more)
    public View mViewButton;
    /**
     * Base remote panel. It is visible unless one of the other two panels has replaced it.
     */
    @BindView(R.id.rl_base_view)
    public RelativeLayout mBaseView;
    /**
     * Receives every command and the add/next actions. It is assigned only in onCreate, so
     * handlers must not fire before then.
     */
    public InfraredTopBoxDevAddTryControlPresenter mInfraredTopBoxDevAddTryControlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the presenter is built and before the bound views get
        // their listeners below.
        setContentView(R.layout.activity_infrared_topbox_try_control);
        // The activity is passed twice, once as the context and once as the
        // IInfraredDevAddTryControlView the presenter reports back to.
        mInfraredTopBoxDevAddTryControlPresenter=new InfraredTopBoxDevAddTryControlPresenter(this, this);
        mDirectionLeft.setOnTouchListener(new View.OnTouchListener() {
            // The command is sent once per press, on ACTION_DOWN. Holding the arrow does not
            // repeat it, and ACTION_UP only restores the idle image.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_left);
                        setNavigateLeft();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        // Left and right both restore the same shared vertical idle image, so the
                        // two arrows share one resting look.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                // Returning true consumes the gesture, which is needed for the matching ACTION_UP
                // to reach this listener. Other actions such as ACTION_MOVE are consumed with no
                // effect.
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
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这","chooseUp----ACTION_DOWN");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_up);
                        setNavigateUp();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这","chooseUp----ACTION_UP");
                        // Up and down both restore the shared horizontal idle image, unlike left
                        // and right, which use the vertical one.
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

    /**
     * Bound to the back arrow and also the interface's goBack, so the presenter can close the
     * screen through the same default back handling.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @OnClick(R.id.tv_add)
    public void addDev() {
        // The add action is left entirely to the presenter. This activity does not finish itself
        // or change any view here.
        mInfraredTopBoxDevAddTryControlPresenter.addTopBoxDev();
    }

    @OnClick(R.id.tv_next)
    public void tryNext() {
        // Only asks the presenter to move to the next candidate. The label changes only when the
        // presenter calls setNextText.
        mInfraredTopBoxDevAddTryControlPresenter.plusTryControl();
    }

    @Override
    public void setNextText(int index, int total) {
        // getText returns a CharSequence that is turned into a plain String by the concatenation,
        // so any styling in the resource is dropped. For example, index 2 and total 5 give the
        // resource text followed by "(2/5)".
        mNext.setText(getText(R.string.try_control_next) + "(" + index + "/" + total + ")");
    }

    @OnClick(R.id.ib_ok)
    public void setOk() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("ok");
    }

    @OnClick(R.id.btn_more_number)
    public void setNumberSpaceShow() {
        L.d("执行到这","setNumberSpaceHide");
        // Base panel to number pad. Returning goes through setButtonSpaceHide.
        mBaseView.setVisibility(View.GONE);
        mViewNumber.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.btn_switch_remote)
    public void setMoreButtonShow(){
        L.d("执行到这","setNumberSpaceHide");
        // Base panel to extra buttons. Returning goes through setNumberSpaceHide.
        mBaseView.setVisibility(View.GONE);
        mViewButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both back keys, on the base panel and on the extra-buttons panel, send the same "back"
     * command.
     */
    @OnClick({R.id.ib_back_more, R.id.ib_back})
    public void setBack() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("back");
    }

    @OnClick(R.id.ib_power)
    public void setPower() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("power");
    }

    @OnClick(R.id.ib_home)
    public void setHome() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("homepage");
    }

    @OnClick(R.id.ib_menu)
    public void setMenu() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("menu");
    }

    @OnClick(R.id.ib_volume_plus)
    public void setVolumePlus() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("volume_up");
    }

    @OnClick(R.id.ib_volume_minus)
    public void setVolumeMinus() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("volume_down");
    }

    @OnClick(R.id.ib_channel_plus)
    public void setChannelPlus() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("channel_up");
    }

    @OnClick(R.id.ib_channel_minus)
    public void setChannelMinus() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("channel_down");
    }

    /**
     * The four navigate senders have no click binding. They are reached only from the ACTION_DOWN
     * branches of the arrow touch listeners in onCreate.
     */
    public void setNavigateLeft() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("navigate_left");
    }

    public void setNavigateRight() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("navigate_right");
    }

    public void setNavigateUp() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("navigate_up");
    }

    public void setNavigateDown() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("navigate_down");
    }

    @OnClick(R.id.ib_fast_forward)
    public void setFastForward() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("fast_forward");
    }

    @OnClick(R.id.ib_play)
    public void setPlay() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("play");
    }

    @OnClick(R.id.ib_rewind)
    public void setRewind() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("rewind");
    }

    @OnClick(R.id.btn_mute)
    public void setMute() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("mute");
    }

    @OnClick(R.id.btn_info)
    public void setInformation() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("info");
    }

    @OnClick(R.id.btn_delete)
    public void setDelete() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("delete");
    }

    @OnClick(R.id.btn_look_back)
    public void setLookBack() {
        // Some command names contain spaces ("look back", "sound channel", "on demand") and are
        // passed to the presenter exactly as written.
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("look back");
    }

    @OnClick(R.id.btn_set)
    public void setSetting() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("set");
    }

    @OnClick(R.id.btn_sound_channel)
    public void setSoundChannel() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("sound channel");
    }

    @OnClick(R.id.btn_yellow)
    public void setYellow() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("yellow");
    }

    @OnClick(R.id.btn_blue)
    public void setBlue() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("blue");
    }

    @OnClick(R.id.btn_green)
    public void setGreen() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("green");
    }

    @OnClick(R.id.btn_red)
    public void setRed() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("red");
    }

    @OnClick(R.id.btn_on_demand)
    public void setDemand() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("on demand");
    }

    @OnClick(R.id.btn_liveTV)
    public void setLive() {
        // Sends "livetv" in lower case with no separator, unlike the spaced names above.
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("livetv");
    }

    @OnClick(R.id.btn_pause)
    public void setPause() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("pause");
    }
    /**
     * Number pad back to base: it hides mViewNumber and shows mBaseView.
     */
    @OnClick(R.id.ib_back_button)
    public void setButtonSpaceHide(){
        L.d("执行到这","setButtonSpaceHide");
        mViewNumber.setVisibility(View.GONE);
        mBaseView.setVisibility(View.VISIBLE);
    }
    /**
     * Extra buttons to number pad. After this, setButtonSpaceHide returns straight to the base
     * panel, not to the extra buttons.
     */
    @OnClick(R.id.btn_more_more)
    public void showNumberView(){
        L.d("执行到这","showNumberView");
        mViewButton.setVisibility(View.GONE);
        mViewNumber.setVisibility(View.VISIBLE);
    }
    /**
     * The digit and symbol keys each send their own character as the command name, for example
     * btn_7 sends "7".
     */
    @OnClick(R.id.btn_0)
    public void setZero() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("0");
    }

    @OnClick(R.id.btn_1)
    public void setOne() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("1");
    }

    @OnClick(R.id.btn_2)
    public void setTwo() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("2");
    }

    @OnClick(R.id.btn_3)
    public void setThree() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("3");
    }

    @OnClick(R.id.btn_4)
    public void setFour() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("4");
    }

    @OnClick(R.id.btn_5)
    public void setFive() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("5");
    }

    @OnClick(R.id.btn_6)
    public void setSix() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("6");
    }

    @OnClick(R.id.btn_7)
    public void setSeven() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("7");
    }

    @OnClick(R.id.btn_8)
    public void setEight() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("8");
    }

    @OnClick(R.id.btn_9)
    public void setNine() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("9");
    }

    @OnClick(R.id.btn_symbol_1)
    public void setSymbolOne() {
        // The two symbol keys send "*" and "#".
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("*");
    }

    @OnClick(R.id.btn_symbol_2)
    public void setSymbolTwo() {
        mInfraredTopBoxDevAddTryControlPresenter.clickToSend("#");
    }

    /**
     * Despite its name, this hides the extra-buttons panel (mViewButton) and restores the base
     * panel. It does not touch the number pad.
     */
    @OnClick(R.id.ib_number_space_hide)
    public void setNumberSpaceHide() {
        L.d("执行到这","setNumberSpaceHide");
        mViewButton.setVisibility(View.GONE);
        mBaseView.setVisibility(View.VISIBLE);
    }
}
