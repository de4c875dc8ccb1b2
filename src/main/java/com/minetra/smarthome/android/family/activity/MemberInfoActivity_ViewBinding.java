/*
 * Binds MemberInfoActivity's seven view fields and three click handlers. The name view and the
 * delete view are each both a field and a click target, and the back view has only a handler.
 * Every lookup throws if its view is absent or of the wrong type, so the layout must contain each
 * id. unbind nulls every field and listener and throws on a second call.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  /**
   * The clicked views are kept in these fields so that unbind can detach each listener it set.
   */
  private View view2131231784;

  private View view2131231692;

  private View view2131231063;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler, so disabling mName in checkAdmin also
    // blocks setMemberName.
    view = Utils.findRequiredView(source, R.id.tv_member_name, "field 'mName' and method 'setMemberName'");
    target.mName = Utils.castView(view, R.id.tv_member_name, "field 'mName'", TextView.class);
    view2131231784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMemberName();
      }
    });
    // These views are fields only, with no click handler attached.
    target.mAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'mAccountType'", LinearLayout.class);
    target.mAdminSet = Utils.findRequiredViewAsType(source, R.id.ll_admin_set, "field 'mAdminSet'", RelativeLayout.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccount'", TextView.class);
    target.mSetAdmin = Utils.findRequiredViewAsType(source, R.id.sw_set_admin, "field 'mSetAdmin'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_member, "field 'mMemberRemove' and method 'deleteMember'");
    target.mMemberRemove = Utils.castView(view, R.id.tv_delete_member, "field 'mMemberRemove'", TextView.class);
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMember();
      }
    });
    target.mAccType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mAccType'", TextView.class);
    // The back view gets a handler but no field, so the activity cannot reach it as a field.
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
    MemberInfoActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAccountType = null;
    target.mAdminSet = null;
    target.mAccount = null;
    target.mSetAdmin = null;
    target.mMemberRemove = null;
    target.mAccType = null;

    // Listeners are removed so the views no longer call into the activity once it is released.
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
