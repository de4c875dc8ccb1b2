/*
 * Connects CustomizeStudyStatueActivity to its layout. Five views go into the activity's fields,
 * and four clickable views get debouncing listeners that call goNext, goBack or goSave. The next
 * button is looked up once and serves both as a field and as a click source. Continue has its own
 * listener but also calls goNext. unbind clears the target, nulls the five fields and removes
 * every listener.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CustomizeStudyStatueActivity_ViewBinding implements Unbinder {
    private CustomizeStudyStatueActivity target;

    private View view7f0a0097;
    private View view7f0a04b6;
    private View view7f0a04b8;
    private View view7f0a04ba;

    /**
     * Uses the window's decor view as the search root, which needs the content view set first.
     */
    public CustomizeStudyStatueActivity_ViewBinding(CustomizeStudyStatueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomizeStudyStatueActivity_ViewBinding(final CustomizeStudyStatueActivity target, View source) {
        this.target = target;

        View view;
        target.mLearnedList = Utils.findRequiredViewAsType(source, R.id.rv_Learned_buttons, "field 'mLearnedList'", RecyclerView.class);
        target.mCustomizeSpace = Utils.findRequiredViewAsType(source, R.id.rl_customize_tip_space, "field 'mCustomizeSpace'", RelativeLayout.class);
        target.mStudyTipTimer = Utils.findRequiredViewAsType(source, R.id.tv_study_tip_timer, "field 'mStudyTipTimer'", TextView.class);
        // One lookup feeds both the mNextButton field and its listener; the description names both
        // uses so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_customize_next, "field 'mNextButton' and method 'goNext'");
        // castView checks that the found view is a TextView and fails with the field description
        // otherwise.
        target.mNextButton = Utils.castView(view, R.id.tv_customize_next, "field 'mNextButton'", TextView.class);
        // Kept so unbind can detach this listener later.
        view7f0a04b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
        target.mSaveAndContinueButton = Utils.findRequiredViewAsType(source, R.id.tv_customize_save_or_continue, "field 'mSaveAndContinueButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The continue view has no field in the activity; it is held only in view7f0a04b8 so
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_customize_continue, "method 'goNext'");
        view7f0a04b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customize_save, "method 'goSave'");
        view7f0a04ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSave();
            }
        });
    }

    @Override
    public void unbind() {
        CustomizeStudyStatueActivity target = this.target;
        // Guards against a double unbind: target becomes null after the first call, so the second
        // one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLearnedList = null;
        target.mCustomizeSpace = null;
        target.mStudyTipTimer = null;
        target.mNextButton = null;
        target.mSaveAndContinueButton = null;

        // Listeners are set to null before their references are dropped, so none of the four views
        // can call the old activity.
        view7f0a04b6.setOnClickListener(null);
        view7f0a04b6 = null;
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a04b8.setOnClickListener(null);
        view7f0a04b8 = null;
        view7f0a04ba.setOnClickListener(null);
        view7f0a04ba = null;
    }
}
