/*
 * Binds InfraredDeviceActivity's four view fields and two click handlers to views in a layout, and
 * later undoes that. Each required view is looked up and cast to its field type. iv_back is wired
 * to goBack and tv_more to goMore. Both clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live. unbind uses it to refuse a second call.
   */
  private InfraredDeviceActivity target;

  private View view2131231065;

  private View view2131231795;

  @UiThread
  public InfraredDeviceActivity_ViewBinding(InfraredDeviceActivity target) {
    // With no explicit root, lookups run over the window's decor view, so the activity's content
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredDeviceActivity_ViewBinding(final InfraredDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type. The quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mInfraedList = Utils.findRequiredViewAsType(source, R.id.rv_infraed_list, "field 'mInfraedList'", RecyclerView.class);
    target.mOffLine = Utils.findRequiredViewAsType(source, R.id.v_off_line, "field 'mOffLine'", FrameLayout.class);
    target.mNetworkTip = Utils.findRequiredViewAsType(source, R.id.network_tip, "field 'mNetworkTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231065 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    view2131231795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredDeviceActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInfraedList = null;
    target.mOffLine = null;
    target.mNetworkTip = null;

    // Each clickable view is reachable only through this binding's field, so its listener is
    // removed before the field is nulled.
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231795.setOnClickListener(null);
    view2131231795 = null;
  }
}
