/*
 * Shows an infrared remote-control screen and turns each button press into a key name string
 * passed to InfraredDevControlPresenter.clickToSend. onCreate reads the "categoryId" extra and
 * picks one of three layouts. setLayout then wires the views that only some categories look up,
 * and setEnableFalse disables most keys. checkButton later enables only the keys whose names
 * appear in the given rule list, so the strings sent by the handlers and the names it compares
 * against have to match. The arrow keys send on finger-down through touch listeners, the other
 * keys use click handlers, and three containers (base, number pad, more buttons) are swapped by
 * handlers that each hide one and show another.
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
import com.minetra.smarthome.android.infrared.bean.RemotesRulesBean;
import com.minetra.smarthome.android.infrared.presenter.InfraredDevControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevControlView;

import java.util.List;

/**
 * Implements IInfraredDevControlView; the presenter built in onCreate is given this activity for
 * both constructor arguments.
 */
public class InfraredDevControlActivity extends DarkBaseActivity implements IInfraredDevControlView {
    @BindView(R.id.tv_title)
    public TextView mTitle;                      //标题

    @BindView(R.id.tv_back)
    public TextView mBack;                            //返回

    @BindView(R.id.tv_home)
    public TextView mHomepage;                          //主页

    @BindView(R.id.tv_power)
    public TextView mPower;                             //电源

    /**
     * Not annotated: setLayout assigns it only when the category is not "3", so it stays null for
     * that category, which is why checkButton null-checks it.
     */
    public TextView mMenu;                             //菜单

    /**
     * Assigned in setLayout alongside mMenu under the same condition, so it is null for category
     * "3"; checkButton guards both channel views against null.
     */
    public TextView mChannel_up;                           //频道+

    public TextView mChannel_down;                         //频道-

    @BindView(R.id.iv_direction_left)
    public ImageView mDirectionLeft;                       //导航键左

    @BindView(R.id.iv_direction_right)
    public ImageView mDirectionRight;                      //导航键右

    @BindView(R.id.iv_direction_up)
    public ImageView mDirectionUp;                         //导航键上

    @BindView(R.id.iv_direction_down)
    public ImageView mDirectionDown;                       //导航键下

    @BindView(R.id.iv_direction_center)
    public ImageView mOk;                                  // ok

    @BindView(R.id.iv_infraed_fast)
    public TextView mFastForward;                              // 快进

    @BindView(R.id.iv_infraed_play)
    public TextView mPlay;                         // 播放

    @BindView(R.id.iv_infraed_rewind)
    public TextView mRewind;                           // 退回

    @BindView(R.id.tv_infraed_pause)
    public TextView mPause;                            // 暂停

    @BindView(R.id.tv_infraed_live)
    public TextView mLive;                             // 直播

    @BindView(R.id.tv_infraed_on_demand)
    public TextView mDemand;                         // 节目点播

    @BindView(R.id.tv_infraed_red)
    public TextView mRed;                          // 红键

    @BindView(R.id.tv_infraed_green)
    public TextView mGreen;                            // 绿键

    @BindView(R.id.tv_infraed_blue)
    public TextView mBlue;                             // 蓝键

    @BindView(R.id.tv_infraed_yellow)
    public TextView mYellow;                               // 黄键

    @BindView(R.id.tv_mute)
    public TextView mMute;                                 // 静音

    @BindView(R.id.tv_infraed_sound_channel)
    public TextView mSoundChannel;                                   // 声道

    @BindView(R.id.tv_info)
    public TextView mInformation;                          // 信息

    @BindView(R.id.tv_infraed_setting)
    public TextView mSetting;                              // 设置

    @BindView(R.id.tv_button_back)
    public TextView mBackButton;                                // 返回按钮

    @BindView(R.id.tv_infraed_look_back)
    public TextView mLookBack;                             // 节目回看

    @BindView(R.id.tv_infraed_delete)
    public TextView mDelete;                               //刪除

    @BindView(R.id.tv_infraed_number_nine)
    public TextView mNine;                                 // 9

    @BindView(R.id.tv_infraed_number_eight)
    public TextView mEight;                                    // 8

    @BindView(R.id.tv_infraed_number_seven)
    public TextView mSeven;                                 //7

    @BindView(R.id.tv_infraed_number_six)
    public TextView mSix;                                  // 6

    @BindView(R.id.tv_infraed_number_five)
    public TextView mFive;                                 // 5

    @BindView(R.id.tv_infraed_number_four)
    public TextView mFour;                                 //4

    @BindView(R.id.tv_infraed_number_three)
    public TextView mThree;                                 //3

    @BindView(R.id.tv_infraed_number_two)
    public TextView mTwo;                                  // 2

    @BindView(R.id.tv_infraed_number_one)
    public TextView mOne;                                    // 1

    @BindView(R.id.tv_infraed_number_zero)
    public TextView mZero;                                  //0

    @BindView(R.id.tv_infraed_number_symbol_one)
    public TextView mSymbolOne;                             // *

    @BindView(R.id.tv_infraed_number_symbol_two)
    public TextView mSymbolTwo;                              // #

    /**
     * Number-pad container, shown in place of mBaseView or mViewButton by the visibility handlers
     * below.
     */
    @BindView(R.id.view_number)
    public View mViewNumber;                              // 数字按钮

    /**
     * Container of extra keys, swapped with the base panel by setMoreButtonShow and
     * setNumberSpaceHide.
     */
    @BindView(R.id.view_button_more)
    public View mViewButton;                               // 更多按钮

    /**
     * Main key panel; the visibility handlers hide it while either other container is shown.
     */
    @BindView(R.id.view_infrared_control)
    public RelativeLayout mBaseView;                               // 基本视图

    /**
     * Set in setLayout for every category except "3"; checkButton reaches these two only in that
     * same case.
     */
    public TextView mVolume_up;                                    // 音量+

    public TextView mVolume_down;                                 // 音量-

    /**
     * Found only for category "2"; checkButton enables it under that same condition, so no other
     * category touches the null field.
     */
    public TextView mTvMute;                               //静音

    /**
     * Volume keys used only for category "3", in place of mVolume_up and mVolume_down, which stay
     * null there.
     */
    public TextView mTvVolume_up;                              // 音量+

    public TextView mTvVolume_down;                            // 音量—

    /**
     * Created in onCreate after the layout is set; every key handler forwards its key name through
     * it.
     */
    public InfraredDevControlPresenter mInfraredDevControlPresenter;      //presenter

    /**
     * Holds the "categoryId" extra; setLayout and checkButton both branch on it to decide which
     * optional volume, mute, menu and channel views exist.
     */
    public String category_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any layout is set because its value decides which layout to inflate; only
        // "1", "2" and "3" select one.
        category_id = getIntent().getStringExtra("categoryId");
        if (category_id.equals("1")) {
            setContentView(R.layout.activity_infrared_topbox_control);
        } else if (category_id.equals("2")) {
            setContentView(R.layout.activity_infrared_tv_control);
        } else if (category_id.equals("3")) {
            setContentView(R.layout.activity_netbox_control);
        }
        // Must follow setContentView: setLayout calls findViewById on the inflated layout, and
        // setEnableFalse uses the annotated fields.
        setLayout(category_id);
        mInfraredDevControlPresenter = new InfraredDevControlPresenter(this, this);
        // The arrows use touch listeners so the key is sent the moment the finger goes down and
        // the pressed image shows until release. Returning true consumes every event, so no click
        // handling runs on these views.
        mDirectionLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp" + "----ACTION_DOWN");
                        // Shows the pressed image, then sends navigate_left once per press;
                        // holding the finger down sends nothing more.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_left);
                        setNavigateLeft();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp" + "----ACTION_UP");
                        // Release restores the vertical image for left and right, while the up and
                        // down listeners restore the horizontal one.
                        mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                return true;
            }
        });
        // Same pattern as the left arrow, sending navigate_right on press.
        mDirectionRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp" + "----ACTION_DOWN");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_right);
                        setNavigateRight();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp" + "----ACTION_UP");
                        mDirectionRight.setImageResource(R.mipmap.img_remote_direction_vertical);
                        break;
                }
                return true;
            }
        });
        // Same pattern, sending navigate_up and restoring the horizontal image on release.
        mDirectionUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp" + "----ACTION_DOWN");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_up);
                        setNavigateUp();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp" + "----ACTION_UP");
                        mDirectionUp.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }
                return true;
            }
        });
        // Same pattern, sending navigate_down and restoring the horizontal image on release.
        mDirectionDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        L.d("执行到这", "chooseUp" + "----ACTION_DOWN");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_down);
                        setNavigateDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        L.d("执行到这", "chooseUp" + "----ACTION_UP");
                        mDirectionDown.setImageResource(R.mipmap.img_remote_direction_horizontal);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    @OnClick(2131231063)
    public void goBack() {
        // Leaves the screen through the normal back handling; no key is sent.
        onBackPressed();
    }

    @Override
    public void setTitle(String name) {
        mTitle.setText(name);
    }

    @OnClick(2131231793)
    public void goMore() {
        // Calls the presenter's removeDevice; no key is sent.
        mInfraredDevControlPresenter.removeDevice();
    }

    @OnClick(R.id.iv_direction_center)
    public void setOk() {
        // mOk is never disabled by setEnableFalse, and checkButton has no "ok" case, so this key
        // always sends.
        mInfraredDevControlPresenter.clickToSend("ok");
    }

    @OnClick(2131231768)
    public void setNumberSpaceShow() {
        L.d("执行到这", "setNumberSpaceHide");
        // Hides the base panel and shows the number pad; setButtonSpaceHide does the reverse.
        mBaseView.setVisibility(View.GONE);
        mViewNumber.setVisibility(View.VISIBLE);
    }

    @OnClick(2131231659)
    public void setMoreButtonShow() {
        L.d("执行到这", "setNumberSpaceHide");
        // Hides the base panel and shows the extra keys; setNumberSpaceHide does the reverse.
        mBaseView.setVisibility(View.GONE);
        mViewButton.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_back, R.id.tv_button_back})
    public void setBack() {
        // Shared by both back views; checkButton enables the two together on a "back" rule.
        mInfraredDevControlPresenter.clickToSend("back");
    }

    @OnClick(R.id.tv_power)
    public void setPower() {
        mInfraredDevControlPresenter.clickToSend("power");
    }

    @OnClick(R.id.tv_home)
    public void setHome() {
        mInfraredDevControlPresenter.clickToSend("homepage");
    }

    /**
     * Not annotated: setLayout attaches this and the volume and channel senders below as
     * listeners, because their views are looked up only for some categories.
     */
    public void setMenu() {
        mInfraredDevControlPresenter.clickToSend("menu");
    }

    public void setVolumePlus() {
        mInfraredDevControlPresenter.clickToSend("volume_up");
    }

    public void setVolumeMinus() {
        mInfraredDevControlPresenter.clickToSend("volume_down");
    }

    public void setChannelPlus() {
        mInfraredDevControlPresenter.clickToSend("channel_up");
    }

    public void setChannelMinus() {
        mInfraredDevControlPresenter.clickToSend("channel_down");
    }

    /**
     * Called from the arrow touch listeners rather than clicks; checkButton has no case for the
     * navigate names, so these keys stay usable whatever rules arrive.
     */
    public void setNavigateLeft() {
        mInfraredDevControlPresenter.clickToSend("navigate_left");
    }

    public void setNavigateRight() {
        mInfraredDevControlPresenter.clickToSend("navigate_right");
    }

    public void setNavigateUp() {
        mInfraredDevControlPresenter.clickToSend("navigate_up");
    }

    public void setNavigateDown() {
        mInfraredDevControlPresenter.clickToSend("navigate_down");
    }

    @OnClick(R.id.iv_infraed_fast)
    public void setFastForward() {
        // The key name sent must equal the name checkButton matches ("fast_forward"), or the
        // button would never be enabled for the key it sends.
        mInfraredDevControlPresenter.clickToSend("fast_forward");
    }

    @OnClick(R.id.iv_infraed_play)
    public void setPlay() {
        mInfraredDevControlPresenter.clickToSend("play");
    }

    @OnClick(R.id.iv_infraed_rewind)
    public void setRewind() {
        mInfraredDevControlPresenter.clickToSend("rewind");
    }

    @OnClick(R.id.tv_mute)
    public void setMute() {

        mInfraredDevControlPresenter.clickToSend("mute");
    }

    @OnClick(R.id.tv_info)
    public void setInformation() {
        mInfraredDevControlPresenter.clickToSend("info");
    }

    @OnClick(R.id.tv_infraed_delete)
    public void setDelete() {
        mInfraredDevControlPresenter.clickToSend("delete");
    }

    @OnClick(R.id.tv_infraed_look_back)
    public void setLookBack() {
        // The key name contains a space; checkButton compares against the same "look back" string,
        // so both must change together.
        mInfraredDevControlPresenter.clickToSend("look back");
    }

    @OnClick(R.id.tv_infraed_setting)
    public void setSetting() {
        // Sends "set", the same short name checkButton uses to enable mSetting.
        mInfraredDevControlPresenter.clickToSend("set");
    }

    @OnClick(R.id.tv_infraed_sound_channel)
    public void setSoundChannel() {
        mInfraredDevControlPresenter.clickToSend("sound channel");
    }

    @OnClick(R.id.tv_infraed_yellow)
    public void setYellow() {
        mInfraredDevControlPresenter.clickToSend("yellow");
    }

    @OnClick(R.id.tv_infraed_blue)
    public void setBlue() {
        mInfraredDevControlPresenter.clickToSend("blue");
    }

    @OnClick(R.id.tv_infraed_green)
    public void setGreen() {
        mInfraredDevControlPresenter.clickToSend("green");
    }

    @OnClick(R.id.tv_infraed_red)
    public void setRed() {
        mInfraredDevControlPresenter.clickToSend("red");
    }

    @OnClick(R.id.tv_infraed_on_demand)
    public void setDemand() {
        // Sends "on demand" with a space, matching checkButton's case for mDemand.
        mInfraredDevControlPresenter.clickToSend("on demand");
    }

    @OnClick(R.id.tv_infraed_live)
    public void setLive() {
        // Sends "livetv", the name checkButton uses to enable mLive.
        mInfraredDevControlPresenter.clickToSend("livetv");
    }

    @OnClick(R.id.tv_infraed_pause)
    public void setPause() {
        mInfraredDevControlPresenter.clickToSend("pause");
    }

    @OnClick(2131231112)
    public void setButtonSpaceHide() {
        L.d("执行到这", "setButtonSpaceHide");
        // Hides the number pad and returns to the base panel.
        mViewNumber.setVisibility(View.GONE);
        mBaseView.setVisibility(View.VISIBLE);
    }

    @OnClick(2131231754)
    public void showNumberView() {
        L.d("执行到这", "showNumberView");
        // Moves from the extra-keys container straight to the number pad without showing the base
        // panel.
        mViewButton.setVisibility(View.GONE);
        mViewNumber.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_infraed_number_zero)
    public void setZero() {
        // Each digit handler sends its digit as a one-character key name, the same string
        // checkButton uses; for example a rule named "7" enables mSeven, whose handler sends "7".
        mInfraredDevControlPresenter.clickToSend("0");
    }

    @OnClick(R.id.tv_infraed_number_one)
    public void setOne() {
        mInfraredDevControlPresenter.clickToSend("1");
    }

    @OnClick(R.id.tv_infraed_number_two)
    public void setTwo() {
        mInfraredDevControlPresenter.clickToSend("2");
    }

    @OnClick(R.id.tv_infraed_number_three)
    public void setThree() {
        mInfraredDevControlPresenter.clickToSend("3");
    }

    @OnClick(R.id.tv_infraed_number_four)
    public void setFour() {
        mInfraredDevControlPresenter.clickToSend("4");
    }

    @OnClick(R.id.tv_infraed_number_five)
    public void setFive() {
        mInfraredDevControlPresenter.clickToSend("5");
    }

    @OnClick(R.id.tv_infraed_number_six)
    public void setSix() {
        mInfraredDevControlPresenter.clickToSend("6");
    }

    @OnClick(R.id.tv_infraed_number_seven)
    public void setSeven() {
        mInfraredDevControlPresenter.clickToSend("7");
    }

    @OnClick(R.id.tv_infraed_number_eight)
    public void setEight() {
        mInfraredDevControlPresenter.clickToSend("8");
    }

    @OnClick(R.id.tv_infraed_number_nine)
    public void setNine() {
        mInfraredDevControlPresenter.clickToSend("9");
    }

    @OnClick(R.id.tv_infraed_number_symbol_one)
    public void setSymbolOne() {
        // mSymbolOne carries "*" and mSymbolTwo carries "#"; checkButton maps the same characters
        // to the same views.
        mInfraredDevControlPresenter.clickToSend("*");
    }

    @OnClick(R.id.tv_infraed_number_symbol_two)
    public void setSymbolTwo() {
        mInfraredDevControlPresenter.clickToSend("#");
    }

    @OnClick(2131231116)
    public void setNumberSpaceHide() {
        L.d("执行到这", "setNumberSpaceHide");
        // Hides the extra-keys container and shows the base panel again.
        mViewButton.setVisibility(View.GONE);
        mBaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLayout(String category_id) {
        // Category "3" only gets its own pair of volume views; menu, channel and the other volume
        // fields stay null.
        if (category_id.equals("3")) {
            //网络盒子
            mTvVolume_up = findViewById(R.id.tv_infrared_volume_plus);
            mTvVolume_down = findViewById(R.id.tv_infrared_volume_minus);
            // Disabled first so these keys stay inert until checkButton finds a matching volume
            // rule; a disabled view does not deliver clicks.
            mTvVolume_up.setEnabled(false);
            mTvVolume_down.setEnabled(false);
            // The views are found by id rather than annotated, so listeners are attached in code
            // instead of through @OnClick.
            mTvVolume_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVolumePlus();
                }
            });
            mTvVolume_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVolumeMinus();
                }
            });
        } else {
            // Category "2" adds a second mute view, wired to the same setMute sender as mMute.
            if (category_id.equals("2")) {
                mTvMute = findViewById(R.id.tv_infrared_mute);
                mTvMute.setEnabled(false);
                mTvMute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMute();
                    }
                });
            }
            // Every category other than "3", including "1" and "2", gets menu, volume and channel
            // views, each disabled until checkButton enables it.
            mMenu = findViewById(R.id.tv_menu);
            mVolume_up = findViewById(R.id.tv_volume_up);
            mVolume_down = findViewById(R.id.tv_volume_down);
            mChannel_up = findViewById(R.id.tv_channel_up);
            mChannel_down = findViewById(R.id.tv_channel_down);
            mMenu.setEnabled(false);
            mVolume_up.setEnabled(false);
            mVolume_down.setEnabled(false);
            mChannel_up.setEnabled(false);
            mChannel_down.setEnabled(false);
            mMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenu();
                }
            });
            mVolume_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVolumePlus();
                }
            });
            mVolume_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVolumeMinus();
                }
            });
            mChannel_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChannelPlus();
                }
            });
            mChannel_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChannelMinus();
                }
            });
        }
        // Runs for every category after the branch-specific views, disabling the keys that all
        // layouts share.
        setEnableFalse();
    }

    /**
     * Disables each annotated key except the four arrows, the ok key and the panel switches;
     * checkButton re-enables them one by one. The branch-specific views from setLayout are not
     * reset here.
     */
    public void setEnableFalse() {
        //默认初始化全部关闭
        mPower.setEnabled(false);
        mBack.setEnabled(false);
        mBackButton.setEnabled(false);
        mHomepage.setEnabled(false);

        mSymbolTwo.setEnabled(false);
        mSymbolOne.setEnabled(false);
        mNine.setEnabled(false);
        mEight.setEnabled(false);
        mSeven.setEnabled(false);
        mSix.setEnabled(false);
        mFive.setEnabled(false);
        mFour.setEnabled(false);
        mThree.setEnabled(false);
        mTwo.setEnabled(false);
        mOne.setEnabled(false);
        mZero.setEnabled(false);
        mInformation.setEnabled(false);

        mMute.setEnabled(false);
        mFastForward.setEnabled(false);
        mPlay.setEnabled(false);
        mRewind.setEnabled(false);
        mPause.setEnabled(false);
        mLive.setEnabled(false);

        mDemand.setEnabled(false);
        mRed.setEnabled(false);
        mGreen.setEnabled(false);
        mBlue.setEnabled(false);
        mYellow.setEnabled(false);
        mSoundChannel.setEnabled(false);
        mSetting.setEnabled(false);
        mLookBack.setEnabled(false);
        mDelete.setEnabled(false);
    }

    @Override
    public void checkButton(List<RemotesRulesBean> remotesRulesBeans) {
        // Only ever enables: each rule whose key_name matches a case turns its button on, unknown
        // names are skipped, a duplicate just enables again, and an empty list leaves every key as
        // setEnableFalse left it. Matching is exact and case-sensitive, so "Power" would not
        // enable mPower.
        for (int i = 0; i < remotesRulesBeans.size(); i++) {
            L.d("执行到这", "equals---" + i + "--" + remotesRulesBeans.get(i).getkey_name() + "-数目-" + remotesRulesBeans.size());
            if (remotesRulesBeans.get(i).getkey_name().equals("power")) {
                //电源
                mPower.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("menu")) {  //   如果没有用这个布局，做个空指针判断
                //菜单
                if (mMenu != null) {
                    mMenu.setEnabled(true);
                }

            } else if (remotesRulesBeans.get(i).getkey_name().equals("back")) {
                //返回
                mBack.setEnabled(true);
                // One rule enables both back views, in step with setBack being bound to both.
                mBackButton.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("homepage")) {
                //主页
                mHomepage.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("volume_up")) {
                //音量加
                if (category_id.equals("3")) {
                    //网络盒子
                    mTvVolume_up.setEnabled(true);
                } else {
                    // For example, with category "2" and a "volume_up" rule this branch enables
                    // mVolume_up, which setLayout found; with "3" mTvVolume_up is used instead
                    // because mVolume_up is null there.
                    mVolume_up.setEnabled(true);
                }
            } else if (remotesRulesBeans.get(i).getkey_name().equals("volume_down")) {
                //音量减
                if (category_id.equals("3")) {
                    //网络盒子
                    mTvVolume_down.setEnabled(true);
                } else {
                    mVolume_down.setEnabled(true);
                }

            } else if (remotesRulesBeans.get(i).getkey_name().equals("channel_up")) {
                //频道加
                if (mChannel_up != null) {
                    // Null for category "3", where setLayout never looks up channel views, so the
                    // rule is ignored there.
                    mChannel_up.setEnabled(true);
                }

            } else if (remotesRulesBeans.get(i).getkey_name().equals("channel_down")) {
                //频道减
                if (mChannel_down != null) {
                    mChannel_down.setEnabled(true);
                }

            } else if (remotesRulesBeans.get(i).getkey_name().equals("#")) {
                // "#" maps to mSymbolTwo, matching the key name setSymbolTwo sends.
                mSymbolTwo.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("*")) {
                mSymbolOne.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("9")) {
                mNine.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("8")) {
                mEight.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("7")) {
                mSeven.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("6")) {
                mSix.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("5")) {
                mFive.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("4")) {
                mFour.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("3")) {
                mThree.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("2")) {
                mTwo.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("1")) {
                mOne.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("0")) {
                mZero.setEnabled(true);

            } else if (remotesRulesBeans.get(i).getkey_name().equals("info")) {
                // "info" enables the key whose handler, setInformation, sends the same name.
                mInformation.setEnabled(true);
            }
            else if (remotesRulesBeans.get(i).getkey_name().equals("mute")) {
                //静音
                if (category_id.equals("2")) {
                    // mTvMute exists only for category "2", so it is touched only then, while
                    // mMute is enabled in every category.
                    mTvMute.setEnabled(true);
                }
                mMute.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("fast_forward")) {
                //快进
                mFastForward.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("play")) {
                //播放
                mPlay.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("rewind")) {
                //倒退
                mRewind.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("pause")) {
                //暂停
                mPause.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("livetv")) {
                //直播
                mLive.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("on demand")) {
                //点播
                mDemand.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("red")) {
                //红色按钮
                mRed.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("green")) {
                //绿色按钮
                mGreen.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("blue")) {
                //蓝色按钮
                mBlue.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("yellow")) {
                //黄色按钮
                mYellow.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("sound channel")) {
                //声道
                mSoundChannel.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("set")) {
                //设置
                mSetting.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("look back")) {
                //回看
                mLookBack.setEnabled(true);
            } else if (remotesRulesBeans.get(i).getkey_name().equals("delete")) {
                //删除
                mDelete.setEnabled(true);
            }
        }
    }
}
