/*
 * Wires the item's editText field to the EditText found under R.id.recycler_family_add_edit in the
 * given view, and clears that field again on unbind. The constructor must run before unbind, and a
 * second unbind call throws because the first one nulls target.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyAddEditNameItem_ViewBinding implements Unbinder {
  private FamilyAddEditNameItem target;

  public FamilyAddEditNameItem_ViewBinding(FamilyAddEditNameItem target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.recycler_family_add_edit, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    FamilyAddEditNameItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
