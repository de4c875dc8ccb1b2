/*
 * Connects CustomizeStudyTipActivity's back, more and next views to goBack, goEdit and goNext
 * through debouncing click listeners. The activity declares no bound fields, so no view is stored
 * in it. The three view fields here exist only so unbind can remove those listeners.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CustomizeStudyTipActivity_ViewBinding implements Unbinder {
    private CustomizeStudyTipActivity target;

    private View view7f0a0097;
    private View view7f0a0309;
    private View view7f0a04b6;

    /**
     * Looks views up under the window's decor view, which requires the content view to be set
     * first.
     */
    public CustomizeStudyTipActivity_ViewBinding(CustomizeStudyTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomizeStudyTipActivity_ViewBinding(final CustomizeStudyTipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the quoted text to name the handler
        // in the error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The more view is wired to goEdit.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goEdit'");
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customize_next, "method 'goNext'");
        view7f0a04b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext();
            }
        });
    }

    @Override
    public void unbind() {
        CustomizeStudyTipActivity target = this.target;
        // Calling unbind twice throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // With no bound fields to null, unbind only detaches the three listeners and drops the
        // references.
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
        view7f0a04b6.setOnClickListener(null);
        view7f0a04b6 = null;
    }
}
