/*
 * Binds RoomSettingActivity's room-name label and its two device lists from a root view and wires
 * debounced clicks: the label to toEditName, the back button to goBack and tv_more to toComplete.
 * The label is both a field and a click target, so one lookup is cast and stored for both uses.
 * unbind reverses each binding and throws if the bindings were already cleared.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  private RoomSettingActivity target;

  /**
   * Room-name label, kept so unbind can detach its listener.
   */
  private View view2131231844;

  /**
   * Back button, kept for the same reason.
   */
  private View view2131231063;

  /**
   * The tv_more confirm view, kept for the same reason.
   */
  private View view2131231793;

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // The decor view is the root, so the layout must have been set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_room_name, "field 'mRoomName' and method 'toEditName'");
    target.mRoomName = Utils.castView(view, R.id.tv_room_name, "field 'mRoomName'", TextView.class);
    view2131231844 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not open two rename dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditName();
      }
    });
    target.mInRoomDevList = Utils.findRequiredViewAsType(source, R.id.rv_device_list_in_room, "field 'mInRoomDevList'", RecyclerView.class);
    target.mNotInRoomDevList = Utils.findRequiredViewAsType(source, R.id.rv_device_list_not_in_room, "field 'mNotInRoomDevList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toComplete'");
    view2131231793 = view;
    // The same debouncing keeps a quick double tap from running toComplete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComplete();
      }
    });
  }

  @Override
  public void unbind() {
    RoomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomName = null;
    target.mInRoomDevList = null;
    target.mNotInRoomDevList = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling into the
    // unbound activity.
    view2131231844.setOnClickListener(null);
    view2131231844 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
