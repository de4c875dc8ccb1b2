/*
 * Binds FamilyAddActivity to its layout. It fills the rv, mFamilyName and mFamilyLocation fields,
 * attaches four debouncing click handlers (onClickFamilyPosition, goBack, goComplete and
 * goAddRoom), and loads defaultFamilyArray from a string-array resource. unbind reverses the view
 * work and may run only once.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class FamilyAddActivity_ViewBinding implements Unbinder {
  private FamilyAddActivity target;

  private View view2131230997;

  private View view2131231063;

  private View view2131231793;

  private View view2131230801;

  public FamilyAddActivity_ViewBinding(FamilyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAddActivity_ViewBinding(final FamilyAddActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.family_add_rv, "field 'rv'", RecyclerView.class);
    target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.family_name_add_edit, "field 'mFamilyName'", EditText.class);
    // One lookup serves both the mFamilyLocation field and its click handler. The description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.family_location_add_edit, "field 'mFamilyLocation' and method 'onClickFamilyPosition'");
    // castView only checks and casts the view found above. It throws if that view is not a
    // TextView.
    target.mFamilyLocation = Utils.castView(view, R.id.family_location_add_edit, "field 'mFamilyLocation'", TextView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFamilyPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goComplete'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_another_room, "method 'goAddRoom'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddRoom();
      }
    });
    // The array is resolved through the source view's context, so it follows that context's
    // resource configuration.
    Context context = source.getContext();
    // This is plain data, not a view, so unbind leaves it set.
    target.defaultFamilyArray = context.getResources().getStringArray(R.array.family_add_default_name_array);
  }

  @Override
  public void unbind() {
    FamilyAddActivity target = this.target;
    // Guards against a second unbind once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mFamilyName = null;
    target.mFamilyLocation = null;

    // Each of the four stored views loses its listener, so the released handlers no longer hold
    // the activity.
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
