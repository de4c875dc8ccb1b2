/*
 * Connects a CameraPanelActivity to the views of its layout: it looks up required views by id,
 * stores them in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods. The constructor does all the binding at once, and unbind reverses it
 * by clearing every field it set and detaching the four listeners it kept references to. Each
 * lookup throws, naming the field or method, if the view is absent or of the wrong type, so the
 * layout and the activity's fields must stay in step.
 */
package com.minetra.smarthome.android.camera;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CameraPanelActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the binding as already cleared.
     */
    private CameraPanelActivity target;

    /**
     * Views that were given click listeners, kept so unbind can detach them; the back and more
     * views have no activity field and are referenced only here.
     */
    private View view2131755298;
    private View view2131755315;
    private View view2131755327;
    private View view2131755329;

    public CameraPanelActivity_ViewBinding(CameraPanelActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CameraPanelActivity_ViewBinding(final CameraPanelActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRecordSpace = Utils.findRequiredViewAsType(source, R.id.ll_record_video, "field 'mRecordSpace'", LinearLayout.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.video_chronometer, "field 'mChronometer'", Chronometer.class);
        target.mFullBack = Utils.findRequiredViewAsType(source, R.id.camera_full_back, "field 'mFullBack'", ImageView.class);
        target.mFullSpeak = Utils.findRequiredViewAsType(source, R.id.camera_speak, "field 'mFullSpeak'", ImageView.class);
        target.mLineTwo = Utils.findRequiredViewAsType(source, R.id.ll_line_two, "field 'mLineTwo'", LinearLayout.class);
        target.mLineThree = Utils.findRequiredViewAsType(source, R.id.ll_line_three, "field 'mLineThree'", LinearLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
        target.mCameraPro = Utils.findRequiredViewAsType(source, R.id.pb_camera_progress, "field 'mCameraPro'", ProgressBar.class);
        // The description string goes into the exception message if the view is missing; this view
        // serves as both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'goRetry'");
        target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", LinearLayout.class);
        view2131755298 = view;
        // The anonymous listener captures target, which is why unbind must remove it; debouncing
        // drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wake_up, "field 'mWakeUp' and method 'goWakeUpDev'");
        target.mWakeUp = Utils.castView(view, R.id.ll_wake_up, "field 'mWakeUp'", LinearLayout.class);
        view2131755315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWakeUpDev();
            }
        });
        target.mElecSpace = Utils.findRequiredViewAsType(source, R.id.ll_dev_electricity, "field 'mElecSpace'", LinearLayout.class);
        target.mElecIcon = Utils.findRequiredViewAsType(source, R.id.tv_electricity_icon, "field 'mElecIcon'", ImageView.class);
        target.mElecValue = Utils.findRequiredViewAsType(source, R.id.tv_electricity_value, "field 'mElecValue'", TextView.class);
        // Only a click handler is needed here, so the view is found without a type cast and is
        // stored nowhere but this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131755327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goEdit'");
        view2131755329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goEdit();
            }
        });
    }

    @Override
    public void unbind() {
        CameraPanelActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecordSpace = null;
        target.mChronometer = null;
        target.mFullBack = null;
        target.mFullSpeak = null;
        target.mLineTwo = null;
        target.mLineThree = null;
        target.mTitleBar = null;
        target.mCameraPro = null;
        target.mRetry = null;
        target.mWakeUp = null;
        target.mElecSpace = null;
        target.mElecIcon = null;
        target.mElecValue = null;

        // Removing each listener drops that view's reference to the activity through the captured
        // target.
        view2131755298.setOnClickListener(null);
        view2131755298 = null;
        view2131755315.setOnClickListener(null);
        view2131755315 = null;
        view2131755327.setOnClickListener(null);
        view2131755327 = null;
        view2131755329.setOnClickListener(null);
        view2131755329 = null;
    }
}
