/*
 * Binds a FamilyEmptyActivity's two buttons to its logout and empty-family handlers through
 * debounced click listeners, and holds the buttons so unbind can detach them. The layout must be
 * in place before construction, and unbind may run only once.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyEmptyActivity_ViewBinding implements Unbinder {
  private FamilyEmptyActivity target;

  private View viewLogoutButton;

  private View viewFamilyEmptyButton;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups throw.
   */
  public FamilyEmptyActivity_ViewBinding(FamilyEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyEmptyActivity_ViewBinding(final FamilyEmptyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_family_logout_btn, "method 'onLogoutClick'");
    viewLogoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_family_empty_btn, "method 'onFamilyEmptyClick'");
    viewFamilyEmptyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFamilyEmptyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the listeners below also drops the anonymous listeners'
    // hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLogoutButton.setOnClickListener(null);
    viewLogoutButton = null;
    viewFamilyEmptyButton.setOnClickListener(null);
    viewFamilyEmptyButton = null;
  }
}
