/*
 * Lets the user try remote-control keys while adding an infrared device. onCreate picks one of two
 * layouts from the "category_id" intent extra. setLayout then wires by hand the keys that differ
 * between those layouts. Every key ends in the presenter's clickToSend with a key-name string.
 * tryNext and addDev hand paging through candidates and saving to the presenter. The base,
 * more-buttons and number panels are switched by setting one GONE and another VISIBLE. The
 * direction pad uses touch listeners so its image changes on press and on release.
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
import com.minetra.smarthome.android.infrared.presenter.InfraredDevAddTryControlPresenter;
import com.minetra.smarthome.android.infrared.view.IInfraredDevAddTryControlView;

public class InfraredDevAddTryControlActivity extends DarkBaseActivity implements
    IInfraredDevAddTryControlView {


  //////基本控制部分 start///////////
  @BindView(R.id.tv_title)
  public TextView mTitle;
  //////基本控制部分 end/////////////
  //////快速控制部分 start/////////////

  public String category_id = "";

  @BindView(R.id.tv_next)
  public TextView mNext;

  @BindView(R.id.iv_direction_left)
  public ImageView mDirectionLeft;


  @BindView(R.id.iv_direction_right)
  public ImageView mDirectionRight;

  @BindView(R.id.iv_direction_up)
  public ImageView mDirectionUp;

  @BindView(R.id.iv_direction_down)
  public ImageView mDirectionDown;

  public TextView mVolume_up;

  public TextView mVolume_down;

  public TextView mTvVolume_up;

  public TextView mTvVolume_down;

  public TextView mChannel_up;

  public TextView mChannel_down;

  public TextView mTvMute;

  public TextView mMenu;

  /**
   * The show and hide handlers below each set one of these three panels GONE and another VISIBLE.
   */
  @BindView(R.id.rl_base_view)
  public RelativeLayout mBaseView;

  @BindView(R.id.view_button_more)
  public View mViewButton;

  @BindView(R.id.view_number)
  public View mViewNumber;

  public InfraredDevAddTryControlPresenter mInfraredDevAddTryControlPresenter;

  /////快速控制部分 end////////////

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // "2" picks activity_infrared_tv_try_control and "3" picks activity_netbox_try_control. Any
    // other value sets no layout here.
    category_id = getIntent().getStringExtra("category_id");
    if (category_id.equals("2")) {
      setContentView(R.layout.activity_infrared_tv_try_control);
    } else if (category_id.equals("3")) {
      setContentView(R.layout.activity_netbox_try_control);
    }

    // setLayout looks its views up with findViewById, so it has to run after setContentView.
    setLayout(category_id);
    // This activity is passed as both arguments, so the presenter calls back into setTitle,
    // setNextText and the other view methods here.
    mInfraredDevAddTryControlPresenter = new InfraredDevAddTryControlPresenter(this, this);

    // On ACTION_DOWN this shows the pressed left image and sends navigate_left once. On ACTION_UP
    // it restores the neutral vertical image. Returning true keeps the gesture, which is what lets
    // the up event arrive. Holding the key sends one command, not a stream.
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
            mDirectionLeft.setImageResource(R.mipmap.img_remote_direction_vertical);
            break;
        }
        return true;
      }
    });

    // Same press and release handling as the left key, sending navigate_right.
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

    // Up and down restore the horizontal neutral image, while left and right restore the vertical
    // one.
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

  //////////基本控制部分 start/////////////
  @Override
  @OnClick(R.id.iv_back)
  public void goBack() {
    onBackPressed();
  }
  //////////semi interface methods start//////////
  @Override
  public void setTitle(String str) {
    mTitle.setText(str);
  }
  //////////semi interface methods end//////////
  //////////基本控制部分 end///////////////

  //////////快速控制部分 start////////////
  //////////click related methods start//////////

  @OnClick(R.id.view_add_device)
  public void addDev() {
    // Saving the chosen remote is left entirely to the presenter.
    mInfraredDevAddTryControlPresenter.addNormalRemote();
  }

  @OnClick(R.id.tv_next)
  public void tryNext() {
    // Moving to the next candidate is left to the presenter. The visible counter is changed only
    // through setNextText.
    mInfraredDevAddTryControlPresenter.plusTryControl();
  }

  @Override
  public void setNextText(int index, int total) {
    // The label is the try_control_next string plus the counter. For example, index 2 and total 5
    // give that text followed by "(2/5)".
    mNext.setText(getText(R.string.try_control_next) + "(" + index + "/" + total + ")");
  }

  @OnClick(R.id.iv_ok)
  public void setOk() {
    mInfraredDevAddTryControlPresenter.clickToSend("ok");
  }

  /**
   * Bound to iv_number_space, this hides the base panel and shows the number pad.
   */
  @OnClick(R.id.iv_number_space)
  public void setNumberSpaceShow() {
    L.d("执行到这", "setNumberSpaceHide");
    mBaseView.setVisibility(View.GONE);
    mViewNumber.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the base panel and shows the more-buttons panel.
   */
  @OnClick(R.id.tv_infrared_more)
  public void setMoreButtonShow() {
    L.d("执行到这", "setNumberSpaceHide");
    mBaseView.setVisibility(View.GONE);
    mViewButton.setVisibility(View.VISIBLE);
  }

  /**
   * Two views share this handler, the digit-pad back key and tv_back, and both send "back".
   */
  @OnClick({R.id.iv_back_digit, R.id.tv_back})
  public void setBack() {
    mInfraredDevAddTryControlPresenter.clickToSend("back");
  }

  @OnClick(R.id.tv_power)
  public void setPower() {
    mInfraredDevAddTryControlPresenter.clickToSend("power");
  }

  @OnClick(R.id.iv_tv_home)
  public void setHome() {
    mInfraredDevAddTryControlPresenter.clickToSend("homepage");
  }

  public void setMenu() {
    mInfraredDevAddTryControlPresenter.clickToSend("menu");
  }

  //////////click related methods end//////////

  public void setVolumePlus() {
    mInfraredDevAddTryControlPresenter.clickToSend("volume_up");
  }

  public void setVolumeMinus() {
    mInfraredDevAddTryControlPresenter.clickToSend("volume_down");
  }

  /**
   * Wired only in the non-"3" branch of setLayout.
   */
  public void setChannelPlus() {
    mInfraredDevAddTryControlPresenter.clickToSend("channel_up");
  }

  public void setChannelMinus() {
    mInfraredDevAddTryControlPresenter.clickToSend("channel_down");
  }

  /**
   * Called from the direction touch listeners in onCreate, once per ACTION_DOWN.
   */
  public void setNavigateLeft() {
    mInfraredDevAddTryControlPresenter.clickToSend("navigate_left");
  }

  public void setNavigateRight() {
    mInfraredDevAddTryControlPresenter.clickToSend("navigate_right");
  }

  public void setNavigateUp() {
    mInfraredDevAddTryControlPresenter.clickToSend("navigate_up");
  }

  public void setNavigateDown() {
    mInfraredDevAddTryControlPresenter.clickToSend("navigate_down");
  }
  @OnClick(R.id.iv_forward)
  public void setFastForward() {
    mInfraredDevAddTryControlPresenter.clickToSend("fast_forward");
  }

  @OnClick(R.id.iv_play)
  public void setPlay() {
    mInfraredDevAddTryControlPresenter.clickToSend("play");
  }

  @OnClick(2131231118)
  public void setRewind() {
    mInfraredDevAddTryControlPresenter.clickToSend("rewind");
  }

  /**
   * For "2", setLayout also sets a click listener on tv_infrared_mute. A view keeps only one click
   * listener, so whichever was set last fires; both end in setMute.
   */
  @OnClick(R.id.tv_infrared_mute)
  public void setMute() {
    mInfraredDevAddTryControlPresenter.clickToSend("mute");
  }

  @OnClick(R.id.tv_netbox_information)
  public void setInformation() {
    mInfraredDevAddTryControlPresenter.clickToSend("info");
  }

  @OnClick(R.id.tv_netbox_delete)
  public void setDelete() {
    mInfraredDevAddTryControlPresenter.clickToSend("delete");
  }

  @OnClick(R.id.tv_netbox_look_back)
  public void setLookBack() {
    // Key names go to clickToSend unchanged, spaces included, as in "look back", "sound channel"
    // and "on demand".
    mInfraredDevAddTryControlPresenter.clickToSend("look back");
  }

  @OnClick(R.id.tv_netbox_set)
  public void setSetting() {
    mInfraredDevAddTryControlPresenter.clickToSend("set");
  }

  @OnClick(R.id.tv_netbox_sound_channel)
  public void setSoundChannel() {
    mInfraredDevAddTryControlPresenter.clickToSend("sound channel");
  }

  @OnClick(R.id.tv_netbox_yellow)
  public void setYellow() {
    mInfraredDevAddTryControlPresenter.clickToSend("yellow");
  }

  @OnClick(R.id.tv_netbox_blue)
  public void setBlue() {
    mInfraredDevAddTryControlPresenter.clickToSend("blue");
  }

  @OnClick(R.id.tv_netbox_green)
  public void setGreen() {
    mInfraredDevAddTryControlPresenter.clickToSend("green");
  }

  @OnClick(R.id.tv_netbox_red)
  public void setRed() {
    mInfraredDevAddTryControlPresenter.clickToSend("red");
  }

  @OnClick(R.id.tv_netbox_on_demand)
  public void setDemand() {
    mInfraredDevAddTryControlPresenter.clickToSend("on demand");
  }

  @OnClick(R.id.tv_netbox_live)
  public void setLive() {
    // The live key sends "livetv", not "live".
    mInfraredDevAddTryControlPresenter.clickToSend("livetv");
  }

  @OnClick(R.id.tv_netbox_pause)
  public void setPause() {
    mInfraredDevAddTryControlPresenter.clickToSend("pause");
  }

  /**
   * Bound to view_button_back, this hides the number pad and shows the base panel. mViewButton
   * keeps whatever visibility it had.
   */
  @OnClick(R.id.view_button_back)
  public void setButtonSpaceHide() {
    L.d("执行到这", "setButtonSpaceHide");
    mViewNumber.setVisibility(View.GONE);
    mBaseView.setVisibility(View.VISIBLE);
  }

  /**
   * Moves from the more-buttons panel straight to the number pad.
   */
  @OnClick(R.id.tv_number_more)
  public void showNumberView() {
    L.d("执行到这", "showNumberView");
    mViewButton.setVisibility(View.GONE);
    mViewNumber.setVisibility(View.VISIBLE);
  }

  /**
   * Each digit and symbol key sends its own character as the key name, "0" to "9", "*" and "#".
   */
  @OnClick(R.id.zero)
  public void setZero() {
    mInfraredDevAddTryControlPresenter.clickToSend("0");
  }

  @OnClick(R.id.one)
  public void setOne() {
    mInfraredDevAddTryControlPresenter.clickToSend("1");
  }

  @OnClick(R.id.two)
  public void setTwo() {
    mInfraredDevAddTryControlPresenter.clickToSend("2");
  }

  @OnClick(R.id.three)
  public void setThree() {
    mInfraredDevAddTryControlPresenter.clickToSend("3");
  }

  @OnClick(R.id.four)
  public void setFour() {
    mInfraredDevAddTryControlPresenter.clickToSend("4");
  }

  @OnClick(R.id.five)
  public void setFive() {
    mInfraredDevAddTryControlPresenter.clickToSend("5");
  }

  @OnClick(R.id.six)
  public void setSix() {
    mInfraredDevAddTryControlPresenter.clickToSend("6");
  }

  @OnClick(R.id.seven)
  public void setSeven() {
    mInfraredDevAddTryControlPresenter.clickToSend("7");
  }

  @OnClick(R.id.eight)
  public void setEight() {
    mInfraredDevAddTryControlPresenter.clickToSend("8");
  }

  @OnClick(R.id.nine)
  public void setNine() {
    mInfraredDevAddTryControlPresenter.clickToSend("9");
  }

  @OnClick(R.id.symbol_one)
  public void setSymbolOne() {
    mInfraredDevAddTryControlPresenter.clickToSend("*");
  }

  @OnClick(R.id.symbol_two)
  public void setSymbolTwo() {
    mInfraredDevAddTryControlPresenter.clickToSend("#");
  }

  /**
   * Bound to iv_number_back, this hides the more-buttons panel and shows the base panel.
   * mViewNumber is left as it is.
   */
  @OnClick(R.id.iv_number_back)
  public void setNumberSpaceHide() {
    L.d("执行到这", "setNumberSpaceHide");
    mViewButton.setVisibility(View.GONE);
    mBaseView.setVisibility(View.VISIBLE);
  }

  ////////////快速控制部分 end////////////

  public void setLayout(String cateGoryId){
    if (cateGoryId.equals("3")) {
      // These ids exist in the layout chosen for "3", whose volume keys use different ids from the
      // other layout.
      mTvVolume_up = (TextView) findViewById(R.id.tv_infrared_volume_plus);
      mTvVolume_down = (TextView) findViewById(R.id.tv_infrared_volume_minus);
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
      // Mute is wired by hand only for "2". Other non-"3" values get menu, volume and channel keys
      // but no mute listener from here.
      if (cateGoryId.equals("2")) {
        mTvMute = (TextView) findViewById(R.id.tv_infrared_mute);
        mTvMute.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setMute();
          }
        });
      }

      // These five lookups run for every value other than "3", and each result is used at once to
      // set a listener.
      mMenu = (TextView) findViewById(R.id.tv_menu);
      mVolume_up = (TextView) findViewById(R.id.tv_volume_up);
      mVolume_down = (TextView) findViewById(R.id.tv_volume_down);
      mChannel_up = (TextView) findViewById(R.id.tv_channel_up);
      mChannel_down = (TextView) findViewById(R.id.tv_channel_down);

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
  }
}
