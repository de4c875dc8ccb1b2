/*
 * Connects fragment_device_list to DeviceListFragment's fields. The constructor looks up each id
 * in the root view that onCreateView inflated and casts it to the field's type. For the home name,
 * the weather panel and the add button it also attaches a click listener that calls
 * onFamilyNameClick, onWeatherClick or onAddClick. unbind nulls every field and removes every
 * listener, so the fragment nulls mBind at the same time and checks noView before it touches a
 * field.
 */
package com.minetra.smarthome.android.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.widget.VpSwipeRefreshLayout;

/**
 * Binds DeviceListFragment's views and its three click handlers. fragment_device_list must contain
 * all of these ids.
 */
public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  /**
   * Kept for the listeners, because ll_weather and tv_index_add have no field in the fragment and
   * unbind could not reach them otherwise.
   */
  private View tvFamilyNameView;
  private View llWeatherView;
  private View tvIndexAddView;

  /**
   * Only the (target, source) form exists; source is the inflated layout root, not a window.
   */
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_family_name, "field 'mFamilyName' and method 'onFamilyNameClick'");
    // castView throws when the view is not a TextView, and its message names the field.
    target.mFamilyName = Utils.castView(view, R.id.tv_family_name, "field 'mFamilyName'", TextView.class);
    tvFamilyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFamilyNameClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.mFamilyList = Utils.findRequiredViewAsType(source, R.id.ll_family_list, "field 'mFamilyList'", LinearLayout.class);
    target.mNetTip = Utils.findRequiredViewAsType(source, R.id.tv_net_tip, "field 'mNetTip'", TextView.class);
    target.mWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mWeatherIcon'", ImageView.class);
    target.mWeatherMain = Utils.findRequiredViewAsType(source, R.id.tv_weather_main, "field 'mWeatherMain'", TextView.class);
    target.mWeatherTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'mWeatherTemp'", TextView.class);
    target.mWeatherHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_hum, "field 'mWeatherHum'", TextView.class);
    target.mWeatherWind = Utils.findRequiredViewAsType(source, R.id.tv_weather_wind, "field 'mWeatherWind'", TextView.class);
    target.mSceneList = Utils.findRequiredViewAsType(source, R.id.rv_index_scene, "field 'mSceneList'", RecyclerView.class);
    target.mRoomList = Utils.findRequiredViewAsType(source, R.id.rv_room_list, "field 'mRoomList'", RecyclerView.class);
    // The view must be a VpSwipeRefreshLayout, not a plain SwipeRefreshLayout, or the cast throws.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.wrl_device_list, "field 'mRefresh'", VpSwipeRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_index_device, "field 'mViewPager'", ViewPager.class);
    // The description names only the method, because this view has no field.
    view = Utils.findRequiredView(source, R.id.ll_weather, "method 'onWeatherClick'");
    llWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_add, "method 'onAddClick'");
    tvIndexAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind throws; the fragment avoids this by nulling mBind after its single call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFamilyName = null;
    target.mFamilyList = null;
    target.mNetTip = null;
    target.mWeatherIcon = null;
    target.mWeatherMain = null;
    target.mWeatherTemp = null;
    target.mWeatherHum = null;
    target.mWeatherWind = null;
    target.mSceneList = null;
    target.mRoomList = null;
    target.mRefresh = null;
    target.mViewPager = null;

    // Removing the listeners keeps a late click from calling into the fragment after its view is
    // gone.
    tvFamilyNameView.setOnClickListener(null);
    tvFamilyNameView = null;
    llWeatherView.setOnClickListener(null);
    llWeatherView = null;
    tvIndexAddView.setOnClickListener(null);
    tvIndexAddView = null;
  }
}
