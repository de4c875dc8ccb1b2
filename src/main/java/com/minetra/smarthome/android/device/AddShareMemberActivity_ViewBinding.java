/*
 * Wires AddShareMemberActivity's layout to its fields and click handlers. Each required view is
 * looked up by id and cast where a field needs a specific type, and debounced click listeners call
 * the activity's methods. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddShareMemberActivity_ViewBinding implements Unbinder {
    private AddShareMemberActivity target;

    private View view7f0803b9;

    private View view7f080157;

    private View view7f080431;

    public AddShareMemberActivity_ViewBinding(AddShareMemberActivity target) {
        // Binds against the window's decor view, so it must run after setContentView or the
        // required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public AddShareMemberActivity_ViewBinding(final AddShareMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_country_id, "field 'mCountryId' and method 'gotoChooseCountry'");
        // tv_country_id is both the mCountryId label and the country-picker click target, so one
        // lookup feeds both.
        target.mCountryId = Utils.castView(view, R.id.tv_country_id, "field 'mCountryId'", TextView.class);
        view7f0803b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoChooseCountry();
            }
        });
        // The member input is bound only as a field; it has no click handling.
        target.mMemberId = Utils.findRequiredViewAsType(source, R.id.et_member_id, "field 'mMemberId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMore();
            }
        });
    }

    @Override
    public void unbind() {
        AddShareMemberActivity target = this.target;
        // Nulling target right after this check makes any second unbind hit the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountryId = null;
        target.mMemberId = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity through the anonymous listeners.
        view7f0803b9.setOnClickListener(null);
        view7f0803b9 = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
    }
}
