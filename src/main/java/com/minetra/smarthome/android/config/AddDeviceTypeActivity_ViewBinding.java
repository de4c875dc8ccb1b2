/*
 * Binds AddDeviceTypeActivity's mViewPager and mHandDevice fields and its tv_hand_device and back
 * clicks, and reverses all of this on unbind. tv_hand_device is looked up once and serves both as
 * the mHandDevice field and as the source of selectHandDevice clicks.
 */
package com.minetra.smarthome.android.config;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class AddDeviceTypeActivity_ViewBinding implements Unbinder {
  private AddDeviceTypeActivity target;

  private View view2131231732;

  private View view2131231063;

  @UiThread
  public AddDeviceTypeActivity_ViewBinding(AddDeviceTypeActivity target) {
    // Searches from the decor view, so setContentView must have run before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceTypeActivity_ViewBinding(final AddDeviceTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_device_add, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_device, "field 'mHandDevice' and method 'selectHandDevice'");
    // castView checks the class of the found view, so a layout that gives tv_hand_device a view
    // that is not a TextView fails at binding time.
    target.mHandDevice = Utils.castView(view, R.id.tv_hand_device, "field 'mHandDevice'", TextView.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHandDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled;
    // a second unbind throws.
    AddDeviceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHandDevice = null;

    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
