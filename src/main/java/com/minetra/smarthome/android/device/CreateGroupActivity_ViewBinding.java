/*
 * Binds CreateGroupActivity's layout. Three required views fill the list and empty-state fields,
 * and debounced listeners on the back and save controls call goBack and goSave. Those two
 * clickable views are kept so unbind can detach their listeners; a second unbind throws.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    private View view7f080157;

    private View view7f080431;

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        // Uses the decor view, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.mGroupDev = Utils.findRequiredViewAsType(source, R.id.ll_group_device, "field 'mGroupDev'", LinearLayout.class);
        target.mNoGroupDev = Utils.findRequiredViewAsType(source, R.id.ll_group_nodevice, "field 'mNoGroupDev'", LinearLayout.class);
        target.mGroupDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_group_device, "field 'mGroupDeviceList'", RecyclerView.class);
        // Back and save have no fields; only the views that own the listeners are remembered.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // tv_more triggers goSave, which checks the selection before any group is created or
        // edited.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goSave'");
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSave();
            }
        });
    }

    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        // Nulling target right after this check makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupDev = null;
        target.mNoGroupDev = null;
        target.mGroupDeviceList = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity.
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
    }
}
