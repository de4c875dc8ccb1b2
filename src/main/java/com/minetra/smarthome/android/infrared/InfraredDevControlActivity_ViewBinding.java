/*
 * Connects the infrared remote-control screen's layout to its activity: each layout id is looked
 * up under a root view, and the view is either stored in an activity field, given a click listener
 * that calls a no-argument activity method, or both. A constructor does all lookups and listener
 * setup in one pass, and unbind() reverses it. The binding keeps its own references to every view
 * that got a listener so that unbind() can detach them later. The constructors and unbind() share
 * only the target reference and those view fields, and unbind() may run only once per binding.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

/**
 * Implements the library's Unbinder so the activity can release every view reference and click
 * listener with one unbind() call, normally when it is destroyed.
 */
public class InfraredDevControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() clears it first, so a null value marks a
   * binding that has already been released.
   */
  private InfraredDevControlActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind() can
   * remove that listener. Views bound purely as activity fields, such as the direction arrows,
   * have no entry here because there is nothing to detach from them.
   */
  private View mPowerView;
  private View mBackView;
  private View mButtonBackView;
  private View mHomeView;
  private View mOkView;
  private View mFastForwardView;
  private View mPlayView;
  private View mRewindView;
  private View mMuteView;
  private View mInformationView;
  private View mDeleteView;
  private View mLookBackView;
  private View mSettingView;
  private View mSoundChannelView;
  private View mYellowView;
  private View mBlueView;
  private View mGreenView;
  private View mRedView;
  private View mDemandView;
  private View mLiveView;
  private View mPauseView;
  private View mZeroView;
  private View mOneView;
  private View mTwoView;
  private View mThreeView;
  private View mFourView;
  private View mFiveView;
  private View mSixView;
  private View mSevenView;
  private View mEightView;
  private View mNineView;
  private View mSymbolOneView;
  private View mSymbolTwoView;
  private View mIvBackView;
  private View mMoreView;
  private View mNumberView;
  private View mButtonMoreView;
  private View mButtonHideView;
  private View mNumberShowView;
  private View mNumberHideView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set and
   * must contain every required id when this runs; otherwise the first missing lookup throws.
   */
  public InfraredDevControlActivity_ViewBinding(InfraredDevControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and any missing id or wrong view type throws
   * IllegalStateException at that point. In that case the activity fields assigned before the
   * failure stay set, and no binding object is returned that could clear them.
   */
  public InfraredDevControlActivity_ViewBinding(final InfraredDevControlActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step; the quoted description only feeds
    // the error message when the id is absent or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Scratch variable reused for every view that needs both a field and a listener, or a listener
    // alone; its value is copied into a per-view field before the next lookup overwrites it.
    View view;
    // Looked up untyped first because the same view serves two roles: castView gives the typed
    // activity field, and the plain View is kept for setting and later clearing the listener.
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'mPower' and method 'setPower'");
    target.mPower = Utils.castView(view, R.id.tv_power, "field 'mPower'", TextView.class);
    mPowerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced listener is still being handled on the main thread. So a fast double tap, even
    // across two different buttons, reaches at most one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored and the activity method takes no parameters, so the
        // handler cannot tell which view triggered it.
        target.setPower();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mBack' and method 'setBack'");
    target.mBack = Utils.castView(view, R.id.tv_back, "field 'mBack'", TextView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    // A second view, separate from tv_back, is also wired to setBack. Because setBack gets no view
    // argument, both buttons behave the same, and each needs its own listener removed in unbind().
    view = Utils.findRequiredView(source, R.id.tv_button_back, "field 'mBackButton' and method 'setBack'");
    target.mBackButton = Utils.castView(view, R.id.tv_button_back, "field 'mBackButton'", TextView.class);
    mButtonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    // The home key keeps a typed TextView field in the activity, stored as mHomepage, alongside
    // its click handler.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mHomepage' and method 'setHome'");
    target.mHomepage = Utils.castView(view, R.id.tv_home, "field 'mHomepage'", TextView.class);
    mHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHome();
      }
    });
    // The four direction arrows are bound as ImageView fields only, with no listener attached
    // here. unbind() therefore just nulls them and has no listener to clear.
    target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
    target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
    // The centre of the direction pad is cast to ImageView, unlike most keys here, which are
    // TextView. If the layout element's type changes, castView throws instead of returning a wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_direction_center, "field 'mOk' and method 'setOk'");
    target.mOk = Utils.castView(view, R.id.iv_direction_center, "field 'mOk'", ImageView.class);
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOk();
      }
    });
    target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
    target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
    // The cast type comes from the activity field, not the id's prefix. The element behind this id
    // must therefore be a TextView or a subclass for castView to succeed, and the same holds for
    // the play and rewind ids below.
    view = Utils.findRequiredView(source, R.id.iv_infraed_fast, "field 'mFastForward' and method 'setFastForward'");
    target.mFastForward = Utils.castView(view, R.id.iv_infraed_fast, "field 'mFastForward'", TextView.class);
    mFastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFastForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infraed_play, "field 'mPlay' and method 'setPlay'");
    target.mPlay = Utils.castView(view, R.id.iv_infraed_play, "field 'mPlay'", TextView.class);
    mPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infraed_rewind, "field 'mRewind' and method 'setRewind'");
    target.mRewind = Utils.castView(view, R.id.iv_infraed_rewind, "field 'mRewind'", TextView.class);
    mRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRewind();
      }
    });
    // The mute, info, delete, look-back, setting and sound-channel keys follow the same pattern: a
    // TextView field plus a listener calling the method of matching name.
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'mMute' and method 'setMute'");
    target.mMute = Utils.castView(view, R.id.tv_mute, "field 'mMute'", TextView.class);
    mMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mInformation' and method 'setInformation'");
    target.mInformation = Utils.castView(view, R.id.tv_info, "field 'mInformation'", TextView.class);
    mInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_delete, "field 'mDelete' and method 'setDelete'");
    target.mDelete = Utils.castView(view, R.id.tv_infraed_delete, "field 'mDelete'", TextView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_look_back, "field 'mLookBack' and method 'setLookBack'");
    target.mLookBack = Utils.castView(view, R.id.tv_infraed_look_back, "field 'mLookBack'", TextView.class);
    mLookBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLookBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_setting, "field 'mSetting' and method 'setSetting'");
    target.mSetting = Utils.castView(view, R.id.tv_infraed_setting, "field 'mSetting'", TextView.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_sound_channel, "field 'mSoundChannel' and method 'setSoundChannel'");
    target.mSoundChannel = Utils.castView(view, R.id.tv_infraed_sound_channel, "field 'mSoundChannel'", TextView.class);
    mSoundChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSoundChannel();
      }
    });
    // The four colour keys each bind to their own activity method. Their views are stored in
    // separate fields so each listener can be detached on its own.
    view = Utils.findRequiredView(source, R.id.tv_infraed_yellow, "field 'mYellow' and method 'setYellow'");
    target.mYellow = Utils.castView(view, R.id.tv_infraed_yellow, "field 'mYellow'", TextView.class);
    mYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setYellow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_blue, "field 'mBlue' and method 'setBlue'");
    target.mBlue = Utils.castView(view, R.id.tv_infraed_blue, "field 'mBlue'", TextView.class);
    mBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBlue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_green, "field 'mGreen' and method 'setGreen'");
    target.mGreen = Utils.castView(view, R.id.tv_infraed_green, "field 'mGreen'", TextView.class);
    mGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_red, "field 'mRed' and method 'setRed'");
    target.mRed = Utils.castView(view, R.id.tv_infraed_red, "field 'mRed'", TextView.class);
    mRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRed();
      }
    });
    // The on-demand, live and pause keys keep the same field-plus-listener shape as the playback
    // keys above.
    view = Utils.findRequiredView(source, R.id.tv_infraed_on_demand, "field 'mDemand' and method 'setDemand'");
    target.mDemand = Utils.castView(view, R.id.tv_infraed_on_demand, "field 'mDemand'", TextView.class);
    mDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_live, "field 'mLive' and method 'setLive'");
    target.mLive = Utils.castView(view, R.id.tv_infraed_live, "field 'mLive'", TextView.class);
    mLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_pause, "field 'mPause' and method 'setPause'");
    target.mPause = Utils.castView(view, R.id.tv_infraed_pause, "field 'mPause'", TextView.class);
    mPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPause();
      }
    });
    // Digits zero to nine each get a separate view field, activity field and handler rather than
    // one shared handler with an argument. Adding or removing a digit key therefore touches the
    // constructor, the field list and unbind().
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_zero, "field 'mZero' and method 'setZero'");
    target.mZero = Utils.castView(view, R.id.tv_infraed_number_zero, "field 'mZero'", TextView.class);
    mZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setZero();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_one, "field 'mOne' and method 'setOne'");
    target.mOne = Utils.castView(view, R.id.tv_infraed_number_one, "field 'mOne'", TextView.class);
    mOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_two, "field 'mTwo' and method 'setTwo'");
    target.mTwo = Utils.castView(view, R.id.tv_infraed_number_two, "field 'mTwo'", TextView.class);
    mTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_three, "field 'mThree' and method 'setThree'");
    target.mThree = Utils.castView(view, R.id.tv_infraed_number_three, "field 'mThree'", TextView.class);
    mThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_four, "field 'mFour' and method 'setFour'");
    target.mFour = Utils.castView(view, R.id.tv_infraed_number_four, "field 'mFour'", TextView.class);
    mFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_five, "field 'mFive' and method 'setFive'");
    target.mFive = Utils.castView(view, R.id.tv_infraed_number_five, "field 'mFive'", TextView.class);
    mFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_six, "field 'mSix' and method 'setSix'");
    target.mSix = Utils.castView(view, R.id.tv_infraed_number_six, "field 'mSix'", TextView.class);
    mSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSix();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_seven, "field 'mSeven' and method 'setSeven'");
    target.mSeven = Utils.castView(view, R.id.tv_infraed_number_seven, "field 'mSeven'", TextView.class);
    mSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeven();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_eight, "field 'mEight' and method 'setEight'");
    target.mEight = Utils.castView(view, R.id.tv_infraed_number_eight, "field 'mEight'", TextView.class);
    mEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_nine, "field 'mNine' and method 'setNine'");
    target.mNine = Utils.castView(view, R.id.tv_infraed_number_nine, "field 'mNine'", TextView.class);
    mNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNine();
      }
    });
    // The two symbol keys sit in the number pad next to the digits and are bound the same way,
    // each with its own field and method.
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_one, "field 'mSymbolOne' and method 'setSymbolOne'");
    target.mSymbolOne = Utils.castView(view, R.id.tv_infraed_number_symbol_one, "field 'mSymbolOne'", TextView.class);
    mSymbolOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSymbolOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_two, "field 'mSymbolTwo' and method 'setSymbolTwo'");
    target.mSymbolTwo = Utils.castView(view, R.id.tv_infraed_number_symbol_two, "field 'mSymbolTwo'", TextView.class);
    mSymbolTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSymbolTwo();
      }
    });
    // The container fields are bound without listeners. mBaseView is cast to RelativeLayout, so
    // its layout element must stay that type, while mViewNumber and mViewButton are left as plain
    // View. Their element types can change without breaking the cast.
    target.mBaseView = Utils.findRequiredViewAsType(source, R.id.view_infrared_control, "field 'mBaseView'", RelativeLayout.class);
    target.mViewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'mViewNumber'");
    target.mViewButton = Utils.findRequiredView(source, R.id.view_button_more, "field 'mViewButton'");
    // From here on, views are bound for clicks only. The activity holds no field for them, so this
    // binding's reference is the only one through which unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
    // Opens the number panel through setNumberSpaceShow. A different id below calls showNumberView
    // instead, and a third calls setNumberSpaceHide, so the panel has two separate show entry
    // points.
    view = Utils.findRequiredView(source, R.id.tv_infrared_number, "method 'setNumberSpaceShow'");
    mNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNumberSpaceShow();
      }
    });
    // Opens the extra-button panel; the matching hide control is the view bound just after it.
    view = Utils.findRequiredView(source, R.id.tv_button_more, "method 'setMoreButtonShow'");
    mButtonMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoreButtonShow();
      }
    });
    // Hides the extra-button panel through setButtonSpaceHide, the counterpart of
    // setMoreButtonShow above.
    view = Utils.findRequiredView(source, R.id.iv_infraed_button_hide, "method 'setButtonSpaceHide'");
    mButtonHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonSpaceHide();
      }
    });
    // A second show control for the number panel, wired to showNumberView rather than
    // setNumberSpaceShow. Changing one of these methods does not affect clicks that arrive through
    // the other.
    view = Utils.findRequiredView(source, R.id.tv_infraed_number_show, "method 'showNumberView'");
    mNumberShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNumberView();
      }
    });
    // Hides the number panel; this is the last lookup, so reaching the end of the constructor
    // means every required id was present with the expected type.
    view = Utils.findRequiredView(source, R.id.iv_infraed_number_hide, "method 'setNumberSpaceHide'");
    mNumberHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNumberSpaceHide();
      }
    });
  }

  /**
   * Runs in three stages. It takes and clears target, so a repeated call fails fast; it then nulls
   * every activity field the constructor set; and it finally detaches each stored listener and
   * drops the view reference.
   */
  @Override
  public void unbind() {
    InfraredDevControlActivity target = this.target;
    // Guards against a second unbind(). Because target is nulled right after this check, the
    // second call on the same binding always throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity view field the constructor assigned. Activity code that runs after
    // unbind() and reads these fields will find null, so any late callback must check for it.
    target.mTitle = null;
    target.mPower = null;
    target.mBack = null;
    target.mBackButton = null;
    target.mHomepage = null;
    target.mDirectionLeft = null;
    target.mDirectionRight = null;
    target.mOk = null;
    target.mDirectionUp = null;
    target.mDirectionDown = null;
    target.mFastForward = null;
    target.mPlay = null;
    target.mRewind = null;
    target.mMute = null;
    target.mInformation = null;
    target.mDelete = null;
    target.mLookBack = null;
    target.mSetting = null;
    target.mSoundChannel = null;
    target.mYellow = null;
    target.mBlue = null;
    target.mGreen = null;
    target.mRed = null;
    target.mDemand = null;
    target.mLive = null;
    target.mPause = null;
    target.mZero = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mFive = null;
    target.mSix = null;
    target.mSeven = null;
    target.mEight = null;
    target.mNine = null;
    target.mSymbolOne = null;
    target.mSymbolTwo = null;
    target.mBaseView = null;
    target.mViewNumber = null;
    target.mViewButton = null;

    // Each anonymous listener captures target, so removing it drops the path from the view tree
    // back to the activity. Nulling the stored view afterwards also frees the binding's own
    // reference.
    mPowerView.setOnClickListener(null);
    mPowerView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    // The second back button is cleared separately from tv_back, matching the two distinct
    // listeners set up for setBack.
    mButtonBackView.setOnClickListener(null);
    mButtonBackView = null;
    mHomeView.setOnClickListener(null);
    mHomeView = null;
    mOkView.setOnClickListener(null);
    mOkView = null;
    mFastForwardView.setOnClickListener(null);
    mFastForwardView = null;
    mPlayView.setOnClickListener(null);
    mPlayView = null;
    mRewindView.setOnClickListener(null);
    mRewindView = null;
    mMuteView.setOnClickListener(null);
    mMuteView = null;
    mInformationView.setOnClickListener(null);
    mInformationView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mLookBackView.setOnClickListener(null);
    mLookBackView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mSoundChannelView.setOnClickListener(null);
    mSoundChannelView = null;
    mYellowView.setOnClickListener(null);
    mYellowView = null;
    mBlueView.setOnClickListener(null);
    mBlueView = null;
    mGreenView.setOnClickListener(null);
    mGreenView = null;
    mRedView.setOnClickListener(null);
    mRedView = null;
    mDemandView.setOnClickListener(null);
    mDemandView = null;
    mLiveView.setOnClickListener(null);
    mLiveView = null;
    mPauseView.setOnClickListener(null);
    mPauseView = null;
    // The digit keys are detached one by one in the same order they were bound. Every view field
    // listed above needs a matching pair of lines here, or its listener stays attached.
    mZeroView.setOnClickListener(null);
    mZeroView = null;
    mOneView.setOnClickListener(null);
    mOneView = null;
    mTwoView.setOnClickListener(null);
    mTwoView = null;
    mThreeView.setOnClickListener(null);
    mThreeView = null;
    mFourView.setOnClickListener(null);
    mFourView = null;
    mFiveView.setOnClickListener(null);
    mFiveView = null;
    mSixView.setOnClickListener(null);
    mSixView = null;
    mSevenView.setOnClickListener(null);
    mSevenView = null;
    mEightView.setOnClickListener(null);
    mEightView = null;
    mNineView.setOnClickListener(null);
    mNineView = null;
    mSymbolOneView.setOnClickListener(null);
    mSymbolOneView = null;
    mSymbolTwoView.setOnClickListener(null);
    mSymbolTwoView = null;
    // The click-only views come last. The activity has no fields for them, so this is the only
    // place their listeners are removed, and a missed line would leave the activity reachable from
    // that view.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mNumberView.setOnClickListener(null);
    mNumberView = null;
    mButtonMoreView.setOnClickListener(null);
    mButtonMoreView = null;
    mButtonHideView.setOnClickListener(null);
    mButtonHideView = null;
    mNumberShowView.setOnClickListener(null);
    mNumberShowView = null;
    // The final pair detaches the number-panel hide control, leaving every view field of this
    // binding null once unbind() returns normally.
    mNumberHideView.setOnClickListener(null);
    mNumberHideView = null;
  }
}
