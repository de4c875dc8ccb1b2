/*
 * Binds seven view fields of EditFunctionActivity and wires tv_more to goNext and iv_back to
 * goBack through debouncing listeners. The single-argument constructor searches the activity
 * window's decor view, so it must run after setContentView. ButterKnife's required lookups throw
 * if a view id is missing from the layout. unbind nulls the fields and detaches both listeners,
 * and a second call throws.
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

public class EditFunctionActivity_ViewBinding implements Unbinder {
  private EditFunctionActivity target;

  private View tvMoreView;

  private View ivBackView;

  public EditFunctionActivity_ViewBinding(EditFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFunctionActivity_ViewBinding(final EditFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // tv_more is looked up once and serves both as the mNext field and as the click source.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mNext' and method 'goNext'");
    target.mNext = Utils.castView(view, R.id.tv_more, "field 'mNext'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.mllValue = Utils.findRequiredViewAsType(source, R.id.ll_choose_value, "field 'mllValue'", LinearLayout.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_timing_hour, "field 'wvHour'", WheelView.class);
    target.wvminute = Utils.findRequiredViewAsType(source, R.id.wv_timing_minute, "field 'wvminute'", WheelView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mUnit'", TextView.class);
    target.mSwOnOffView = Utils.findRequiredViewAsType(source, R.id.rv_switch_on_off, "field 'mSwOnOffView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    EditFunctionActivity target = this.target;
    // Clearing target first makes any repeated unbind throw before it reaches the activity's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNext = null;
    target.mllValue = null;
    target.wvHour = null;
    target.wvminute = null;
    target.mUnit = null;
    target.mSwOnOffView = null;

    // The listeners are removed through the saved view references, because the activity's fields
    // were already nulled above.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
