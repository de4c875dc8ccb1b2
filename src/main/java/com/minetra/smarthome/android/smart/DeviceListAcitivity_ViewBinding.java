/*
 * Binds DeviceListAcitivity's room list and ViewPager fields and routes taps on iv_back to goBack
 * through a debouncing listener. The single-argument constructor searches the activity window's
 * decor view, so the layout must already be set. unbind clears the two fields and the listener,
 * and it may run only once.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DeviceListAcitivity_ViewBinding implements Unbinder {
  private DeviceListAcitivity target;

  private View ivBackView;

  public DeviceListAcitivity_ViewBinding(DeviceListAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListAcitivity_ViewBinding(final DeviceListAcitivity target, View source) {
    this.target = target;

    View view;
    target.mRoomList = Utils.findRequiredViewAsType(source, R.id.room_name_list, "field 'mRoomList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_device_list, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListAcitivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails here instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomList = null;
    target.mViewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
