/*
 * Connects DevSupportBrandActivity to its layout. The title, brand list, search input, search bar
 * and location row are looked up and cast into the activity's fields. The back and more views get
 * debouncing listeners that call goBack and goEdit. unbind nulls those five fields and detaches
 * both listeners, so the activity no longer reaches the views afterwards.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DevSupportBrandActivity_ViewBinding implements Unbinder {
    private DevSupportBrandActivity target;

    private View view7f0a0097;
    private View view7f0a0309;

    /**
     * Searches under the window's decor view, so the content view must be in place first.
     */
    public DevSupportBrandActivity_ViewBinding(DevSupportBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevSupportBrandActivity_ViewBinding(final DevSupportBrandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type. All five fields
        // are filled before any listener is set, so a failure here leaves no listener attached.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mBrandList'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mSearch'", EditText.class);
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
        // The more view calls goEdit, which hands off to the presenter for the device info screen.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'goEdit'");
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goEdit();
            }
        });
    }

    @Override
    public void unbind() {
        DevSupportBrandActivity target = this.target;
        // A repeat unbind throws, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBrandList = null;
        target.mSearch = null;
        target.mSearchSpace = null;
        target.mLocationSpace = null;

        // Listeners are removed before the references are dropped, so the views stop calling the
        // old activity.
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
