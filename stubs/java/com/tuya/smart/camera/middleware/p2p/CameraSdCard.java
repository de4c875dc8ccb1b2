// Part of the Tuya camera SDK stand-in (no class of the real SDK): the simulated cameras' SD cards.
// A camera records onto its card while it streams live video to the app (from startPreview until the
// preview stops or the session ends); each recording is kept as a slice [start, end] in epoch
// seconds, per device, in SharedPreferences "tuya_camera_sd". Playback lists and plays these slices.
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class CameraSdCard {
    static final String PREFS = "tuya_camera_sd";

    private CameraSdCard() {
    }

    private static SharedPreferences prefs() {
        return TuyaSdk.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** All slices of devId as {start, end} pairs, oldest first. */
    static List<long[]> slices(String devId) {
        List<long[]> list = new ArrayList<>();
        String json = prefs().getString(devId, null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONArray s = array.getJSONArray(i);
                list.add(new long[]{s.getLong(0), s.getLong(1)});
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    /** Keeps a recording; one shorter than a second is not kept. */
    static void addSlice(String devId, long startSec, long endSec) {
        if (devId == null || endSec <= startSec) {
            return;
        }
        List<long[]> list = slices(devId);
        list.add(new long[]{startSec, endSec});
        JSONArray array = new JSONArray();
        for (long[] s : list) {
            array.put(new JSONArray().put(s[0]).put(s[1]));
        }
        prefs().edit().putString(devId, array.toString()).apply();
    }

    /** The slices of devId within the given local day, cut at the day's bounds. */
    static List<long[]> slicesOfDay(String devId, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        long dayStart = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.DATE, 1);
        long dayEnd = calendar.getTimeInMillis() / 1000 - 1;
        List<long[]> result = new ArrayList<>();
        for (long[] s : slices(devId)) {
            long start = Math.max(s[0], dayStart);
            long end = Math.min(s[1], dayEnd);
            if (end > start) {
                result.add(new long[]{start, end});
            }
        }
        return result;
    }

    /** Whether [start, end] overlaps a recording of devId. */
    static boolean covers(String devId, long start, long end) {
        for (long[] s : slices(devId)) {
            if (s[0] <= end && s[1] >= start) {
                return true;
            }
        }
        return false;
    }
}
