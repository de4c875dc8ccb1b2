/*
 * ButterKnife binding for DeviceShareActivity, reached through the ButterKnife.bind call in its
 * onCreate. It fills the five view fields and routes taps on six views to the activity's handlers
 * through debounced listeners, keeping each tapped view so unbind can detach it. The Unbinder the
 * activity stores is this object, so the unbind in its onDestroy runs the method at the end of
 * this class.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class DeviceShareActivity_ViewBinding
  implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first and uses that to reject a
   * second call.
   */
  private DeviceShareActivity target;
  private View viewMore;
  private View viewBack;
  private View viewAllChoose;
  private View viewSureDelete;
  private View viewAddFamilyMember;
  private View viewAddNewShare;

  public DeviceShareActivity_ViewBinding(DeviceShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceShareActivity_ViewBinding(final DeviceShareActivity target, View source) {
    this.target = target;

    target.mShareData = Utils.findRequiredViewAsType(source, R.id.ll_share_data, "field 'mShareData'", LinearLayout.class);

    target.mNoShare = Utils.findRequiredViewAsType(source, R.id.ll_no_share, "field 'mNoShare'", LinearLayout.class);

    target.mShareList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mShareList'", RecyclerView.class);

    // The tv_more view is both the activity's mDelete field and the delete-mode toggle, so the
    // cancel/delete label the activity writes into mDelete appears on the same view that calls
    // toChooseDelete.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'mDelete' and method 'toChooseDelete'");
    target.mDelete = Utils.castView(view, R.id.tv_more, "field 'mDelete'", TextView.class);
    this.viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.toChooseDelete();
          }
        });

    target.mShareDeleteSpace = Utils.findRequiredViewAsType(source, R.id.ll_share_delete_space, "field 'mShareDeleteSpace'", LinearLayout.class);

    // The remaining five views are click targets only; the activity has no fields for them, so
    // unbind just removes their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goBack();
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_all_choose, "method 'toSelectAll'");
    this.viewAllChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.toSelectAll();
          }
        });
    // Confirming a removal calls sureToDelete, which flips the activity's delete flag before the
    // presenter opens its dialog.
    view = Utils.findRequiredView(source, R.id.tv_sure_delete_share, "method 'sureToDelete'");
    this.viewSureDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.sureToDelete();
          }
        });
    view = Utils.findRequiredView(source, R.id.add_family_member, "method 'goAddFamilyMember'");
    this.viewAddFamilyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goAddFamilyMember();
          }
        });
    view = Utils.findRequiredView(source, R.id.add_new_share, "method 'goAddNewShare'");
    this.viewAddNewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goAddNewShare();
          }
        });
  }

  @Override
  public void unbind() {
    DeviceShareActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    target.mShareData = null;
    target.mNoShare = null;
    target.mShareList = null;
    target.mDelete = null;
    target.mShareDeleteSpace = null;

    // Each listener captures the activity, so clearing it stops the views from keeping the
    // finished activity reachable.
    this.viewMore.setOnClickListener(null);
    this.viewMore = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewAllChoose.setOnClickListener(null);
    this.viewAllChoose = null;
    this.viewSureDelete.setOnClickListener(null);
    this.viewSureDelete = null;
    this.viewAddFamilyMember.setOnClickListener(null);
    this.viewAddFamilyMember = null;
    this.viewAddNewShare.setOnClickListener(null);
    this.viewAddNewShare = null;
  }
}
