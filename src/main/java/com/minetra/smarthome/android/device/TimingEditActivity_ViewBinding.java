/*
 * Connects a TimingEditActivity to its layout. It fills the activity's title, hour wheel, minute
 * wheel, repeat text and status switch fields, and routes clicks on the repeat row, back button
 * and more button to goSetRepeat, goBack and goSave. unbind works once; it nulls those fields and
 * removes the three listeners.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.WheelView;

public class TimingEditActivity_ViewBinding implements Unbinder {
  private TimingEditActivity target;

  /**
   * Held only so unbind can clear their listeners.
   */
  private View tvSetRepeat;
  private View ivBack;
  private View tvMore;

  public TimingEditActivity_ViewBinding(TimingEditActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimingEditActivity_ViewBinding(final TimingEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_timing_hour, "field 'wvHour'", WheelView.class);
    target.wvminute = Utils.findRequiredViewAsType(source, R.id.wv_timing_minute, "field 'wvminute'", WheelView.class);
    // The repeat row is both a field and a click target, so it is found once and then cast;
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_set_repeat, "field 'mToSetRepeat' and method 'goSetRepeat'");
    target.mToSetRepeat = Utils.castView(view, R.id.tv_set_repeat, "field 'mToSetRepeat'", TextView.class);
    tvSetRepeat = view;
    // Debouncing collapses rapid repeated taps, so SetRepeatActivity is not started twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetRepeat();
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.sw_set_status, "field 'mStatus'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // On this screen the more button triggers goSave.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goSave'");
    tvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSave();
      }
    });
  }

  @Override
  public void unbind() {
    TimingEditActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.wvHour = null;
    target.wvminute = null;
    target.mToSetRepeat = null;
    target.mStatus = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    tvSetRepeat.setOnClickListener(null);
    tvSetRepeat = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvMore.setOnClickListener(null);
    tvMore = null;
  }
}
