/*
 * Binds a FamilyIndexActivity's RecyclerView into its rv field and routes taps on the back image
 * to goBack through a debounced listener; unbind reverses both and may run only once.
 */
package com.minetra.smarthome.android.family.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyIndexActivity_ViewBinding implements Unbinder {
  private FamilyIndexActivity target;

  private View viewBack;

  public FamilyIndexActivity_ViewBinding(FamilyIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyIndexActivity_ViewBinding(final FamilyIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView, so rv is non-null once
    // construction returns.
    target.rv = Utils.findRequiredViewAsType(source, R.id.family_index_rv, "field 'rv'", RecyclerView.class);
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
    // Copied to a local because the field is cleared before the activity's rv is nulled.
    FamilyIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
