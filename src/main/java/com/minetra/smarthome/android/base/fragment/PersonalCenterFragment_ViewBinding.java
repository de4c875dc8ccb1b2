/*
 * Wires PersonalCenterFragment's annotated view fields and click handlers to views found under a
 * given root view, and undoes the wiring in unbind. The constructor finds three views by ID,
 * checks their types and stores them in the fragment's public fields. It then finds the six menu
 * rows and gives each one a debouncing click listener that calls the matching fragment method.
 * Each row view is kept in a field so that unbind can detach its listener. unbind may be called
 * only once, because it sets target to null and a second call throws.
 */
package com.minetra.smarthome.android.base.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private PersonalCenterFragment target;

    private View view7f0802a5;
    private View view7f0802a8;
    private View view7f0802b9;
    private View view7f0802ac;
    private View view7f0802b4;
    private View view7f0802be;

    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the view is missing or
        // has another type, so a layout without one of these IDs fails at bind time, not at first
        // use. The quoted string only feeds that message.
        target.mHeadPhoto = Utils.findRequiredViewAsType(source, R.id.rriv_head_photo, "field 'mHeadPhoto'", RoundRectImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserName'", TextView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
        view7f0802a5 = Utils.findRequiredView(source, R.id.rl_edit_person, "method 'gotoPersonalInfoActivity'");
        // The debouncing listener is meant to drop a quick repeated tap, so a double tap opens the
        // next screen only once.
        view7f0802a5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPersonalInfoActivity();
            }
        });
        view7f0802a8 = Utils.findRequiredView(source, R.id.rl_family_management, "method 'gotoFamily'");
        view7f0802a8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFamily();
            }
        });
        // The question row is wired to gotoQuestionActivity, which the fragment routes to the
        // message center.
        view7f0802b9 = Utils.findRequiredView(source, R.id.rl_question, "method 'gotoQuestionActivity'");
        view7f0802b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoQuestionActivity();
            }
        });
        view7f0802ac = Utils.findRequiredView(source, R.id.rl_group, "method 'gotoGroup'");
        view7f0802ac.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoGroup();
            }
        });
        view7f0802b4 = Utils.findRequiredView(source, R.id.rl_more_service, "method 'gotoService'");
        view7f0802b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoService();
            }
        });
        view7f0802be = Utils.findRequiredView(source, R.id.rl_setting, "method 'gotoSetting'");
        view7f0802be.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSetting();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so this.target can be cleared before the
        // fragment's fields are nulled through the copy.
        PersonalCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadPhoto = null;
        target.mUserName = null;
        target.mNickName = null;

        // Each listener is removed before its view field is cleared, because the anonymous
        // listeners keep a reference to target.
        view7f0802a5.setOnClickListener(null);
        view7f0802a5 = null;
        view7f0802a8.setOnClickListener(null);
        view7f0802a8 = null;
        view7f0802b9.setOnClickListener(null);
        view7f0802b9 = null;
        view7f0802ac.setOnClickListener(null);
        view7f0802ac = null;
        view7f0802b4.setOnClickListener(null);
        view7f0802b4 = null;
        view7f0802be.setOnClickListener(null);
        view7f0802be = null;
    }
}
