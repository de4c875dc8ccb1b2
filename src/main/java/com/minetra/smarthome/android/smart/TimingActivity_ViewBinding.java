/*
 * Connects TimingActivity to its layout. It fills the hour and minute wheels and the repeat label,
 * then sends repeat-label clicks to goSetRepeat and back and next clicks to goBack and goNext. The
 * three clicked views are kept so unbind can clear their listeners after nulling the activity's
 * fields; a second unbind throws.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.WheelView;

public class TimingActivity_ViewBinding implements Unbinder {
  private TimingActivity target;

  private View view7f080470;

  private View view7f080157;

  private View view7f080431;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TimingActivity_ViewBinding(TimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimingActivity_ViewBinding(final TimingActivity target, View source) {
    this.target = target;

    View view;
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_timing_hour, "field 'wvHour'", WheelView.class);
    target.wvminute = Utils.findRequiredViewAsType(source, R.id.wv_timing_minute, "field 'wvminute'", WheelView.class);
    // The repeat label is found once and serves as both the mToSetRepeat field and the goSetRepeat
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_set_repeat, "field 'mToSetRepeat' and method 'goSetRepeat'");
    target.mToSetRepeat = Utils.castView(view, R.id.tv_set_repeat, "field 'mToSetRepeat'", TextView.class);
    view7f080470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetRepeat();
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
    TimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvHour = null;
    target.wvminute = null;
    target.mToSetRepeat = null;

    // Detaching the listeners stops later clicks from reaching the unbound activity.
    view7f080470.setOnClickListener(null);
    view7f080470 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
