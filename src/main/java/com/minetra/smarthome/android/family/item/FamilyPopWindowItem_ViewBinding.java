/*
 * Attaches a TextView and an ImageView from the popup row's view to the item's nameTxt and checkIv
 * fields, and unbind clears them both.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyPopWindowItem_ViewBinding implements Unbinder {
  private FamilyPopWindowItem target;

  public FamilyPopWindowItem_ViewBinding(FamilyPopWindowItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.family_popwindow_item_name_txt, "field 'nameTxt'", TextView.class);
    // checkIv must be an ImageView in the layout, or the cast check inside findRequiredViewAsType
    // throws IllegalStateException.
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.family_popwindow_item_check_iv, "field 'checkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FamilyPopWindowItem target = this.target;
    // Guarding on null makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.checkIv = null;
  }
}
