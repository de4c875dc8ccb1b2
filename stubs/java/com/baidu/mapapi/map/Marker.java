// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a marker standing on the map (what
// BaiduMap.addOverlay returns; BaiduMap.getMarkers() lists them).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    final LatLng position;
    final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
