/*
 * Connects a LightActivity to the views of its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners that forward to
 * the activity's handler methods. Views that carry listeners are kept in this object's own fields
 * so unbind can detach them later. Several views share a handler: the white, color and scenes
 * icons and their text labels each call the same mode method. Binding happens once, in the
 * constructor. unbind reverses it and may run only once, after which the activity's view fields
 * are null.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.SeekBarColorPicker;

public class LightActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private LightActivity target;

    /**
     * Views that have a click listener are kept here only so unbind can remove those listeners.
     * The back, more and add-timing views have no activity field, so these fields are their only
     * references.
     */
    private View mLightSwitchView;

    private View mWhiteModeIconView;

    private View mWhiteModeTextView;

    private View mColorModeIconView;

    private View mColorModeTextView;

    private View mScenesModeIconView;

    private View mScenesModeTextView;

    private View mBackView;

    private View mMoreView;

    private View mAddTimingView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs, or the required lookups fail.
     */
    public LightActivity_ViewBinding(LightActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException when the id is absent, and the quoted description
     * names the field or method involved. The typed lookups and castView also throw when the
     * view's class does not match. A layout lacking any of these ids therefore stops binding
     * partway.
     */
    public LightActivity_ViewBinding(final LightActivity target, View source)
    {
        this.target = target;

        // Reused local for the view just found, so that one view can both be stored in a field and
        // receive a listener.
        View view;
        target.mOffLine = Utils.findRequiredViewAsType(source, R.id.v_off_line, "field 'mOffLine'", FrameLayout.class);
        target.mNetworkTip = Utils.findRequiredViewAsType(source, R.id.network_tip, "field 'mNetworkTip'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mOnShow = Utils.findRequiredViewAsType(source, R.id.ll_on_show, "field 'mOnShow'", LinearLayout.class);
        target.mLightBg = Utils.findRequiredViewAsType(source, R.id.iv_light_bg, "field 'mLightBg'", ImageView.class);
        // Found untyped first because this view gets both a field and a click listener; castView
        // then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'mLightSwitch' and method 'onClickSwitch'");
        target.mLightSwitch = Utils.castView(view, R.id.iv_light, "field 'mLightSwitch'", ImageView.class);
        mLightSwitchView = view;
        // Debouncing listener: a click that arrives too soon after an earlier one is ignored, so a
        // quick double tap on the switch reaches onClickSwitch only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSwitch();
            }
        });
        target.mLightOpen = Utils.findRequiredViewAsType(source, R.id.iv_light_open, "field 'mLightOpen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_white_mode, "field 'mIvWhite' and method 'onClickSetWhiteMode'");
        target.mIvWhite = Utils.castView(view, R.id.iv_white_mode, "field 'mIvWhite'", ImageView.class);
        mWhiteModeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetWhiteMode();
            }
        });
        // The white-mode icon and its label both call onClickSetWhiteMode, so tapping either
        // selects the same mode. The color and scenes pairs below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_white_mode, "field 'mTvWhite' and method 'onClickSetWhiteMode'");
        target.mTvWhite = Utils.castView(view, R.id.tv_white_mode, "field 'mTvWhite'", TextView.class);
        mWhiteModeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetWhiteMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_color_mode, "field 'mIvColoer' and method 'onClickSetColorMode'");
        target.mIvColoer = Utils.castView(view, R.id.iv_color_mode, "field 'mIvColoer'", ImageView.class);
        mColorModeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetColorMode();
            }
        });
        // The color-mode panel, both seek bars and their value labels are bound as plain fields.
        // No change listener is attached to the seek bars here.
        target.mllColor = Utils.findRequiredViewAsType(source, R.id.ll_color_mode_set, "field 'mllColor'", LinearLayout.class);
        target.mSaSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_saturation_value, "field 'mSaSeekBar'", SeekBar.class);
        target.mBrSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_bright_value, "field 'mBrSeekBar'", SeekBar.class);
        target.mBrightValue = Utils.findRequiredViewAsType(source, R.id.tv_brightness_value, "field 'mBrightValue'", TextView.class);
        target.mSaturationValue = Utils.findRequiredViewAsType(source, R.id.tv_saturation_value, "field 'mSaturationValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_color_mode, "field 'mTvColor' and method 'onClickSetColorMode'");
        target.mTvColor = Utils.castView(view, R.id.tv_color_mode, "field 'mTvColor'", TextView.class);
        mColorModeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetColorMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scenes_mode, "field 'mIvScene' and method 'onClickSetScenesMode'");
        target.mIvScene = Utils.castView(view, R.id.iv_scenes_mode, "field 'mIvScene'", ImageView.class);
        mScenesModeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetScenesMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scenes_mode, "field 'mTvScene' and method 'onClickSetScenesMode'");
        target.mTvScene = Utils.castView(view, R.id.tv_scenes_mode, "field 'mTvScene'", TextView.class);
        mScenesModeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSetScenesMode();
            }
        });
        // The typed lookup requires this view to be the project's SeekBarColorPicker widget; any
        // other class throws.
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorDisk, "field 'colorPicker'", SeekBarColorPicker.class);
        target.mSingleColorSpace = Utils.findRequiredViewAsType(source, R.id.ll_single_color_mode, "field 'mSingleColorSpace'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scene_mode, "field 'mRecyclerView'", RecyclerView.class);
        target.mSingleBrSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_single_color_bright_value, "field 'mSingleBrSeekBar'", SeekBar.class);
        target.mSingleBrightValue = Utils.findRequiredViewAsType(source, R.id.tv_single_color_brightness_value, "field 'mSingleBrightValue'", TextView.class);
        // Bound only for a click. No activity field receives this view, so mBackView is what
        // unbind uses to reach it, as with the more and add-timing views.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
        mMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.goMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_settime, "method 'onClickToAddtimimg'");
        mAddTimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickToAddtimimg();
            }
        });
    }

    /**
     * Throws on a second call instead of silently doing nothing. The target is cleared before the
     * fields are nulled, so any repeated call reports that the bindings are already cleared.
     */
    @Override
    public void unbind()
    {
        LightActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the view hierarchy be collected even while the
        // activity object lives on. Any activity code that reads these fields after unbind gets
        // null.
        target.mOffLine = null;
        target.mNetworkTip = null;
        target.mTitle = null;
        target.mOnShow = null;
        target.mLightBg = null;
        target.mLightSwitch = null;
        target.mLightOpen = null;
        target.mIvWhite = null;
        target.mTvWhite = null;
        target.mIvColoer = null;
        target.mllColor = null;
        target.mSaSeekBar = null;
        target.mBrSeekBar = null;
        target.mBrightValue = null;
        target.mSaturationValue = null;
        target.mTvColor = null;
        target.mIvScene = null;
        target.mTvScene = null;
        target.colorPicker = null;
        target.mSingleColorSpace = null;
        target.mRecyclerView = null;
        target.mSingleBrSeekBar = null;
        target.mSingleBrightValue = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // holds the final target captured in the constructor.
        mLightSwitchView.setOnClickListener(null);
        mLightSwitchView = null;
        mWhiteModeIconView.setOnClickListener(null);
        mWhiteModeIconView = null;
        mWhiteModeTextView.setOnClickListener(null);
        mWhiteModeTextView = null;
        mColorModeIconView.setOnClickListener(null);
        mColorModeIconView = null;
        mColorModeTextView.setOnClickListener(null);
        mColorModeTextView = null;
        mScenesModeIconView.setOnClickListener(null);
        mScenesModeIconView = null;
        mScenesModeTextView.setOnClickListener(null);
        mScenesModeTextView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mMoreView.setOnClickListener(null);
        mMoreView = null;
        mAddTimingView.setOnClickListener(null);
        mAddTimingView = null;
    }
}
