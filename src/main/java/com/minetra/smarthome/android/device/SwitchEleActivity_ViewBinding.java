/*
 * Connects SwitchEleActivity's view fields and click handlers to its layout, and undoes this on
 * unbind. The constructor looks up each view by id, assigns it to the activity's public fields,
 * and attaches debouncing click listeners that call goMonthDataDetails, goBack and goMore. It
 * keeps those three clickable views in its own fields so unbind can remove their listeners later.
 * unbind may run only once after construction.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class SwitchEleActivity_ViewBinding implements Unbinder {
  private SwitchEleActivity target;

  private View view2131231791;

  private View view2131231063;

  private View view2131231793;

  public SwitchEleActivity_ViewBinding(SwitchEleActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchEleActivity_ViewBinding(final SwitchEleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so the layout
    // must contain every one of these views.
    target.mTodayEle = Utils.findRequiredViewAsType(source, R.id.tv_today_ele, "field 'mTodayEle'", TextView.class);
    target.mCurrentEle = Utils.findRequiredViewAsType(source, R.id.tv_current_ele, "field 'mCurrentEle'", TextView.class);
    target.mPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_power_consumption, "field 'mPowerConsumption'", TextView.class);
    target.mCurrentVoltage = Utils.findRequiredViewAsType(source, R.id.tv_current_voltage, "field 'mCurrentVoltage'", TextView.class);
    target.mTotalEle = Utils.findRequiredViewAsType(source, R.id.tv_total_electricity, "field 'mTotalEle'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_data_year, "field 'mYear'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_data_month, "field 'mMonth'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_month_Ele_data, "field 'mMonthEle' and method 'goMonthDataDetails'");
    target.mMonthEle = Utils.castView(view, R.id.tv_month_Ele_data, "field 'mMonthEle'", TextView.class);
    view2131231791 = view;
    // The debouncing listener filters rapid repeated taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMonthDataDetails();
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
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goMore'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMore();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchEleActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayEle = null;
    target.mCurrentEle = null;
    target.mPowerConsumption = null;
    target.mCurrentVoltage = null;
    target.mTotalEle = null;
    target.mYear = null;
    target.mMonth = null;
    target.mMonthEle = null;

    // Listeners are removed and the views dropped so that nothing here keeps the activity
    // reachable.
    view2131231791.setOnClickListener(null);
    view2131231791 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
