/*
 * Binds the settings screen's views into a SettingActivity and routes taps on five views to its
 * methods; unbind reverses this. The one-argument constructor searches from the activity window's
 * decor view. The two-argument constructor looks up each id, fills the switch and clear-cache text
 * fields, and attaches a debounced click listener to each clickable view. It keeps each of those
 * views so unbind can later detach the listener. A second unbind throws IllegalStateException.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener; the clear-cache view is also
   * stored in target.mClearCash.
   */
  private View view2131297561;

  private View view2131297398;

  private View view2131297432;

  private View view2131297712;

  private View view2131297717;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.sw_notice_control, "field 'mNoticeSwitch'", Switch.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_setting_clear, "field 'mClearCash' and method 'goClearCache'");
    target.mClearCash = Utils.castView(view, R.id.tv_setting_clear, "field 'mClearCash'", TextView.class);
    view2131297561 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so goClearCache is not run twice from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_about, "method 'goAboutActivity'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAboutActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_cancel, "method 'goCancelAccount'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCancelAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_loginout, "method 'goLoginOut'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginOut();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of hitting
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeSwitch = null;
    target.mClearCash = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
  }
}
