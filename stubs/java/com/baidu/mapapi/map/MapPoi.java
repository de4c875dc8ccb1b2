// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a point of interest on the map that
// the user tapped (the stand-in's points of interest are the places of baidu/places.json).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
