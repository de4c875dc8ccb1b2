// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one location fix (bd09ll
// coordinates, fix type and its description) as a LocationClient reports it.
package com.baidu.location;

/**
 * Carries only the fix type and coordinates, unlike the real BDLocation, which also reports
 * accuracy radius, address, time and more.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS location successful";
            case TypeNetWorkLocation:
                return "Network location successful";
            case TypeOffLineLocation:
                return "Offline location successful";
            case TypeCriteriaException:
                return "Location failed: no location information could be collected, check the location permission";
            case TypeNetWorkException:
                return "Location failed: the network is not available";
            case TypeServerError:
                return "Location failed: the location server could not answer";
            default:
                return "Location failed (type " + locType + ")";
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
