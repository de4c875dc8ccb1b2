/*
 * Connects WeatherDetailActivity to its layout. The constructor stores six required text views
 * into the activity's fields and attaches a debounced listener to the back icon that calls goBack;
 * unbind nulls the fields and detaches the listener.
 */
package com.minetra.smarthome.android.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  private WeatherDetailActivity target;

  private View ivBackView;

  /**
   * Resolves views from the window's decor view, so it must run after the activity's content is
   * set.
   */
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent or the view is not a TextView.
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.tv_weather_pos, "field 'mPosition'", TextView.class);
    target.mWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mWeather'", TextView.class);
    target.mTempMaxMin = Utils.findRequiredViewAsType(source, R.id.tv_maxmin_temp, "field 'mTempMaxMin'", TextView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'mTemp'", TextView.class);
    target.mHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_hum, "field 'mHum'", TextView.class);
    target.mWind = Utils.findRequiredViewAsType(source, R.id.tv_weather_wind, "field 'mWind'", TextView.class);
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
    WeatherDetailActivity target = this.target;
    // Guards against double unbinding, since the target reference is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosition = null;
    target.mWeather = null;
    target.mTempMaxMin = null;
    target.mTemp = null;
    target.mHum = null;
    target.mWind = null;

    // Removing the listener drops the reference to the activity that it holds through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
