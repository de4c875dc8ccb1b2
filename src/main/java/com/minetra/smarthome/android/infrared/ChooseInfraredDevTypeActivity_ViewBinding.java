/*
 * Connects ChooseInfraredDevTypeActivity to its layout. The constructor finds the list view and
 * the back and more views under a root view, stores the RecyclerView in the activity's field and
 * adds debouncing click listeners that forward to goBack and goMore. unbind reverses all of it, so
 * the two view fields hold the clicked views only until their listeners can be detached.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ChooseInfraredDevTypeActivity_ViewBinding implements Unbinder {
    private ChooseInfraredDevTypeActivity target;

    private View view7f0a0097;
    private View view7f0a0309;

    /**
     * Searches under the window's decor view, so the content view must already be set when this
     * runs.
     */
    public ChooseInfraredDevTypeActivity_ViewBinding(ChooseInfraredDevTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseInfraredDevTypeActivity_ViewBinding(final ChooseInfraredDevTypeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id or the view is not a RecyclerView; the quoted text
        // names the field in that error.
        target.mTypeList = Utils.findRequiredViewAsType(source, R.id.rv_infraed_type_list, "field 'mTypeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMore();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseInfraredDevTypeActivity target = this.target;
        // A second unbind throws here instead of touching cleared fields, because target is set to
        // null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeList = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the old activity.
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
