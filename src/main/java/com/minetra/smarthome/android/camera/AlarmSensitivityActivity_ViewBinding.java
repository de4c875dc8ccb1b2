package com.minetra.smarthome.android.camera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

/**
 * Connects AlarmSensitivityActivity to its layout. It looks up the recycler view and the back
 * button under the given root and routes back-button clicks to goBack; unbind releases both so the
 * views stop referring to the activity.
 */
public class AlarmSensitivityActivity_ViewBinding implements Unbinder {
    private AlarmSensitivityActivity target;

    private View view2131231063;

    public AlarmSensitivityActivity_ViewBinding(AlarmSensitivityActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    public AlarmSensitivityActivity_ViewBinding(final AlarmSensitivityActivity target, View source) {
        this.target = target;

        View view;
        target.mRVvalue = Utils.findRequiredViewAsType(source, R.id.rv_alarm_sensitivity_value, "field 'mRVvalue'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        view2131231063 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so goBack runs
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        AlarmSensitivityActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVvalue = null;

        view2131231063.setOnClickListener(null);
        view2131231063 = null;
    }
}
