// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder. The real one asks
// Baidu's servers; this one answers reverse geocoding from the place list shipped in
// stubs/resources/baidu/places.json: the address of the place nearest to the point, or a null
// address when no place lies within 200 km (as the real service finds nothing in open sea).
// Answers are posted to the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.Places;

public class GeoCoder {
    static final double MAX_DISTANCE_M = 200_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener; an answer already posted is still delivered. */
    public void destroy() {
        listener = null;
    }

    /** Returns false, and sends nothing, without a listener or a point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        if (target == null || option == null || option.location == null) {
            return false;
        }
        Places.Place place = Places.nearest(option.location, MAX_DISTANCE_M);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(place != null ? place.address : null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
