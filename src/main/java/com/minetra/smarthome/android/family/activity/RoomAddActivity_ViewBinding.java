/*
 * Finds RoomAddActivity's list and name field in a root view and attaches debounced click
 * listeners that call goBack and goComplete. unbind nulls those fields and removes the listeners
 * again. The one-argument constructor uses the window's decor view as the root, so it only works
 * after setContentView has inflated the layout.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class RoomAddActivity_ViewBinding implements Unbinder {
  private RoomAddActivity target;

  /**
   * Back button, kept only so unbind can detach its listener.
   */
  private View view2131231063;

  /**
   * The tv_more confirm view, kept for the same reason.
   */
  private View view2131231793;

  public RoomAddActivity_ViewBinding(RoomAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomAddActivity_ViewBinding(final RoomAddActivity target, View source) {
    this.target = target;

    View view;
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.tv_recommend_list, "field 'mRecommendView'", RecyclerView.class);
    target.mAddRoomName = Utils.findRequiredViewAsType(source, R.id.et_add_room_name, "field 'mAddRoomName'", EditText.class);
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
  }

  @Override
  public void unbind() {
    RoomAddActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendView = null;
    target.mAddRoomName = null;

    // Removing the listeners stops the views from calling into an activity whose fields are now
    // null.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
