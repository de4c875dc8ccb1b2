/*
 * Connects IPTVListActivity to the shared brand-list layout. The title, location text, list,
 * search bar and location row go into the activity's fields. The back and more views get
 * debouncing listeners calling goBack and ChooseArea. unbind clears the target, nulls the five
 * fields and detaches both listeners.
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

public class IPTVListActivity_ViewBinding implements Unbinder {
    private IPTVListActivity target;

    private View view7f0a0097;
    private View view7f0a0309;

    /**
     * Uses the decor view as the search root, so it works only once the content view is in place.
     */
    public IPTVListActivity_ViewBinding(IPTVListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IPTVListActivity_ViewBinding(final IPTVListActivity target, View source) {
        this.target = target;

        View view;
        // Unlike the brand screen's binding, this one reads tv_dev_location and skips the search
        // input, matching the fields IPTVListActivity declares.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_dev_location, "field 'mLocation'", TextView.class);
        target.mBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mBrandList'", RecyclerView.class);
        target.mSearchSpace = Utils.findRequiredViewAsType(source, R.id.rl_searcher_space, "field 'mSearchSpace'", RelativeLayout.class);
        target.mLocationSpace = Utils.findRequiredViewAsType(source, R.id.ll_location_space, "field 'mLocationSpace'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        // The more view is wired to ChooseArea; the description string carries that name for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'ChooseArea'");
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChooseArea();
            }
        });
    }

    @Override
    public void unbind() {
        IPTVListActivity target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLocation = null;
        target.mBrandList = null;
        target.mSearchSpace = null;
        target.mLocationSpace = null;

        // Each listener is removed before its view reference is dropped.
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
