/*
 * Finds EditTermActivity's annotated views by id and stores them in its fields. Taps on the city
 * label, the back view and the more view are routed to gotoCityList, goBack and goNext. unbind
 * undoes all of this and works only once.
 */
package com.minetra.smarthome.android.smart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.WheelView;

public class EditTermActivity_ViewBinding implements Unbinder {
  private EditTermActivity target;

  private View cityNameView;

  private View backView;

  private View moreView;

  /**
   * Uses the activity window's decor view as the root searched for every id.
   */
  public EditTermActivity_ViewBinding(EditTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTermActivity_ViewBinding(EditTermActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given view type. The quoted text names the
    // field in the failure message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mChooseTemp = Utils.findRequiredViewAsType(source, R.id.ll_choose_temp, "field 'mChooseTemp'", LinearLayout.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_timing_hour, "field 'wvHour'", WheelView.class);
    target.wvminute = Utils.findRequiredViewAsType(source, R.id.wv_timing_minute, "field 'wvminute'", WheelView.class);
    target.mTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTempUnit'", TextView.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mDataListView'", RecyclerView.class);
    // city_name is both a field and a click target. It is looked up once, cast for the field, and
    // kept in cityNameView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.city_name, "field 'mCityName' and method 'gotoCityList'");
    target.mCityName = Utils.castView(view, R.id.city_name, "field 'mCityName'", TextView.class);
    cityNameView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCityList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'goNext'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    EditTermActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mChooseTemp = null;
    target.wvHour = null;
    target.wvminute = null;
    target.mTempUnit = null;
    target.mDataListView = null;
    target.mCityName = null;

    // Removing the listeners stops these views from calling back into the activity through this
    // binding.
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
