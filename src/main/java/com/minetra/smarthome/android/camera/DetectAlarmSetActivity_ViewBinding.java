/*
 * Wires the alarm settings screen's views and clicks to a DetectAlarmSetActivity and undoes that
 * on unbind. The constructor finds each required view by id in the source view, the window's decor
 * view by default, and casts it to the field's type. For the four clickable views it installs
 * debounced listeners that forward to goSetIntercomMode, goSetAlarmSensitivity, goBack and
 * goSetTiming. Those views are kept in fields so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.minetra.smarthome.android.camera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DetectAlarmSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private DetectAlarmSetActivity target;

    /**
     * These four fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131231773;
    private View view2131231645;
    private View view2131231063;
    private View view2131231661;

    public DetectAlarmSetActivity_ViewBinding(DetectAlarmSetActivity target) {
        // Binds against the whole window, so every id must be present in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView fails with the quoted field or method description when an id is absent from
     * source.
     */
    public DetectAlarmSetActivity_ViewBinding(final DetectAlarmSetActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mBaseSet = Utils.findRequiredViewAsType(source, R.id.ll_camera_base_set, "field 'mBaseSet'", LinearLayout.class);
        target.mHighSet = Utils.findRequiredViewAsType(source, R.id.ll_camera_high_set, "field 'mHighSet'", LinearLayout.class);
        target.mMoveAlarm = Utils.findRequiredViewAsType(source, R.id.sw_base_function_set, "field 'mMoveAlarm'", Switch.class);
        target.mMobileTracking = Utils.findRequiredViewAsType(source, R.id.sw_mobile_tracking, "field 'mMobileTracking'", Switch.class);
        target.mScreenFlip = Utils.findRequiredViewAsType(source, R.id.sw_screen_flip, "field 'mScreenFlip'", Switch.class);
        // This view is both a bound field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_intercom_mode, "field 'mIntercomMode' and method 'goSetIntercomMode'");
        target.mIntercomMode = Utils.castView(view, R.id.tv_intercom_mode, "field 'mIntercomMode'", TextView.class);
        view2131231773 = view;
        // Butterknife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetIntercomMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alarm_sensitivity, "field 'mAlarmSensitivity' and method 'goSetAlarmSensitivity'");
        target.mAlarmSensitivity = Utils.castView(view, R.id.tv_alarm_sensitivity, "field 'mAlarmSensitivity'", TextView.class);
        view2131231645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetAlarmSensitivity();
            }
        });
        target.mMobileTrackingSpace = Utils.findRequiredViewAsType(source, R.id.rl_mobile_tracking_line, "field 'mMobileTrackingSpace'", RelativeLayout.class);
        // The back and timing views are only click targets, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera_timing, "method 'goSetTiming'");
        view2131231661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetTiming();
            }
        });
    }

    @Override
    public void unbind() {
        DetectAlarmSetActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBaseSet = null;
        target.mHighSet = null;
        target.mMoveAlarm = null;
        target.mMobileTracking = null;
        target.mScreenFlip = null;
        target.mIntercomMode = null;
        target.mAlarmSensitivity = null;
        target.mMobileTrackingSpace = null;

        // Listeners are removed so the views no longer refer to the activity.
        view2131231773.setOnClickListener(null);
        view2131231773 = null;
        view2131231645.setOnClickListener(null);
        view2131231645 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231661.setOnClickListener(null);
        view2131231661 = null;
    }
}
