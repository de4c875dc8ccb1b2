/*
 * Binds InfraredFanDevControlActivity's three view fields and nine click handlers to views in a
 * layout, and later undoes that. Each required view is looked up and cast. Each clickable view
 * gets a debouncing listener that calls the matching activity method, and that view is stored so
 * unbind can detach it. tv_negative_lons is both a field and a click target.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredFanDevControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live. unbind uses it to reject a second call.
   */
  private InfraredFanDevControlActivity target;

  /**
   * One field per clickable view, holding the view that got a listener so unbind can clear it.
   */
  private View view7f080435;

  private View view7f080157;

  private View view7f080431;

  private View view7f08017d;

  private View view7f080486;

  private View view7f0803eb;

  private View view7f0803e9;

  private View view7f0803ec;

  private View view7f0803ea;

  @UiThread
  public InfraredFanDevControlActivity_ViewBinding(InfraredFanDevControlActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredFanDevControlActivity_ViewBinding(final InfraredFanDevControlActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type. The quoted text names the field
    // in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // tv_negative_lons is found once, cast for mNegativeLons, then given the setNegativeLons
    // listener. The activity's setNegativeLons(boolean) later enables or disables this same view.
    view = Utils.findRequiredView(source, R.id.tv_negative_lons, "field 'mNegativeLons' and method 'setNegativeLons'");
    target.mNegativeLons = Utils.castView(view, R.id.tv_negative_lons, "field 'mNegativeLons'", TextView.class);
    view7f080435 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNegativeLons();
      }
    });
    target.mSwitchBg = Utils.findRequiredViewAsType(source, R.id.iv_fan_switch_bg, "field 'mSwitchBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // tv_more routes to goMore, which in this activity removes the device.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
    // The remaining fan controls follow one pattern: look up the view, store it, and route its
    // click to the activity method of the same action.
    view = Utils.findRequiredView(source, R.id.iv_fan_switch, "method 'setSwitch'");
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swing_wind, "method 'setSwingWind'");
    view7f080486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwingWind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_speed, "method 'setFanSpeed'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_mode, "method 'setFanMode'");
    view7f0803e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_timing, "method 'setFanTiming'");
    view7f0803ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanTiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_more, "method 'setFanMore'");
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredFanDevControlActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the layout.
    target.mTitle = null;
    target.mNegativeLons = null;
    target.mSwitchBg = null;

    // The listener is removed before each field is nulled, because this field is the binding's
    // only reference to that view.
    view7f080435.setOnClickListener(null);
    view7f080435 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f080486.setOnClickListener(null);
    view7f080486 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0803e9.setOnClickListener(null);
    view7f0803e9 = null;
    view7f0803ec.setOnClickListener(null);
    view7f0803ec = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
  }
}
