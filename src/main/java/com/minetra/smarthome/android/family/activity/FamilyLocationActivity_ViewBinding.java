/*
 * Binds FamilyLocationActivity's map view field and connects three click targets (back, confirm
 * and current location) to goBack, goComplete and getCurrentLoaction through debouncing listeners.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. unbind detaches everything and refuses a second call.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.minetra.smarthome.android.R;

public class FamilyLocationActivity_ViewBinding implements Unbinder {
  private FamilyLocationActivity target;

  /**
   * The clicked views are kept in these fields so that unbind can remove the listeners it set.
   */
  private View view2131231063;

  private View view2131231793;

  private View view2131231075;

  public FamilyLocationActivity_ViewBinding(FamilyLocationActivity target) {
    // Looks views up under the window's decor view, so it finds whatever layout setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyLocationActivity_ViewBinding(final FamilyLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no bmapView or if that view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goComplete'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'getCurrentLoaction'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrentLoaction();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
