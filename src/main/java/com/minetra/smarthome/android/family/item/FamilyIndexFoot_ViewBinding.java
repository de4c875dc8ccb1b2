/*
 * Sets the item's addTxt field to the TextView with id family_index_add_txt from the source view,
 * then clears it when unbind runs; unbinding twice throws IllegalStateException.
 */
package com.minetra.smarthome.android.family.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyIndexFoot_ViewBinding implements Unbinder {
  private FamilyIndexFoot target;

  public FamilyIndexFoot_ViewBinding(FamilyIndexFoot target, View source) {
    this.target = target;

    target.addTxt = Utils.findRequiredViewAsType(source, R.id.family_index_add_txt, "field 'addTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyIndexFoot target = this.target;
    // A null target here means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTxt = null;
  }
}
