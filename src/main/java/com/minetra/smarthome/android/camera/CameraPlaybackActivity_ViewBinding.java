/*
 * Binds a CameraPlaybackActivity to its layout: the constructor finds each required view, assigns
 * it to the matching activity field, and registers debounced click listeners that call the
 * activity's playback actions (mute, record, photo, date step, play control, full screen, back).
 * Nine listener views are kept in this class's fields so unbind can detach them, and unbind also
 * nulls every view field it set. Lookups throw if a view id is missing from the layout or has an
 * unexpected type, and the message names the field or method involved. Two separate mute views
 * both route to muteClick, so either one triggers the same action.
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
import com.minetra.smarthome.android.base.widget.timeaxis.TimebarView;

public class CameraPlaybackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
     */
    private CameraPlaybackActivity target;

    /**
     * One field per clickable view; the iv_back and iv_change_date_left views have no activity
     * field and are held only here.
     */
    private View view2131755298;
    private View view2131755560;
    private View view2131755561;
    private View view2131755559;
    private View view2131755562;
    private View view2131755564;
    private View view2131755568;
    private View view2131755556;
    private View view2131755557;

    public CameraPlaybackActivity_ViewBinding(CameraPlaybackActivity target) {
        // Binds against the whole window, so the activity's content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public CameraPlaybackActivity_ViewBinding(final CameraPlaybackActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // The combined description covers both uses of this view, so a missing view reports the
        // field and the handler together.
        view = Utils.findRequiredView(source, R.id.camera_mute, "field 'muteImg' and method 'muteClick'");
        target.muteImg = Utils.castView(view, R.id.camera_mute, "field 'muteImg'", ImageView.class);
        view2131755560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.muteClick();
            }
        });
        // Calls the same handler as camera_mute, so the two views trigger identical behaviour in
        // the activity.
        view = Utils.findRequiredView(source, R.id.camera_mute_black, "field 'muteImgTwo' and method 'muteClick'");
        target.muteImgTwo = Utils.castView(view, R.id.camera_mute_black, "field 'muteImgTwo'", ImageView.class);
        view2131755561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.muteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'mRecord' and method 'goRecord'");
        target.mRecord = Utils.castView(view, R.id.tv_record, "field 'mRecord'", TextView.class);
        view2131755559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'mPhoto' and method 'goPhoto'");
        target.mPhoto = Utils.castView(view, R.id.tv_photo, "field 'mPhoto'", TextView.class);
        view2131755562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPhoto();
            }
        });
        // mDate only displays text and gets no listener, so it is not kept for unbind; date
        // changes come from the right arrow below and the left arrow bound near the end.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_change_date_txt, "field 'mDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_change_date_right, "field 'mDatePlus' and method 'datePlus'");
        target.mDatePlus = Utils.castView(view, R.id.iv_change_date_right, "field 'mDatePlus'", ImageView.class);
        view2131755564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.datePlus();
            }
        });
        // All clicks on this control go to videoControl, so the activity decides what each tap
        // does.
        view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'mVideoControl' and method 'videoControl'");
        target.mVideoControl = Utils.castView(view, R.id.iv_video_control, "field 'mVideoControl'", ImageView.class);
        view2131755568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoControl();
            }
        });
        // axisView must be a TimebarView; a view of any other class makes the lookup throw.
        target.timebarView = Utils.findRequiredViewAsType(source, R.id.axisView, "field 'timebarView'", TimebarView.class);
        target.mCameraPro = Utils.findRequiredViewAsType(source, R.id.pb_camera_progress, "field 'mCameraPro'", ProgressBar.class);
        target.mNoCameraTip = Utils.findRequiredViewAsType(source, R.id.tv_no_camera_tip, "field 'mNoCameraTip'", TextView.class);
        target.mRecordSpace = Utils.findRequiredViewAsType(source, R.id.ll_record_playback_time, "field 'mRecordSpace'", LinearLayout.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.video_chronometer, "field 'mChronometer'", Chronometer.class);
        // The full-screen switch is both stored and clickable, so like the other dual-use views it
        // is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mGoFull' and method 'setFull'");
        target.mGoFull = Utils.castView(view, R.id.iv_full_screen, "field 'mGoFull'", ImageView.class);
        view2131755556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFull();
            }
        });
        target.mFullBack = Utils.findRequiredViewAsType(source, R.id.camera_full_back, "field 'mFullBack'", ImageView.class);
        target.mVideoSpace = Utils.findRequiredViewAsType(source, R.id.camera_video_view_Rl, "field 'mVideoSpace'", RelativeLayout.class);
        target.mPlayControl = Utils.findRequiredViewAsType(source, R.id.ll_play_control, "field 'mPlayControl'", RelativeLayout.class);
        target.mControlItem = Utils.findRequiredViewAsType(source, R.id.ll_control_item, "field 'mControlItem'", LinearLayout.class);
        // Method-only binding: the view is kept just in this class so its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131755298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // Counterpart to datePlus; unlike the right arrow it has no activity field.
        view = Utils.findRequiredView(source, R.id.iv_change_date_left, "method 'dateMinus'");
        view2131755557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateMinus();
            }
        });
    }

    @Override
    public void unbind() {
        CameraPlaybackActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds its views, so any later use of them
        // in the activity sees null.
        target.mTitleBar = null;
        target.muteImg = null;
        target.muteImgTwo = null;
        target.mRecord = null;
        target.mPhoto = null;
        target.mDate = null;
        target.mDatePlus = null;
        target.mVideoControl = null;
        target.timebarView = null;
        target.mCameraPro = null;
        target.mNoCameraTip = null;
        target.mRecordSpace = null;
        target.mChronometer = null;
        target.mGoFull = null;
        target.mFullBack = null;
        target.mVideoSpace = null;
        target.mPlayControl = null;
        target.mControlItem = null;

        // Each of the nine listener views is detached and forgotten, dropping the listener's
        // captured reference to the activity.
        view2131755560.setOnClickListener(null);
        view2131755560 = null;
        view2131755561.setOnClickListener(null);
        view2131755561 = null;
        view2131755559.setOnClickListener(null);
        view2131755559 = null;
        view2131755562.setOnClickListener(null);
        view2131755562 = null;
        view2131755564.setOnClickListener(null);
        view2131755564 = null;
        view2131755568.setOnClickListener(null);
        view2131755568 = null;
        view2131755556.setOnClickListener(null);
        view2131755556 = null;
        view2131755298.setOnClickListener(null);
        view2131755298 = null;
        view2131755557.setOnClickListener(null);
        view2131755557 = null;
    }
}
