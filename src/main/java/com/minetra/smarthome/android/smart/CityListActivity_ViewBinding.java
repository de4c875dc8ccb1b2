/*
 * Connects CityListActivity to its layout. The constructor binds the mCityName TextView and routes
 * back-icon clicks to goBack through a debouncing listener. unbind clears the text view reference
 * and removes the click listener.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View backView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // With no explicit root, the activity window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming mCityName if city_name is missing or is not a TextView.
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // Once target is nulled below, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
