/*
 * Connects InfraredFanDevStudyActivity to its layout. The constructor looks up each required view
 * under a root and stores the five display views in the activity's fields. It attaches click
 * listeners for back, more, timing and fan-more, and long-click listeners for switch, swing, speed
 * and mode, each calling the matching activity method. Every view that gets a listener is also
 * kept in a private field, so unbind can detach the listeners and drop the references; after that
 * the binding cannot be used again.
 */
package com.minetra.smarthome.android.infrared;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class InfraredFanDevStudyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private InfraredFanDevStudyActivity target;

  /**
   * Each view field of this kind holds a view that received a listener and exists only so unbind
   * can remove that listener later.
   */
  private View view2131231793;

  private View view2131231063;

  private View view2131231101;

  private View view2131231878;

  private View view2131231723;

  private View view2131231721;

  private View view2131231722;

  private View view2131231724;

  public InfraredFanDevStudyActivity_ViewBinding(InfraredFanDevStudyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredFanDevStudyActivity_ViewBinding(final InfraredFanDevStudyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSwitchBg = Utils.findRequiredViewAsType(source, R.id.iv_fan_switch_bg, "field 'mSwitchBg'", ImageView.class);
    target.mStudyTip = Utils.findRequiredViewAsType(source, R.id.tv_study_long_press_tip, "field 'mStudyTip'", TextView.class);
    target.mLongPressShowTip = Utils.findRequiredViewAsType(source, R.id.rl_long_press_show_tip, "field 'mLongPressShowTip'", RelativeLayout.class);
    target.tvStudyTipTimer = Utils.findRequiredViewAsType(source, R.id.tv_study_tip_timer, "field 'tvStudyTipTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // its posted reset runs on the main thread, so a quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_timing, "method 'setFanTiming'");
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFanTiming();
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
    view = Utils.findRequiredView(source, R.id.iv_fan_switch, "method 'setSwitch'");
    view2131231101 = view;
    // Long clicks use a plain listener without debouncing, and the activity method's boolean is
    // returned as is, so the activity decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swing_wind, "method 'setSwingWind'");
    view2131231878 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setSwingWind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_speed, "method 'setFanSpeed'");
    view2131231723 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setFanSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan_mode, "method 'setFanMode'");
    view2131231721 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setFanMode();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredFanDevStudyActivity target = this.target;
    // A second unbind fails fast with an exception instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on; any later access to those fields fails.
    target.mTitle = null;
    target.mSwitchBg = null;
    target.mStudyTip = null;
    target.mLongPressShowTip = null;
    target.tvStudyTipTimer = null;

    // Each listener is removed with the setter that matches how it was attached, so the anonymous
    // listeners stop referring to the target.
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
    view2131231101.setOnLongClickListener(null);
    view2131231101 = null;
    view2131231878.setOnLongClickListener(null);
    view2131231878 = null;
    view2131231723.setOnLongClickListener(null);
    view2131231723 = null;
    view2131231721.setOnLongClickListener(null);
    view2131231721 = null;
  }
}
