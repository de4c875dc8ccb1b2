/*
 * Connects PersonalInfoActivity to its layout: each bound view is looked up by id, cast to its
 * field's type and stored on the activity, and clicks on five views are routed to the activity's
 * handler methods. The clicked views are kept in fields so unbind can remove each listener; unbind
 * also clears the activity's view fields and may run only once.
 */
package com.minetra.smarthome.android.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.RoundRectImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonalInfoActivity target;

  private View view2131231108;

  private View view2131231806;

  private View view2131231882;

  private View view2131231063;

  private View view2131231631;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With only the activity given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'mHeadIcon' and method 'upLoadHeadIcon'");
    target.mHeadIcon = Utils.castView(view, R.id.iv_head_icon, "field 'mHeadIcon'", RoundRectImageView.class);
    view2131231108 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls upLoadHeadIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadHeadIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mNickName' and method 'onClickRenickname'");
    target.mNickName = Utils.castView(view, R.id.tv_nickname, "field 'mNickName'", TextView.class);
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRenickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_unit, "field 'mTempUnit' and method 'setTempUnit'");
    target.mTempUnit = Utils.castView(view, R.id.tv_temp_unit, "field 'mTempUnit'", TextView.class);
    view2131231882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTempUnit();
      }
    });
    // mTimeZone has no click handler, so no view reference is kept for it.
    target.mTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'mTimeZone'", TextView.class);
    // iv_back and tv_account_safe only get click handlers; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'goAccountSafeActivity'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAccountSafeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIcon = null;
    target.mNickName = null;
    target.mTempUnit = null;
    target.mTimeZone = null;

    // Each listener is removed because the anonymous listeners capture the activity through
    // target.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
  }
}
