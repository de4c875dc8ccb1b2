/*
 * Binds LightGroupActivity's title, background, overlay, switch and single-color brightness views
 * by id into its public fields. It also wires the switch, back, more and add-timing views to the
 * activity's click methods. Views that receive listeners are remembered here so unbind can detach
 * them; unbind also nulls the activity's fields and refuses to run twice. The constructor must run
 * after the activity's layout exists, because each lookup is required. A lookup throws when its id
 * is missing or the view has the wrong type.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class LightGroupActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound. unbind's null check on this field stops a second call.
     */
    private LightGroupActivity target;

    /**
     * Views that carry listeners. The back, more and add-timing views have no activity field, so
     * these fields are their only references.
     */
    private View mLightSwitchView;

    private View mBackView;

    private View mMoreView;

    private View mAddTimingView;

    public LightGroupActivity_ViewBinding(LightGroupActivity target)
    {
        // Uses the window's decor view as the search root, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LightGroupActivity_ViewBinding(final LightGroupActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLightBg = Utils.findRequiredViewAsType(source, R.id.iv_light_bg, "field 'mLightBg'", ImageView.class);
        target.mLightOpen = Utils.findRequiredViewAsType(source, R.id.iv_light_open, "field 'mLightOpen'", ImageView.class);
        // Looked up untyped because the same view is both a field and a click source; castView
        // then requires an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'mLightSwitch' and method 'onClickSwitch'");
        target.mLightSwitch = Utils.castView(view, R.id.iv_light, "field 'mLightSwitch'", ImageView.class);
        mLightSwitchView = view;
        // Debounced: a click that arrives too soon after another is ignored, so a fast double tap
        // toggles the group once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSwitch();
            }
        });
        target.mSingleColorSpace = Utils.findRequiredViewAsType(source, R.id.ll_single_color_mode, "field 'mSingleColorSpace'", LinearLayout.class);
        target.mSingleBrSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_single_color_bright_value, "field 'mSingleBrSeekBar'", SeekBar.class);
        target.mSingleBrightValue = Utils.findRequiredViewAsType(source, R.id.tv_single_color_brightness_value, "field 'mSingleBrightValue'", TextView.class);
        // Back, more and add-timing are bound only for their clicks and are never stored on the
        // activity.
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
     * A repeated call throws IllegalStateException. The target is cleared before anything else is
     * released.
     */
    @Override
    public void unbind()
    {
        LightGroupActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mLightBg = null;
        target.mLightOpen = null;
        target.mLightSwitch = null;
        target.mSingleColorSpace = null;
        target.mSingleBrSeekBar = null;
        target.mSingleBrightValue = null;

        // Detaching the listeners drops the activity references they hold through the captured
        // target.
        mLightSwitchView.setOnClickListener(null);
        mLightSwitchView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mMoreView.setOnClickListener(null);
        mMoreView = null;
        mAddTimingView.setOnClickListener(null);
        mAddTimingView = null;
    }
}
