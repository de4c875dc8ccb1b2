/*
 * Binds GroupDetailsActivity's views. It looks up seven required views under a root, stores two of
 * them in the activity's TextView fields and gives each view a debounced click listener that calls
 * the matching activity method. Each view is also kept in a field here so that unbind can detach
 * its listener. Unbind may run only once after construction; a second call throws.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private GroupDetailsActivity target;

    /**
     * These view fields exist only so unbind can remove each listener and then drop the reference.
     */
    private View view7f0b01d6;

    private View view7f0b02d8;

    private View view7f0b0437;

    private View view7f0b043a;

    private View view7f0b043b;

    private View view7f0b0435;

    private View view7f0b0369;

    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
        // Without an explicit root, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, if the id is not found
        // under source. The same view becomes both the mGroupName field and the updatedevName
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'mGroupName' and method 'updatedevName'");
        target.mGroupName = Utils.castView(view, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        view7f0b01d6 = view;
        // DebouncingOnClickListener drops further clicks until it is re-enabled on the main
        // thread, so a fast double tap reaches the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatedevName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_position, "field 'mGroupPosition' and method 'gotoSetPosition'");
        target.mGroupPosition = Utils.castView(view, R.id.tv_group_position, "field 'mGroupPosition'", TextView.class);
        view7f0b02d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSetPosition();
            }
        });
        // From here on the views serve only as click targets, and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f0b0369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_manager, "method 'gotoCreateGroup'");
        view7f0b0437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCreateGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_share, "method 'gotoShare'");
        view7f0b043a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'gotoFeedBack'");
        view7f0b0435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFeedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_group_delete, "method 'toRemoveGroup'");
        view7f0b043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRemoveGroup();
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailsActivity target = this.target;
        // Any call after the first throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the check above catches every repeat call.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds these views.
        target.mGroupName = null;
        target.mGroupPosition = null;

        // Detaching each listener removes the view's reference back to target, and then the stored
        // view is dropped.
        view7f0b01d6.setOnClickListener(null);
        view7f0b01d6 = null;
        view7f0b02d8.setOnClickListener(null);
        view7f0b02d8 = null;
        view7f0b0369.setOnClickListener(null);
        view7f0b0369 = null;
        view7f0b0437.setOnClickListener(null);
        view7f0b0437 = null;
        view7f0b043a.setOnClickListener(null);
        view7f0b043a = null;
        view7f0b0435.setOnClickListener(null);
        view7f0b0435 = null;
        view7f0b043b.setOnClickListener(null);
        view7f0b043b = null;
    }
}
