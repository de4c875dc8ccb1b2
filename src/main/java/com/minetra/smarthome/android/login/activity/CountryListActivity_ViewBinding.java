/*
 * Binds CountryListActivity's back view to its goBack method and removes that binding in unbind,
 * using the window's decor view as the lookup root when only the activity is given.
 */
package com.minetra.smarthome.android.login.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  private View view7f080157;

  public CountryListActivity_ViewBinding(CountryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A null target marks a finished unbind, so a repeat call throws; clearing the listener below
    // releases the captured activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
