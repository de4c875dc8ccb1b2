/*
 * Looks up a CheckBox and a TextView inside the source view by resource id and stores them in the
 * item's checkBox and familyNameTxt fields. unbind later drops both references, so the item no
 * longer holds the views.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyDefaultRoomItem_ViewBinding implements Unbinder {
  private FamilyDefaultRoomItem target;

  public FamilyDefaultRoomItem_ViewBinding(FamilyDefaultRoomItem target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.recycler_family_default_checkbox, "field 'checkBox'", CheckBox.class);
    target.familyNameTxt = Utils.findRequiredViewAsType(source, R.id.recycler_family_default_text, "field 'familyNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyDefaultRoomItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail with the
    // exception above.
    this.target = null;

    target.checkBox = null;
    target.familyNameTxt = null;
  }
}
