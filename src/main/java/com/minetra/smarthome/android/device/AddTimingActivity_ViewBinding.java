/*
 * Binds AddTimingActivity's layout. Required views are looked up by id and fill six of the
 * activity's fields, and debounced click listeners are attached for the delete toggle, add,
 * delete-confirm and back controls. Those four clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls every field it set and throws if the bindings were already
 * cleared.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddTimingActivity_ViewBinding implements Unbinder {
    private AddTimingActivity target;

    private View view7f080431;

    private View view7f080398;

    private View view7f0803cd;

    private View view7f080157;

    public AddTimingActivity_ViewBinding(AddTimingActivity target) {
        // Uses the decor view, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddTimingActivity_ViewBinding(final AddTimingActivity target, View source) {
        this.target = target;

        View view;
        // tv_more is both the mDelete label and the delete-mode toggle; the activity switches its
        // text between delete and cancel.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mDelete' and method 'changeDeleteStatu'");
        target.mDelete = Utils.castView(view, R.id.tv_more, "field 'mDelete'", TextView.class);
        view7f080431 = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap does not
        // toggle delete mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDeleteStatu();
            }
        });
        target.mTimingSpace = Utils.findRequiredViewAsType(source, R.id.ll_timing_space, "field 'mTimingSpace'", LinearLayout.class);
        target.mNoTiming = Utils.findRequiredViewAsType(source, R.id.ll_notiming_space, "field 'mNoTiming'", LinearLayout.class);
        // The RecyclerView is bound only as a field; the activity hands it to the presenter in
        // setRecyclerViewAdapter.
        target.mTimingList = Utils.findRequiredViewAsType(source, R.id.rv_timing_list, "field 'mTimingList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_timing, "field 'mTimingAdd' and method 'goTimingEdit'");
        target.mTimingAdd = Utils.castView(view, R.id.tv_add_timing, "field 'mTimingAdd'", TextView.class);
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTimingEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_timing, "field 'mTimingDelete' and method 'goTimingDelete'");
        target.mTimingDelete = Utils.castView(view, R.id.tv_delete_timing, "field 'mTimingDelete'", TextView.class);
        view7f0803cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTimingDelete();
            }
        });
        // Back has no field, so only the view that owns the listener is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        AddTimingActivity target = this.target;
        // Nulling target right after this check makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read null.
        target.mDelete = null;
        target.mTimingSpace = null;
        target.mNoTiming = null;
        target.mTimingList = null;
        target.mTimingAdd = null;
        target.mTimingDelete = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity.
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
        view7f0803cd.setOnClickListener(null);
        view7f0803cd = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
    }
}
