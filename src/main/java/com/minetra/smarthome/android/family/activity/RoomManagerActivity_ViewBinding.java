/*
 * Finds RoomManagerActivity's room list, add button and edit label in a root view and wires
 * debounced clicks to goAddRoom, toEditRooms and goBack. The add button and tv_more are each both
 * a bound field and a click target, so one lookup serves both. unbind nulls the three fields,
 * detaches the three listeners and throws if the bindings were already cleared.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  private RoomManagerActivity target;

  /**
   * Back button, kept only so unbind can detach its listener.
   */
  private View view2131231063;

  /**
   * The tv_more view, the same object assigned to mEdit.
   */
  private View view2131231793;

  /**
   * The add-room view, the same object assigned to mRoomAdd.
   */
  private View view2131231720;

  public RoomManagerActivity_ViewBinding(RoomManagerActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerActivity_ViewBinding(final RoomManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRoomListView = Utils.findRequiredViewAsType(source, R.id.rv_family_room_list, "field 'mRoomListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_family_room_add, "field 'mRoomAdd' and method 'goAddRoom'");
    // castView checks that the found view is a TextView before the field receives it.
    target.mRoomAdd = Utils.castView(view, R.id.tv_family_room_add, "field 'mRoomAdd'", TextView.class);
    view2131231720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mEdit' and method 'toEditRooms'");
    target.mEdit = Utils.castView(view, R.id.tv_more, "field 'mEdit'", TextView.class);
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditRooms();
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
    RoomManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomListView = null;
    target.mRoomAdd = null;
    target.mEdit = null;

    view2131231720.setOnClickListener(null);
    view2131231720 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
