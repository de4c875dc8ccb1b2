/*
 * Connects a SetDeviceRoomActivity to its layout. The constructor finds the room list and two
 * clickable views under the given root, stores the list on the activity, and sends their clicks to
 * goBack and goSave. unbind undoes this once: it clears the activity field, removes both listeners
 * and drops the saved views, and a second call throws.
 */
package com.minetra.smarthome.android.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SetDeviceRoomActivity_ViewBinding implements Unbinder {
  private SetDeviceRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View tvMoreView;

  public SetDeviceRoomActivity_ViewBinding(SetDeviceRoomActivity target) {
    // With no root given, the search runs over the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetDeviceRoomActivity_ViewBinding(final SetDeviceRoomActivity target, View source) {
    this.target = target;

    target.mDeviceRoom = Utils.findRequiredViewAsType(source, R.id.rv_device_room, "field 'mDeviceRoom'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is not under the root, and the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that come in before the earlier click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goSave'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSave();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local first lets the field be cleared before the views are released.
    SetDeviceRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceRoom = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
