/*
 * Finds two TextViews, one for the name and one for the value, in the source view and stores them
 * in the item's nameTxt and valueTxt fields. unbind clears both, and the binding cannot be reused
 * afterwards.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyInfoItem_ViewBinding implements Unbinder {
  private FamilyInfoItem target;

  public FamilyInfoItem_ViewBinding(FamilyInfoItem target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.recycler_family_info_name, "field 'nameTxt'", TextView.class);
    // If this id is missing from the layout, construction fails here with IllegalStateException
    // after nameTxt has already been set.
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.recycler_family_info_value, "field 'valueTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyInfoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.valueTxt = null;
  }
}
