/*
 * Connects ChooseTermActivity to its layout. The constructor finds the term list and three
 * clickable views: the back icon, the timing entry and the device entry. Each view gets a
 * debouncing listener that calls goBack, goEditTiming or goDeviceList. Each clickable view is kept
 * in a field so unbind can remove its listener. unbind then clears the term list reference on the
 * activity.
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

public class ChooseTermActivity_ViewBinding implements Unbinder {
  private ChooseTermActivity target;

  private View backView;

  private View timingView;

  private View deviceView;

  @UiThread
  public ChooseTermActivity_ViewBinding(ChooseTermActivity target) {
    // Uses the activity's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTermActivity_ViewBinding(final ChooseTermActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped rv_term_list view raises an exception naming the mTermView field.
    target.mTermView = Utils.findRequiredViewAsType(source, R.id.rv_term_list, "field 'mTermView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'goEditTiming'");
    timingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEditTiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "method 'goDeviceList'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDeviceList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTermActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermView = null;

    // Listeners are detached so the views stop holding references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
