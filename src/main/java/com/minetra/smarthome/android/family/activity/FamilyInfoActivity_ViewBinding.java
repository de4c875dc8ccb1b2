/*
 * Wires a FamilyInfoActivity to its layout: required views are looked up under a root view and
 * stored into the activity's fields, and most get debounced click listeners that each forward to
 * one handler method. Six TextViews serve as both field and click target, the back image is
 * click-only, and the member RecyclerView and two LinearLayouts are field-only. Each clickable
 * view is also kept here so unbind can remove its listener. Unbind clears all nine activity fields
 * and all seven listeners, and throws if called a second time.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyInfoActivity_ViewBinding implements Unbinder {
  private FamilyInfoActivity target;

  /**
   * Each view field below exists only so unbind can reach the view again, one per click listener
   * installed in the constructor.
   */
  private View viewFamilyName;

  private View viewRoomManager;

  private View viewFamilyAddress;

  private View viewMemberAdd;

  private View viewFamilyRemove;

  private View viewFamilyExit;

  private View viewBack;

  /**
   * Searches the window's decor view, so the activity must have set its content view first; any
   * missing id throws.
   */
  public FamilyInfoActivity_ViewBinding(FamilyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyInfoActivity_ViewBinding(final FamilyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup feeds both the field and the listener. findRequiredView fails on a missing
    // id, then castView fails if the view is not a TextView, so a layout change to either one
    // breaks binding here.
    view = Utils.findRequiredView(source, R.id.tv_family_name, "field 'mFName' and method 'onClickFamilyName'");
    target.mFName = Utils.castView(view, R.id.tv_family_name, "field 'mFName'", TextView.class);
    viewFamilyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFamilyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_manager, "field 'mRManager' and method 'onClickRoomManager'");
    target.mRManager = Utils.castView(view, R.id.tv_room_manager, "field 'mRManager'", TextView.class);
    viewRoomManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoomManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_address, "field 'mFAddress' and method 'onClickFamilyPosition'");
    target.mFAddress = Utils.castView(view, R.id.tv_family_address, "field 'mFAddress'", TextView.class);
    viewFamilyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFamilyPosition();
      }
    });
    // These three are fields only and get no listener, so unbind nulls them but has no view of its
    // own to detach.
    target.rvMemver = Utils.findRequiredViewAsType(source, R.id.family_info_rv, "field 'rvMemver'", RecyclerView.class);
    target.mMemberListSpace = Utils.findRequiredViewAsType(source, R.id.ll_family_member_space, "field 'mMemberListSpace'", LinearLayout.class);
    target.mMemberRemoveSpace = Utils.findRequiredViewAsType(source, R.id.ll_family_remove_space, "field 'mMemberRemoveSpace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_member_add, "field 'mMemberAdd' and method 'toAddMember'");
    target.mMemberAdd = Utils.castView(view, R.id.tv_member_add, "field 'mMemberAdd'", TextView.class);
    viewMemberAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_info_remove, "field 'mFamilyRemove' and method 'onRemoveHomeClick'");
    target.mFamilyRemove = Utils.castView(view, R.id.family_info_remove, "field 'mFamilyRemove'", TextView.class);
    viewFamilyRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_exit, "field 'mFamilyExit' and method 'exitFamily'");
    target.mFamilyExit = Utils.castView(view, R.id.family_exit, "field 'mFamilyExit'", TextView.class);
    viewFamilyExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitFamily();
      }
    });
    // The back image is click-only; the activity gets no field for it, so only viewBack holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is set to
    // null, which marks the binding as spent.
    FamilyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFName = null;
    target.mRManager = null;
    target.mFAddress = null;
    target.rvMemver = null;
    target.mMemberListSpace = null;
    target.mMemberRemoveSpace = null;
    target.mMemberAdd = null;
    target.mFamilyRemove = null;
    target.mFamilyExit = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listeners captured.
    viewFamilyName.setOnClickListener(null);
    viewFamilyName = null;
    viewRoomManager.setOnClickListener(null);
    viewRoomManager = null;
    viewFamilyAddress.setOnClickListener(null);
    viewFamilyAddress = null;
    viewMemberAdd.setOnClickListener(null);
    viewMemberAdd = null;
    viewFamilyRemove.setOnClickListener(null);
    viewFamilyRemove = null;
    viewFamilyExit.setOnClickListener(null);
    viewFamilyExit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
