/*
 * Binds four views from a member row to the item: a RoundRectImageView for headIv and TextViews
 * for nameTxt, accountTxt and adminTxt, each found by its resource id. unbind nulls all four
 * fields and the stored target, so a second unbind throws.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

public class FamilyMemberItem_ViewBinding implements Unbinder {
  private FamilyMemberItem target;

  public FamilyMemberItem_ViewBinding(FamilyMemberItem target, View source) {
    this.target = target;

    // The lookups run in order, so a missing or mistyped view stops construction at that point and
    // leaves the later fields unset.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.family_member_head_iv, "field 'headIv'", RoundRectImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.family_member_name_txt, "field 'nameTxt'", TextView.class);
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.family_member_account_txt, "field 'accountTxt'", TextView.class);
    target.adminTxt = Utils.findRequiredViewAsType(source, R.id.family_member_admin_txt, "field 'adminTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTxt = null;
    target.accountTxt = null;
    target.adminTxt = null;
  }
}
