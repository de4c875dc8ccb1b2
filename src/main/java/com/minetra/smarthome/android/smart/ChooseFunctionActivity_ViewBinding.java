/*
 * Connects ChooseFunctionActivity to its layout. The constructor looks up the device RecyclerView
 * and the back icon in the given root view. The click on the back icon is routed to goBack through
 * a debouncing listener. unbind releases both references.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class ChooseFunctionActivity_ViewBinding implements Unbinder {
  private ChooseFunctionActivity target;

  private View backView;

  @UiThread
  public ChooseFunctionActivity_ViewBinding(ChooseFunctionActivity target) {
    // With no explicit root, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFunctionActivity_ViewBinding(final ChooseFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another type.
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mDeviceListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFunctionActivity target = this.target;
    // Unbinding twice is rejected; clearing target first makes every later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
