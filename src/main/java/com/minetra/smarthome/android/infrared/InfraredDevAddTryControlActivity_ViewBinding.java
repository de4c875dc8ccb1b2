/*
 * Connects an InfraredDevAddTryControlActivity to its layout by finding views by resource id,
 * storing nine of them in the activity's fields, and attaching click listeners that forward each
 * tap to a no-argument handler method on the activity. All lookups and wiring happen once, in the
 * constructor; unbind later undoes them by clearing those activity fields and detaching every
 * listener it attached. The activity and the tapped views are held only between construction and
 * unbind, and unbind may run only once. Because each listener extends ButterKnife's
 * DebouncingOnClickListener, rapid repeated taps do not all reach the activity.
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
 * Holds the state needed to undo the bindings: the activity and every view that received a click
 * listener. Views that are only stored in activity fields are not kept here, because clearing
 * those fields needs no view reference.
 */
public class InfraredDevAddTryControlActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind sets it to null and uses that null as
     * the marker that bindings are already cleared.
     */
    private InfraredDevAddTryControlActivity target;

    /**
     * Each of the following fields keeps one view that received a click listener, so that unbind
     * can remove that listener later. Each is assigned once in the constructor and nulled in
     * unbind, always in the same pairing of view to field.
     */
    private View view7f08043d;
    private View view7f080157;
    private View view7f0803ae;
    private View view7f080177;
    private View view7f080418;
    private View view7f0803ab;
    private View view7f0803a4;
    private View view7f0803aa;
    private View view7f08044c;
    private View view7f0803f6;
    private View view7f080189;
    private View view7f08018d;
    private View view7f08018e;
    private View view7f080433;
    private View view7f0803fd;
    private View view7f080400;
    private View view7f080403;
    private View view7f080414;
    private View view7f080415;
    private View view7f080416;
    private View view7f0803ff;
    private View view7f080401;
    private View view7f080413;
    private View view7f080411;
    private View view7f080402;
    private View view7f080412;
    private View view7f080188;
    private View view7f08040a;
    private View view7f080410;
    private View view7f080408;
    private View view7f08040f;
    private View view7f08040e;
    private View view7f080406;
    private View view7f080405;
    private View view7f08040b;
    private View view7f080409;
    private View view7f080404;
    private View view7f080407;
    private View view7f08040c;
    private View view7f08040d;
    private View view7f08018c;

    /**
     * Searches the activity window's decor view, so the activity's content view must already be
     * set before this runs. Otherwise the required lookups below fail with an exception instead of
     * binding.
     */
    public InfraredDevAddTryControlActivity_ViewBinding(InfraredDevAddTryControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup with ButterKnife's Utils helpers, which throw an IllegalStateException
     * naming the quoted description when a required id is absent from source or the view has the
     * wrong type. Binding therefore succeeds fully or fails at the first missing view, which may
     * leave some earlier fields set and listeners attached.
     */
    public InfraredDevAddTryControlActivity_ViewBinding(final InfraredDevAddTryControlActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each listener view is looked up into it, then copied into its
        // own field before the next lookup overwrites it.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // tv_next is both a stored field and a click target. It is found once and then cast, so
        // the same view instance backs mNext and the tryNext listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'tryNext'");
        target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
        view7f08043d = view;
        // Each listener captures the final constructor parameter target rather than this.target,
        // so it keeps calling the activity even after unbind nulls the field. That is why unbind
        // also detaches the listeners. ButterKnife's debouncing drops a click that arrives while a
        // previous debounced click is still pending, and this applies across all such listeners,
        // not only this view's.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryNext();
            }
        });
        // The four arrow images are stored for the activity to use, but they get no click handler
        // here. Only the centre image, bound further down, reacts to taps.
        target.mDirectionLeft = Utils.findRequiredViewAsType(source, R.id.iv_direction_left, "field 'mDirectionLeft'", ImageView.class);
        target.mDirectionRight = Utils.findRequiredViewAsType(source, R.id.iv_direction_right, "field 'mDirectionRight'", ImageView.class);
        target.mDirectionUp = Utils.findRequiredViewAsType(source, R.id.iv_direction_up, "field 'mDirectionUp'", ImageView.class);
        target.mDirectionDown = Utils.findRequiredViewAsType(source, R.id.iv_direction_down, "field 'mDirectionDown'", ImageView.class);
        target.mBaseView = Utils.findRequiredViewAsType(source, R.id.rl_base_view, "field 'mBaseView'", RelativeLayout.class);
        // Stored as plain View because only the activity's use of these containers matters. The
        // activity's show and hide handlers bound below are the likely users of these references.
        target.mViewNumber = Utils.findRequiredView(source, R.id.view_number, "field 'mViewNumber'");
        target.mViewButton = Utils.findRequiredView(source, R.id.view_button_more, "field 'mViewButton'");
        // From here on, views are looked up only to attach a handler and are not written into
        // activity fields. The matching view fields in this class are the sole reference to each
        // one.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_can_use, "method 'addDev'");
        view7f0803ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addDev();
            }
        });
        // The centre of the direction pad triggers setOk, unlike the four arrow images stored
        // above, which have no handler.
        view = Utils.findRequiredView(source, R.id.iv_direction_center, "method 'setOk'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOk();
            }
        });
        // Tapping tv_infrared_number and, further down, iv_infraed_number_hide,
        // iv_infraed_button_hide and tv_infraed_number_show call the activity's show and hide
        // handlers. Which panels they toggle is decided in the activity, not in this binding.
        view = Utils.findRequiredView(source, R.id.tv_infrared_number, "method 'setNumberSpaceShow'");
        view7f080418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNumberSpaceShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button_more, "method 'setMoreButtonShow'");
        view7f0803ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMoreButtonShow();
            }
        });
        // tv_back and tv_button_back both route to setBack, so two separate views send the same
        // action. Each still needs its own field so that unbind can detach both listeners.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'setBack'");
        view7f0803a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button_back, "method 'setBack'");
        view7f0803aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        // The bindings from here to the digit keys each map one remote-control key view to one
        // activity handler (power, home, playback, mute, info, colour keys and so on). Adding a
        // key means adding a field, a block here and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_power, "method 'setPower'");
        view7f08044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPower();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'setHome'");
        view7f0803f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_fast, "method 'setFastForward'");
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFastForward();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_play, "method 'setPlay'");
        view7f08018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_rewind, "method 'setRewind'");
        view7f08018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRewind();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mute, "method 'setMute'");
        view7f080433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMute();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'setInformation'");
        view7f0803fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInformation();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_delete, "method 'setDelete'");
        view7f080400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_look_back, "method 'setLookBack'");
        view7f080403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLookBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_setting, "method 'setSetting'");
        view7f080414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_sound_channel, "method 'setSoundChannel'");
        view7f080415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSoundChannel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_yellow, "method 'setYellow'");
        view7f080416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setYellow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_blue, "method 'setBlue'");
        view7f0803ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlue();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_green, "method 'setGreen'");
        view7f080401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_red, "method 'setRed'");
        view7f080413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_on_demand, "method 'setDemand'");
        view7f080411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDemand();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_live, "method 'setLive'");
        view7f080402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_pause, "method 'setPause'");
        view7f080412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPause();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_button_hide, "method 'setButtonSpaceHide'");
        view7f080188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setButtonSpaceHide();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_show, "method 'showNumberView'");
        view7f08040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNumberView();
            }
        });
        // Ten digit views are wired one by one, each to its own handler, setZero through setNine,
        // rather than sharing one handler with an argument. The activity therefore needs a
        // separate method for every digit.
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_zero, "method 'setZero'");
        view7f080410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setZero();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_one, "method 'setOne'");
        view7f080408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_two, "method 'setTwo'");
        view7f08040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_three, "method 'setThree'");
        view7f08040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setThree();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_four, "method 'setFour'");
        view7f080406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFour();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_five, "method 'setFive'");
        view7f080405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFive();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_six, "method 'setSix'");
        view7f08040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSix();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_seven, "method 'setSeven'");
        view7f080409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSeven();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_eight, "method 'setEight'");
        view7f080404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_nine, "method 'setNine'");
        view7f080407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNine();
            }
        });
        // The two symbol keys beside the digits follow the same one-view-one-handler pattern as
        // the digits.
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_one, "method 'setSymbolOne'");
        view7f08040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSymbolOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_infraed_number_symbol_two, "method 'setSymbolTwo'");
        view7f08040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSymbolTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_infraed_number_hide, "method 'setNumberSpaceHide'");
        view7f08018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNumberSpaceHide();
            }
        });
    }

    /**
     * Releases everything the constructor attached so the views no longer call the activity.
     * Because target becomes null at the start, a second call fails fast instead of running on
     * cleared fields.
     */
    @Override
    public void unbind() {
        InfraredDevAddTryControlActivity target = this.target;
        // A second call to unbind throws here, before any field is touched, so a double unbind
        // never hits a null view field further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine fields the constructor assigned are nulled. The activity's other fields
        // are left as they are.
        target.mTitle = null;
        target.mNext = null;
        target.mDirectionLeft = null;
        target.mDirectionRight = null;
        target.mDirectionUp = null;
        target.mDirectionDown = null;
        target.mBaseView = null;
        target.mViewNumber = null;
        target.mViewButton = null;

        // Each listener is removed before its field is cleared, because the listener captured the
        // activity directly and would otherwise keep forwarding clicks to it. Every view field
        // assigned in the constructor has a matching pair of lines here.
        view7f08043d.setOnClickListener(null);
        view7f08043d = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f0803ae.setOnClickListener(null);
        view7f0803ae = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080418.setOnClickListener(null);
        view7f080418 = null;
        view7f0803ab.setOnClickListener(null);
        view7f0803ab = null;
        view7f0803a4.setOnClickListener(null);
        view7f0803a4 = null;
        view7f0803aa.setOnClickListener(null);
        view7f0803aa = null;
        view7f08044c.setOnClickListener(null);
        view7f08044c = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f08018d.setOnClickListener(null);
        view7f08018d = null;
        view7f08018e.setOnClickListener(null);
        view7f08018e = null;
        view7f080433.setOnClickListener(null);
        view7f080433 = null;
        view7f0803fd.setOnClickListener(null);
        view7f0803fd = null;
        view7f080400.setOnClickListener(null);
        view7f080400 = null;
        view7f080403.setOnClickListener(null);
        view7f080403 = null;
        view7f080414.setOnClickListener(null);
        view7f080414 = null;
        view7f080415.setOnClickListener(null);
        view7f080415 = null;
        view7f080416.setOnClickListener(null);
        view7f080416 = null;
        view7f0803ff.setOnClickListener(null);
        view7f0803ff = null;
        view7f080401.setOnClickListener(null);
        view7f080401 = null;
        view7f080413.setOnClickListener(null);
        view7f080413 = null;
        view7f080411.setOnClickListener(null);
        view7f080411 = null;
        view7f080402.setOnClickListener(null);
        view7f080402 = null;
        view7f080412.setOnClickListener(null);
        view7f080412 = null;
        view7f080188.setOnClickListener(null);
        view7f080188 = null;
        view7f08040a.setOnClickListener(null);
        view7f08040a = null;
        view7f080410.setOnClickListener(null);
        view7f080410 = null;
        view7f080408.setOnClickListener(null);
        view7f080408 = null;
        view7f08040f.setOnClickListener(null);
        view7f08040f = null;
        view7f08040e.setOnClickListener(null);
        view7f08040e = null;
        view7f080406.setOnClickListener(null);
        view7f080406 = null;
        view7f080405.setOnClickListener(null);
        view7f080405 = null;
        view7f08040b.setOnClickListener(null);
        view7f08040b = null;
        view7f080409.setOnClickListener(null);
        view7f080409 = null;
        view7f080404.setOnClickListener(null);
        view7f080404 = null;
        view7f080407.setOnClickListener(null);
        view7f080407 = null;
        view7f08040c.setOnClickListener(null);
        view7f08040c = null;
        view7f08040d.setOnClickListener(null);
        view7f08040d = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
    }
}
