/*
 * Connects SetDelayTimeActivity to its layout: the constructor looks up the minute and second
 * wheels into the activity's fields and wires the back and next views to goBack and goNext. It
 * keeps those two views so unbind can detach their listeners. Every lookup is required and fails
 * when its view is absent, so binding must happen after the layout is set; unbind may run only
 * once.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.WheelView;

public class SetDelayTimeActivity_ViewBinding implements Unbinder {
  private SetDelayTimeActivity target;

  private View view7f080157;

  private View view7f080431;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public SetDelayTimeActivity_ViewBinding(SetDelayTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetDelayTimeActivity_ViewBinding(final SetDelayTimeActivity target, View source) {
    this.target = target;

    View view;
    target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_timing_minute, "field 'wvMinute'", WheelView.class);
    target.wvSecond = Utils.findRequiredViewAsType(source, R.id.wv_timing_second, "field 'wvSecond'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goNext'");
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    SetDelayTimeActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMinute = null;
    target.wvSecond = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
