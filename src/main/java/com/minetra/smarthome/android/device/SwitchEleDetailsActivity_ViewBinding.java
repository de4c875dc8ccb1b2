/*
 * Connects SwitchEleDetailsActivity's chart and text fields to its layout, and wires the back and
 * more buttons to goBack and goMore through debouncing listeners. The two clickable views are kept
 * so unbind can detach their listeners and clear the fields; unbind may run only once.
 */
package com.minetra.smarthome.android.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.minetra.smarthome.android.R;

public class SwitchEleDetailsActivity_ViewBinding implements Unbinder {
  private SwitchEleDetailsActivity target;

  private View view2131231063;

  private View view2131231793;

  public SwitchEleDetailsActivity_ViewBinding(SwitchEleDetailsActivity target) {
    // Binds against the window's decor view, which exists only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchEleDetailsActivity_ViewBinding(final SwitchEleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mMonthEle = Utils.findRequiredViewAsType(source, R.id.tv_month_Ele_data, "field 'mMonthEle'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart_view, "field 'mLineChart'", LineChart.class);
    target.mEleTitle = Utils.findRequiredViewAsType(source, R.id.tv_month_Ele_title, "field 'mEleTitle'", TextView.class);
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
    SwitchEleDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthEle = null;
    target.mLineChart = null;
    target.mEleTitle = null;

    // Detaching the listeners drops their references to the activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
