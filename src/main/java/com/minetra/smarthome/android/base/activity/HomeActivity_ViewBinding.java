/*
 * Wires HomeActivity's three bottom tabs to its fields and tab handlers. The constructor finds
 * each view, stores it both in the activity's field and in a private field here, and gives it a
 * debouncing click listener that calls the matching onDeviceTab, onSmartTab or onPersonalTab.
 * unbind reverses every step. An instance can be unbound only once, so HomeActivity keeps it in
 * mBind until onDestroy and nulls mBind after the call.
 */
package com.minetra.smarthome.android.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

/**
 * Binds HomeActivity's three bottom tabs and their click handlers. activity_home must contain all
 * of these ids.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View tvTabDeviceView;
  private View tvTabSmartView;
  private View tvTabPersonalView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the ids are looked up in everything setContentView
    // placed there.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without a tab fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_tab_device, "field 'mTabDevice' and method 'onDeviceTab'");
    target.mTabDevice = Utils.castView(view, R.id.tv_tab_device, "field 'mTabDevice'", TextView.class);
    tvTabDeviceView = view;
    // A rapid second click is ignored by the debouncing listener; a repeat tap on the current tab
    // is already a no-op in showTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_smart, "field 'mTabSmart' and method 'onSmartTab'");
    target.mTabSmart = Utils.castView(view, R.id.tv_tab_smart, "field 'mTabSmart'", TextView.class);
    tvTabSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_personal, "field 'mTabPersonal' and method 'onPersonalTab'");
    target.mTabPersonal = Utils.castView(view, R.id.tv_tab_personal, "field 'mTabPersonal'", TextView.class);
    tvTabPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalTab();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, so the caller must drop its reference after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabDevice = null;
    target.mTabSmart = null;
    target.mTabPersonal = null;

    // The listeners capture target, so removing them keeps the views from calling into a destroyed
    // activity.
    tvTabDeviceView.setOnClickListener(null);
    tvTabDeviceView = null;
    tvTabSmartView.setOnClickListener(null);
    tvTabSmartView = null;
    tvTabPersonalView.setOnClickListener(null);
    tvTabPersonalView = null;
  }
}
