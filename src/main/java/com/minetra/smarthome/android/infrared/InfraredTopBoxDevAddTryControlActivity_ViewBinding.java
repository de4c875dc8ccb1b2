/*
 * Connects the infrared set-top-box trial remote screen to its activity using ButterKnife. The
 * constructor looks up every required view by id under a root view and stores nine of them in the
 * activity's own fields. It gives each button a debounced click listener that calls one
 * no-argument activity method, and keeps a private reference to that button. unbind() reverses
 * this: it nulls the activity's fields, removes every listener and drops the kept references. Bind
 * once after the layout is inflated and unbind at most once; a second unbind throws.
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
 * Class : InfraredTopBoxDevAddTryControlActivity_ViewBinding
 * Description : 红外机顶盒测试控制界面的视图绑定
 */
public class InfraredTopBoxDevAddTryControlActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind(), and unbind()
     * treats null as proof that bindings were already cleared.
     */
    private InfraredTopBoxDevAddTryControlActivity target;

    /**
     * Each button that gets a click listener is kept in one of these fields only so unbind() can
     * detach its listener. The listener captures the activity, so a live view would otherwise keep
     * a path to the activity.
     */
    private View tvNextView;
    private View ivBackView;
    private View tvCanUseView;
    private View ivDirectionCenterView;
    private View tvInfraredNumberView;
    private View tvButtonMoreView;
    private View tvBackView;
    private View tvButtonBackView;
    private View tvPowerView;
    private View tvHomeView;
    private View tvMenuView;
    private View tvVolumeUpView;
    private View tvVolumeDownView;
    private View tvChannelUpView;
    private View tvChannelDownView;
    private View ivInfraedFastView;
    private View ivInfraedPlayView;
    private View ivInfraedRewindView;
    private View tvMuteView;
    private View tvInfoView;
    private View tvInfraedDeleteView;
    private View tvInfraedLookBackView;
    private View tvInfraedSettingView;
    private View tvInfraedSoundChannelView;
    private View tvInfraedYellowView;
    private View tvInfraedBlueView;
    private View tvInfraedGreenView;
    private View tvInfraedRedView;
    private View tvInfraedOnDemandView;
    private View tvInfraedLiveView;
    private View tvInfraedPauseView;
    private View ivInfraedButtonHideView;
    private View tvInfraedNumberShowView;
    private View tvInfraedNumberZeroView;
    private View tvInfraedNumberOneView;
    private View tvInfraedNumberTwoView;
    private View tvInfraedNumberThreeView;
    private View tvInfraedNumberFourView;
    private View tvInfraedNumberFiveView;
    private View tvInfraedNumberSixView;
    private View tvInfraedNumberSevenView;
    private View tvInfraedNumberEightView;
    private View tvInfraedNumberNineView;
    private View tvInfraedNumberSymbolOneView;
    private View tvInfraedNumberSymbolTwoView;
    private View ivInfraedNumberHideView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window. The
     * activity's content view must already be set, or every required lookup fails.
     */
    public InfraredTopBoxDevAddTryControlActivity_ViewBinding(InfraredTopBoxDevAddTryControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. target is final because each anonymous listener
     * below captures it and calls back into it.
     */
    public InfraredTopBoxDevAddTryControlActivity_ViewBinding(final InfraredTopBoxDevAddTryControlActivity target, View source) {
        this.target = target;

        // Reused for each lookup that needs both a field cast and a listener. Each value is copied
        // into its own field before the variable is overwritten by the next lookup.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step. If the id is missing or
        // the type is wrong, ButterKnife throws an IllegalStateException whose message includes
        // the quoted description.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // tv_next is both an activity field and a click target. It is looked up once, then cast
        // separately with castView, so the same view instance is stored and also gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'tryNext'");
        target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
        tvNextView = view;
        // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
        // main thread has run. That flag is shared by all such listeners, so two buttons tapped in
        // the same frame fire only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on, so tryNext cannot tell which view
                // triggered it.
                target.tryNext();
            }
        });
        // The four arrow images are bound only as fields, with no listener here. Only the center
        // image, bound further down, reacts to clicks through this class.
        target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
        target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
        target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
        target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
        target.mBaseView = Utils.findRequiredViewAsType(source, R.id.rl_base_view, "field 'mBaseView'", RelativeLayout.class);
        // mViewNumber and mViewButton are stored as plain View without a cast, so any widget type
        // in the layout satisfies these lookups.
        target.mViewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'mViewNumber'");
        target.mViewButton = Utils.findRequiredView(source, R.id.view_button_more, "field 'mViewButton'");
        // iv_back becomes no activity field. The listener is its only binding, and ivBackView is
        // kept solely so unbind() can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The description string names the target method. A missing tv_can_use id therefore
        // produces an exception mentioning addDev, which helps trace which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_can_use, "method 'addDev'");
        tvCanUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addDev();
            }
        });
        // Only the center of the direction pad is wired to a handler here. Changing the arrows to
        // respond to clicks needs new fields, bindings and matching unbind lines.
        view = Utils.findRequiredView(source, R.id.iv_direction_center, "method 'setOk'");
        ivDirectionCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOk();
            }
        });
        // tv_infrared_number calls setNumberSpaceShow. The separate tv_infraed_number_show and
        // iv_infraed_number_hide ids below call different methods, so each id must be matched
        // exactly to its layout entry.
        view = Utils.findRequiredView(source, R.id.tv_infrared_number, "method 'setNumberSpaceShow'");
        tvInfraredNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNumberSpaceShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button_more, "method 'setMoreButtonShow'");
        tvButtonMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMoreButtonShow();
            }
        });
        // tv_back and tv_button_back both call setBack. Each has its own listener and its own
        // stored field, so unbind() can detach both independently.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'setBack'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button_back, "method 'setBack'");
        tvButtonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        // From here on, each remote key id maps one-to-one to a single activity method. The
        // pattern is the same every time: look up, keep the reference, attach a debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_power, "method 'setPower'");
        tvPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPower();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'setHome'");
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu, "method 'setMenu'");
        tvMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume_up, "method 'setVolumePlus'");
        tvVolumeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVolumePlus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume_down, "method 'setVolumeMinus'");
        tvVolumeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVolumeMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel_up, "method 'setChannelPlus'");
        tvChannelUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChannelPlus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel_down, "method 'setChannelMinus'");
        tvChannelDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChannelMinus();
            }
        });
        // The fast-forward, play and rewind controls are image views. They are still handled as
        // plain View because no activity field needs their concrete type.
        view = Utils.findRequiredView(source, R.id.iv_infraed_fast, "method 'setFastForward'");
        ivInfraedFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFastForward();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_play, "method 'setPlay'");
        ivInfraedPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_rewind, "method 'setRewind'");
        ivInfraedRewindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRewind();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mute, "method 'setMute'");
        tvMuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMute();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'setInformation'");
        tvInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInformation();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_delete, "method 'setDelete'");
        tvInfraedDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_look_back, "method 'setLookBack'");
        tvInfraedLookBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLookBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_setting, "method 'setSetting'");
        tvInfraedSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_sound_channel, "method 'setSoundChannel'");
        tvInfraedSoundChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSoundChannel();
            }
        });
        // Each color key has its own method rather than one handler with an argument. Adding
        // another key means adding a field, a binding block and two unbind lines.
        view = Utils.findRequiredView(source, R.id.tv_infraed_yellow, "method 'setYellow'");
        tvInfraedYellowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setYellow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_blue, "method 'setBlue'");
        tvInfraedBlueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlue();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_green, "method 'setGreen'");
        tvInfraedGreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_red, "method 'setRed'");
        tvInfraedRedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_on_demand, "method 'setDemand'");
        tvInfraedOnDemandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDemand();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_live, "method 'setLive'");
        tvInfraedLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_pause, "method 'setPause'");
        tvInfraedPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPause();
            }
        });
        // This hide control pairs with tv_button_more, whose handler is setMoreButtonShow. The two
        // calls are bound independently and no ordering between them is enforced here.
        view = Utils.findRequiredView(source, R.id.iv_infraed_button_hide, "method 'setButtonSpaceHide'");
        ivInfraedButtonHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setButtonSpaceHide();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_show, "method 'showNumberView'");
        tvInfraedNumberShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNumberView();
            }
        });
        // The ten digit keys each call a separately named method. For example, tapping
        // tv_infraed_number_seven calls setSeven and nothing else; no digit value is passed
        // through this class.
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_zero, "method 'setZero'");
        tvInfraedNumberZeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setZero();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_one, "method 'setOne'");
        tvInfraedNumberOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_two, "method 'setTwo'");
        tvInfraedNumberTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_three, "method 'setThree'");
        tvInfraedNumberThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setThree();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_four, "method 'setFour'");
        tvInfraedNumberFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFour();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_five, "method 'setFive'");
        tvInfraedNumberFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFive();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_six, "method 'setSix'");
        tvInfraedNumberSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSix();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_seven, "method 'setSeven'");
        tvInfraedNumberSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSeven();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_eight, "method 'setEight'");
        tvInfraedNumberEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_nine, "method 'setNine'");
        tvInfraedNumberNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNine();
            }
        });
        // The two symbol keys follow the digits and are bound the same way, each to its own
        // no-argument method.
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_one, "method 'setSymbolOne'");
        tvInfraedNumberSymbolOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSymbolOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_two, "method 'setSymbolTwo'");
        tvInfraedNumberSymbolTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSymbolTwo();
            }
        });
        // This is the last binding. Any new binding added to the constructor also needs a matching
        // listener removal and field reset in unbind(), or the reference outlives the activity.
        view = Utils.findRequiredView(source, R.id.iv_infraed_number_hide, "method 'setNumberSpaceHide'");
        ivInfraedNumberHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNumberSpaceHide();
            }
        });
    }

    /**
     * Releases everything the constructor set up. It is meant to be called once, typically when
     * the activity is being destroyed.
     */
    @Override
    public void unbind() {
        // A local copy lets the guard and the later field resets use one value after this.target
        // has been cleared.
        InfraredTopBoxDevAddTryControlActivity target = this.target;
        // A second unbind() call finds target null and throws instead of silently running twice.
        // Callers must not unbind the same instance again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the guard trips on every later call even
        // if a reset below throws part-way.
        this.target = null;

        // After these resets the activity's view fields are null, so activity code that touches
        // them after unbind() gets a NullPointerException.
        target.mTitle = null;
        target.mNext = null;
        target.mDirectionLeft = null;
        target.mDirectionRight = null;
        target.mDirectionUp = null;
        target.mDirectionDown = null;
        target.mBaseView = null;
        target.mViewNumber = null;
        target.mViewButton = null;

        // The listener is removed before the field is nulled. Reversing the two lines would
        // dereference null and throw, and skipping the removal leaves the view holding a listener
        // that references the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCanUseView.setOnClickListener(null);
        tvCanUseView = null;
        ivDirectionCenterView.setOnClickListener(null);
        ivDirectionCenterView = null;
        tvInfraredNumberView.setOnClickListener(null);
        tvInfraredNumberView = null;
        tvButtonMoreView.setOnClickListener(null);
        tvButtonMoreView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvButtonBackView.setOnClickListener(null);
        tvButtonBackView = null;
        tvPowerView.setOnClickListener(null);
        tvPowerView = null;
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
        tvVolumeUpView.setOnClickListener(null);
        tvVolumeUpView = null;
        tvVolumeDownView.setOnClickListener(null);
        tvVolumeDownView = null;
        tvChannelUpView.setOnClickListener(null);
        tvChannelUpView = null;
        tvChannelDownView.setOnClickListener(null);
        tvChannelDownView = null;
        ivInfraedFastView.setOnClickListener(null);
        ivInfraedFastView = null;
        ivInfraedPlayView.setOnClickListener(null);
        ivInfraedPlayView = null;
        ivInfraedRewindView.setOnClickListener(null);
        ivInfraedRewindView = null;
        tvMuteView.setOnClickListener(null);
        tvMuteView = null;
        tvInfoView.setOnClickListener(null);
        tvInfoView = null;
        tvInfraedDeleteView.setOnClickListener(null);
        tvInfraedDeleteView = null;
        tvInfraedLookBackView.setOnClickListener(null);
        tvInfraedLookBackView = null;
        tvInfraedSettingView.setOnClickListener(null);
        tvInfraedSettingView = null;
        tvInfraedSoundChannelView.setOnClickListener(null);
        tvInfraedSoundChannelView = null;
        tvInfraedYellowView.setOnClickListener(null);
        tvInfraedYellowView = null;
        tvInfraedBlueView.setOnClickListener(null);
        tvInfraedBlueView = null;
        tvInfraedGreenView.setOnClickListener(null);
        tvInfraedGreenView = null;
        tvInfraedRedView.setOnClickListener(null);
        tvInfraedRedView = null;
        tvInfraedOnDemandView.setOnClickListener(null);
        tvInfraedOnDemandView = null;
        tvInfraedLiveView.setOnClickListener(null);
        tvInfraedLiveView = null;
        tvInfraedPauseView.setOnClickListener(null);
        tvInfraedPauseView = null;
        ivInfraedButtonHideView.setOnClickListener(null);
        ivInfraedButtonHideView = null;
        tvInfraedNumberShowView.setOnClickListener(null);
        tvInfraedNumberShowView = null;
        tvInfraedNumberZeroView.setOnClickListener(null);
        tvInfraedNumberZeroView = null;
        tvInfraedNumberOneView.setOnClickListener(null);
        tvInfraedNumberOneView = null;
        tvInfraedNumberTwoView.setOnClickListener(null);
        tvInfraedNumberTwoView = null;
        tvInfraedNumberThreeView.setOnClickListener(null);
        tvInfraedNumberThreeView = null;
        tvInfraedNumberFourView.setOnClickListener(null);
        tvInfraedNumberFourView = null;
        tvInfraedNumberFiveView.setOnClickListener(null);
        tvInfraedNumberFiveView = null;
        tvInfraedNumberSixView.setOnClickListener(null);
        tvInfraedNumberSixView = null;
        tvInfraedNumberSevenView.setOnClickListener(null);
        tvInfraedNumberSevenView = null;
        tvInfraedNumberEightView.setOnClickListener(null);
        tvInfraedNumberEightView = null;
        tvInfraedNumberNineView.setOnClickListener(null);
        tvInfraedNumberNineView = null;
        tvInfraedNumberSymbolOneView.setOnClickListener(null);
        tvInfraedNumberSymbolOneView = null;
        tvInfraedNumberSymbolTwoView.setOnClickListener(null);
        tvInfraedNumberSymbolTwoView = null;
        // This closes the removals, which follow the constructor's binding order. That order makes
        // it easy to check that every kept reference is released exactly once.
        ivInfraedNumberHideView.setOnClickListener(null);
        ivInfraedNumberHideView = null;
    }
}
