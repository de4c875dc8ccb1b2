/*
 * Connects SceneEditActivity's view fields to views found under a root view and routes their
 * clicks to its handler methods; unbind undoes all of it. The one-argument constructor uses the
 * activity window's decor view as the root, and the two-argument one does the lookups. Each view
 * that gets a click listener is also kept in a private field so unbind can remove that listener.
 * Binding happens once per instance, and unbind may run only once after it.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

public class SceneEditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here marks the bindings as already
     * released.
     */
    private SceneEditActivity target;

    /**
     * These view fields exist only so unbind can detach the click listener from the same view it
     * was set on.
     */
    private View view7f080467;

    private View view7f080254;

    private View view7f0803cb;

    private View view7f080157;

    private View view7f0801a1;

    private View view7f0802f3;

    private View view7f080431;

    public SceneEditActivity_ViewBinding(SceneEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneEditActivity_ViewBinding(final SceneEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with a message naming this field and
        // method, so a layout mismatch shows at bind time instead of as a null later.
        view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'mSceneName' and method 'goSetName'");
        target.mSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'mSceneName'", TextView.class);
        view7f080467 = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so a double
        // tap runs goSetName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetName();
            }
        });
        // Views without a click handler are only looked up and cast, and no view field is kept for
        // them.
        target.mSceneBg = Utils.findRequiredViewAsType(source, R.id.scene_bg, "field 'mSceneBg'", RoundRectImageView.class);
        // no_scene_action is both a field and an entry to goChooseAction, alongside
        // scene_action_add further down.
        view = Utils.findRequiredView(source, R.id.no_scene_action, "field 'mNoAction' and method 'goChooseAction'");
        target.mNoAction = Utils.castView(view, R.id.no_scene_action, "field 'mNoAction'", TextView.class);
        view7f080254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goChooseAction();
            }
        });
        target.mActionListView = Utils.findRequiredViewAsType(source, R.id.rv_scene_action_list, "field 'mActionListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'goDelete'");
        target.mDelete = Utils.castView(view, R.id.tv_delete, "field 'mDelete'", TextView.class);
        view7f0803cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDelete();
            }
        });
        target.mShowIndex = Utils.findRequiredViewAsType(source, R.id.sw_show_index, "field 'mShowIndex'", Switch.class);
        // iv_back has no activity field; only its view is kept, so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scene_setbg, "method 'gotoChooseBg'");
        view7f0801a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoChooseBg();
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_action_add, "method 'goChooseAction'");
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goChooseAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goAddScene'");
        view7f080431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAddScene();
            }
        });
    }

    @Override
    public void unbind() {
        SceneEditActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.mSceneName = null;
        target.mSceneBg = null;
        target.mNoAction = null;
        target.mActionListView = null;
        target.mDelete = null;
        target.mShowIndex = null;

        view7f080467.setOnClickListener(null);
        view7f080467 = null;
        view7f080254.setOnClickListener(null);
        view7f080254 = null;
        view7f0803cb.setOnClickListener(null);
        view7f0803cb = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f0801a1.setOnClickListener(null);
        view7f0801a1 = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f080431.setOnClickListener(null);
        view7f080431 = null;
    }
}
