/*
 * Binds the item's addFamilyBtn field to the TextView under R.id.recycler_family_empty_btn in the
 * source view, and releases it on unbind, which may be called only once per binding.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyIndexEmpty_ViewBinding implements Unbinder {
  private FamilyIndexEmpty target;

  public FamilyIndexEmpty_ViewBinding(FamilyIndexEmpty target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.addFamilyBtn = Utils.findRequiredViewAsType(source, R.id.recycler_family_empty_btn, "field 'addFamilyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyIndexEmpty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFamilyBtn = null;
  }
}
