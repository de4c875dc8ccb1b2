// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the state of one MapView's map
// (type, centre and zoom, the my-location layer switch, the markers, the click listener). The real
// map renders tiles with a native engine; the stand-in's MapView draws this state plainly and turns
// taps into onMapClick / onMapPoiClick. getMarkers() lists the markers (for tests).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    OnMapClickListener clickListener;
    // Baidu's default view: Tian'anmen, Beijing, zoom 12.
    private LatLng target = new LatLng(39.915119, 116.403963);
    private float zoom = 12f;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        if (type == MAP_TYPE_NORMAL || type == MAP_TYPE_SATELLITE || type == MAP_TYPE_NONE) {
            mapType = type;
            view.invalidate();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public Marker addOverlay(MarkerOptions options) {
        if (options == null || options.position == null) {
            throw new IllegalArgumentException("marker position must be set");
        }
        Marker marker = new Marker(options.position, options.icon);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The stand-in moves at once; the real map animates to the same status. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    List<Marker> markers() {
        return markers;
    }

    // --- Web Mercator projection of the current status, in screen pixels of the MapView ---

    private double worldSize() {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
    }

    float[] toScreen(LatLng point) {
        double size = worldSize();
        double dx = worldX(point.longitude, size) - worldX(target.longitude, size);
        double dy = worldY(point.latitude, size) - worldY(target.latitude, size);
        return new float[]{(float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy)};
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(target.longitude, size) + (x - view.getWidth() / 2.0);
        double wy = worldY(target.latitude, size) + (y - view.getHeight() / 2.0);
        double longitude = wx / size * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }

    void panBy(float dx, float dy) {
        target = fromScreen(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy);
        view.invalidate();
    }
}
