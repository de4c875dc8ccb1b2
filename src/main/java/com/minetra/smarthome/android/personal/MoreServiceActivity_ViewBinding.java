/*
 * Connects MoreServiceActivity's click handlers to its layout. The constructor looks up each of
 * the eight views by id under a root view, keeps it in a field, and gives it a debouncing listener
 * that forwards to the matching activity method. unbind reverses this by detaching every listener
 * and dropping the references, and it can succeed only once per binding.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class MoreServiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MoreServiceActivity target;

    /**
     * Each view field keeps one bound view so that unbind can remove its listener later.
     */
    private View view7f080225;
    private View view7f080228;
    private View view7f080229;
    private View view7f08022b;
    private View view7f080226;
    private View view7f08022a;
    private View view7f080227;
    private View view7f080157;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content.
     */
    public MoreServiceActivity_ViewBinding(MoreServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreServiceActivity_ViewBinding(final MoreServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id isn't found under source; the quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.ll_service_alexa, "method 'goLoadAlexa'");
        view7f080225 = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadAlexa();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_google, "method 'goLoadGoogle'");
        view7f080228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_ifttt, "method 'goLoadIFTTT'");
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadIFTTT();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_tmjl, "method 'goLoadTmjl'");
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadTmjl();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_dd, "method 'goLoadDd'");
        view7f080226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadDd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_tencentxw, "method 'goLoadTencentxw'");
        view7f08022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadTencentxw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_dueros, "method 'goLoadDueros'");
        view7f080227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLoadDueros();
            }
        });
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
        // Nulling target first makes a second unbind throw instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is cleared, so the views no longer hold
        // listeners that call into the activity.
        view7f080225.setOnClickListener(null);
        view7f080225 = null;
        view7f080228.setOnClickListener(null);
        view7f080228 = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f080226.setOnClickListener(null);
        view7f080226 = null;
        view7f08022a.setOnClickListener(null);
        view7f08022a = null;
        view7f080227.setOnClickListener(null);
        view7f080227 = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
    }
}
