/*
 * Lets the user choose a coordinate on a Baidu map and hands it back to the calling screen.
 * onCreate reads the Latitude and Longitude extras. If both are 0 it starts a device location
 * request; otherwise it marks that point straight away. A map tap, a POI tap and a usable location
 * fix all run the same steps: clear the map, store the coordinate in mLatitude/mLongitude, draw
 * one marker and recenter with moveToCenter. The confirm button returns the stored pair under the
 * same extra keys, and the map view's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.minetra.smarthome.android.family.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ToastUtil;

public class FamilyLocationActivity extends MyBaseActivity {

    @BindView(R.id.bmapView)
    public MapView mMapView;
    /**
     * Taken from mMapView in onCreate before any listener is set, so every callback below can use
     * it.
     */
    public BaiduMap mBaiduMap;
    /**
     * Holds the currently chosen point. It starts from the intent extras, is overwritten by each
     * tap, POI tap or location fix, and is what goComplete sends back.
     */
    public Double mLatitude;
    public Double mLongitude;

    //-----------定位----------
    //定位都要通过LocationClient类来实现
    public LocationClient mLocationClient;
    /**
     * The first moveToCenter sets this to false, so only the first centering animates to zoom 18
     * and later ones just pan.
     */
    public boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_location);

        // A missing extra reads as 0, which sends a caller that passes no point into the
        // location-request branch below.
        mLatitude = getIntent().getDoubleExtra("Latitude", 0);
        mLongitude = getIntent().getDoubleExtra("Longitude", 0);

        //隐藏缩放控件
        mMapView.showZoomControls(false);

        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 地图点击事件处理
        BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                L.d("执行到这", "地图单击事件定位结果信息"+ JSON.toJSONString(point));
                // drawMarker only adds overlays, so clearing first leaves the new marker as the
                // only one on the map.
                mBaiduMap.clear();
                mLatitude = point.latitude;
                mLongitude = point.longitude;

                drawMarker(mLatitude, mLongitude);
                moveToCenter(mLatitude, mLongitude);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                L.d("执行到这", "地图内 Poi定位结果信息" + JSON.toJSONString(mapPoi));
                mBaiduMap.clear();
                mLatitude = mapPoi.getPosition().latitude;
                mLongitude = mapPoi.getPosition().longitude;

                drawMarker(mLatitude, mLongitude);
                moveToCenter(mLatitude, mLongitude);
            }
        };
        mBaiduMap.setOnMapClickListener(listener);

        // (0, 0) means no point was given. For example, extras 31.2/121.5 show that marker at zoom
        // 18, while no extras start a location request instead.
        if (mLatitude == 0 && mLongitude == 0) {
            initLocationOption();
        } else {
            drawMarker(mLatitude, mLongitude);
            moveToCenter(mLatitude, mLongitude);
        }
    }

    /**
     * Adds a marker with the home-location icon and never removes earlier ones. Every caller other
     * than onCreate, which starts with an empty map, clears the map first.
     */
    public void drawMarker(double latitude, double longitude) {

        LatLng point = new LatLng(latitude, longitude);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.img_map_home_location_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(options);
    }

    //移动到中心点
    public void moveToCenter(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        // Example: the first call animates to the point at zoom 18.0, and a later call at zoom 15
        // moves to the new point and stays at 15.
        if (isFirst) {
            isFirst = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            //地图缩放大小
            builder.target(point).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // newLatLng keeps the current zoom, so a zoom the user chose survives later picks.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Sends back whatever point is current: the extras, the last tap, or the last fix.
     */
    @OnClick(R.id.tv_more)
    public void goComplete() {
        Intent newIntent = new Intent();
        newIntent.putExtra("Latitude", mLatitude);
        newIntent.putExtra("Longitude", mLongitude);
        // Code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the receiving activity has
        // to test for 1.
        setResult(1, newIntent);
        goBack();
    }

    @OnClick(R.id.iv_current_location)
    public void getCurrentLoaction() {
        // Safe to press repeatedly, because initLocationOption stops the previous client before it
        // builds a new one.
        initLocationOption();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mLocationClient != null) {
            // Stopped before the map is destroyed so that no further fixes are requested for this
            // screen.
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With the view null, onReceiveLocation returns early for any fix that still arrives after
        // destruction.
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 初始化定位参数
     * LocationClientOption该类用来设置定位SDK的定位方式
     */
    private void initLocationOption() {
        // Without this stop, two clients could both deliver fixes and fight over the marker.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        //定位都要通过LocationClient类来实现
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener listener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(listener);

        // 可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度； LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll"); // 可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        // With a repeating span the client keeps reporting until onReceiveLocation stops it after
        // the first network or GPS fix.
        option.setScanSpan(1000);  // 可选，设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次，默认为0 如果设置非0，需设置1000ms以上才有用

        option.setIsNeedAddress(true);  //可选，设置是否需要地址信息，默认不需要 如果设置需要，定位成功后会回调BDLocationListener.onReceiveLocation()方法，并在BDLocation返回地址信息

        option.setIsNeedLocationDescribe(true); //可选，设置是否需要地址描述

        option.setNeedDeviceDirect(false);  //可选，设置是否需要设备方向结果

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(true);    //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.setIsNeedLocationDescribe(true);   //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”

        option.setIsNeedLocationPoiList(true);   //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到

        option.SetIgnoreCacheException(false);   //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setOpenGps(true); //可选，默认false,设置是否开启Gps定位

        option.setIsNeedAltitude(false);   //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用

        option.setOpenAutoNotifyMode();    //开启自动通知模式

        option.setOpenAutoNotifyMode(3000, 1, 1);    //设置开启自动通知模式 设置后，只要位置有变化就会进行定位通知，此方法设置的开关与setLocationNotify互斥，只可设置一个生效

        // The options must be applied before start(), or the client runs with its defaults.
        mLocationClient.setLocOption(option);
        //开始定位
        mLocationClient.start();

    }


    /**
     * 实现定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            L.d("执行到这", "定位结果信息" + JSON.toJSONString(location));

            if (location == null || mMapView == null) {
                return;
            }

            // Only network-based and GPS fixes are used. Any other type only shows the
            // SDK's description, and the client keeps requesting.
            if (location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeGpsLocation) {
                ToastUtil.showToast(FamilyLocationActivity.this, location.getLocTypeDescription());
            } else {

                mBaiduMap.clear();
                mLatitude = location.getLatitude();  //纬度
                mLongitude = location.getLongitude(); //经度

                // Uses the same clear, store, mark and recenter sequence as a map tap, so the fix
                // becomes the value goComplete returns.
                drawMarker(mLatitude, mLongitude);
                moveToCenter(mLatitude, mLongitude);

                //关闭定位服务
                mLocationClient.stop();
            }
        }

    }

}
