/*
 * Binds InfraredFanDevAddTryControlActivity's three view fields and ten click handlers to views in
 * a layout, and later undoes that. Each required view is found and cast to its field type. Each
 * clickable view gets a debouncing listener that calls the matching activity method, and that view
 * is stored so unbind can detach it. tv_next is the one view that is both a field and a click
 * target.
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

public class InfraredFanDevAddTryControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live. unbind checks it to reject a second call.
   */
  private InfraredFanDevAddTryControlActivity target;

  /**
   * One field per clickable view, holding the exact view that got a listener so unbind can clear
   * it.
   */
  private View view2131231101;

  private View view2131231723;

  private View view2131231724;

  private View view2131231662;

  private View view2131231821;

  private View view2131231122;

  private View view2131231795;

  private View view2131231878;

  private View view2131231720;

  private View view2131231722;

  @UiThread
  public InfraredFanDevAddTryControlActivity_ViewBinding(
      InfraredFanDevAddTryControlActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraredFanDevAddTryControlActivity_ViewBinding(
      final InfraredFanDevAddTryControlActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSwitchBg = Utils.findRequiredViewAsType(source, R.id.iv_fan_switch_bg, "field 'mSwitchBg'", ImageView.class);
    // tv_next is found once as a plain View, then cast for mNext, then given the tryNext listener.
    // The lookup text names both uses, so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'tryNext'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    view2131231821 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap advances the trial only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // tv_can_use is a click target with no field, so only its listener holder keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_can_use, "method 'addDev'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDev();
      }
    });
    // From here on, each fan control follows the same pattern: look up the view, store it, and
    // route its click to the activity method of the same action.
    view = Utils.findRequiredView(source, R.id.iv_fan_switch, "method 'setSwitch'");
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swing_wind, "method 'setSwingWind'");
    view2131231662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwingWind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_speed, "method 'setFanSpeed'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_mode, "method 'setFanMode'");
    view2131231878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_timing, "method 'setFanTiming'");
    view2131231795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanTiming();
      }
    });
    // Negative lons is wired like the other buttons here. In the control screen's binding the same
    // id is also bound as a field.
    view = Utils.findRequiredView(source, R.id.tv_negative_lons, "method 'setNegativeLons'");
    view2131231720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNegativeLons();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_more, "method 'setFanMore'");
    view2131231722 = view;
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
    InfraredFanDevAddTryControlActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the layout.
    target.mTitle = null;
    target.mSwitchBg = null;
    target.mNext = null;

    // The listener is removed before each field is nulled, because this field is the only
    // reference the binding keeps to that view.
    view2131231821.setOnClickListener(null);
    view2131231821 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231878.setOnClickListener(null);
    view2131231878 = null;
    view2131231795.setOnClickListener(null);
    view2131231795 = null;
    view2131231720.setOnClickListener(null);
    view2131231720 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
