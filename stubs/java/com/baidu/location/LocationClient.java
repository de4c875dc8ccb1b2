// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The real client locates
// through a native engine and Baidu's servers; this one reads the device position from a setting
// and reports it, asynchronously on the main looper, to the registered listeners:
//   - system property "baidu.location", else SharedPreferences "baidu_location" key "location",
//     as "latitude,longitude" or "latitude,longitude,locType" (bd09ll degrees; locType as in
//     BDLocation, e.g. 161 network fix, 61 GPS fix, 62/63/167 failures);
//   - default: Tian'anmen, Beijing (39.915119,116.403963), a network fix (161).
// start() reports one fix; with a scan span of 1000 ms or more it reports again every span until
// stop().
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROPERTY = "baidu.location";
    public static final String PREFS = "baidu_location";
    public static final String PREFS_KEY = "location";
    static final String DEFAULT_LOCATION = "39.915119,116.403963," + BDLocation.TypeNetWorkLocation;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation readLocation() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            value = prefs.getString(PREFS_KEY, null);
        }
        BDLocation location = parse(value);
        return location != null ? location : parse(DEFAULT_LOCATION);
    }

    private static BDLocation parse(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("\\s*,\\s*");
        if (parts.length < 2) {
            return null;
        }
        try {
            double latitude = Double.parseDouble(parts[0]);
            double longitude = Double.parseDouble(parts[1]);
            int type = parts.length > 2 ? Integer.parseInt(parts[2]) : BDLocation.TypeNetWorkLocation;
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                return null;
            }
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                // A failed fix carries no position.
                return new BDLocation(type, Double.MIN_VALUE, Double.MIN_VALUE);
            }
            return new BDLocation(type, latitude, longitude);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
