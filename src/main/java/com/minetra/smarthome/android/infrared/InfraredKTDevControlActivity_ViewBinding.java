/*
 * Connects the air-conditioner activity's layout to its fields and tap handlers. The constructor
 * looks up each view by id, stores it in the activity's public field, and attaches a debouncing
 * click listener that calls the matching handler method. The view2131231… fields keep the views
 * that received listeners so unbind can detach them. unbind then clears every field and listener
 * it set.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredKTDevControlActivity_ViewBinding implements Unbinder {
    private InfraredKTDevControlActivity target;

    private View view2131231132;
    private View view2131231123;
    private View view2131231143;
    private View view2131231142;
    private View view2131231201;
    private View view2131231063;
    private View view2131231793;

    public InfraredKTDevControlActivity_ViewBinding(InfraredKTDevControlActivity target) {
        // The window's decor view is the search root, so this constructor must run after
        // setContentView; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public InfraredKTDevControlActivity_ViewBinding(final InfraredKTDevControlActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message if the id is missing or the
        // view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTempNumber = Utils.findRequiredViewAsType(source, R.id.tv_temp_number, "field 'mTempNumber'", TextView.class);
        // Views that carry both a field and a click method are looked up once, so the field and
        // the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.iv_plus_temp, "field 'mTempPlus' and method 'plusTemp'");
        target.mTempPlus = Utils.castView(view, R.id.iv_plus_temp, "field 'mTempPlus'", ImageView.class);
        view2131231132 = view;
        // DebouncingOnClickListener drops clicks that arrive until its posted reset runs, so a
        // fast double tap calls plusTemp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plusTemp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_minus_temp, "field 'mTempMinus' and method 'minusTemp'");
        target.mTempMinus = Utils.castView(view, R.id.iv_minus_temp, "field 'mTempMinus'", ImageView.class);
        view2131231123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minusTemp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set_mode, "field 'mSetMode' and method 'setMode'");
        target.mSetMode = Utils.castView(view, R.id.iv_set_mode, "field 'mSetMode'", ImageView.class);
        view2131231143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set_air_volume, "field 'mSetAirVolume' and method 'setAirVolume'");
        target.mSetAirVolume = Utils.castView(view, R.id.iv_set_air_volume, "field 'mSetAirVolume'", ImageView.class);
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAirVolume();
            }
        });
        // mDevOff has no click method, so it is fetched already typed and not kept for unbind.
        target.mDevOff = Utils.findRequiredViewAsType(source, R.id.fl_dev_off, "field 'mDevOff'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_air_conditioning_switch, "field 'mSwitch' and method 'setSwitch'");
        target.mSwitch = Utils.castView(view, R.id.ll_air_conditioning_switch, "field 'mSwitch'", LinearLayout.class);
        view2131231201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch();
            }
        });
        target.mSwitchIcon = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioning_switch_icon, "field 'mSwitchIcon'", ImageView.class);
        target.mSwitchTxt = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioning_switch_txt, "field 'mSwitchTxt'", TextView.class);
        // iv_back and tv_more have handler methods but no fields; their views are held only in
        // these view2131231… fields so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'removeDev'");
        view2131231793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeDev();
            }
        });
    }

    @Override
    public void unbind() {
        InfraredKTDevControlActivity target = this.target;
        // The target is nulled just below, so a second unbind call fails here instead of touching
        // already-cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's setters would throw if the presenter still called them, so
        // unbind must come after the last callback.
        target.mTitle = null;
        target.mTempNumber = null;
        target.mTempPlus = null;
        target.mTempMinus = null;
        target.mSetMode = null;
        target.mSetAirVolume = null;
        target.mDevOff = null;
        target.mSwitch = null;
        target.mSwitchIcon = null;
        target.mSwitchTxt = null;

        // Removing the listeners drops the views' references to the listeners, which hold the
        // activity.
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
        view2131231123.setOnClickListener(null);
        view2131231123 = null;
        view2131231143.setOnClickListener(null);
        view2131231143 = null;
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231201.setOnClickListener(null);
        view2131231201 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231793.setOnClickListener(null);
        view2131231793 = null;
    }
}
