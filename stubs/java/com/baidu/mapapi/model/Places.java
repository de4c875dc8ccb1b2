// Part of the Baidu map stand-in (no class of the real SDK): the small place list the stand-in
// ships in stubs/resources/baidu/places.json ({name, address, latitude, longitude} in bd09ll
// degrees). The map shows these places as its points of interest and GeoCoder answers reverse
// geocoding with the nearest of them.
package com.baidu.mapapi.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final String RESOURCE = "baidu/places.json";
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static List<Place> places;

    public static final class Place {
        public final String name;
        public final String address;
        public final LatLng position;

        Place(String name, String address, LatLng position) {
            this.name = name;
            this.address = address;
            this.position = position;
        }
    }

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    /** The place nearest to point, or null when none lies within maxMeters. */
    public static Place nearest(LatLng point, double maxMeters) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = distance(point, place.position);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return bestDistance <= maxMeters ? best : null;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try (InputStream in = Places.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(RESOURCE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Place(o.getString("name"), o.getString("address"),
                        new LatLng(o.getDouble("latitude"), o.getDouble("longitude"))));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        return list;
    }
}
