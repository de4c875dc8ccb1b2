package com.minetra.smarthome.android.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times in the device's time zone, with Western digits (callers cut the texts by position).
 */
public class DateUtils {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * @return now as "yyyyMMddHHmmss"
     */
    public static String getCurrentTime() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * @return now in milliseconds
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * @return today as "yyyyMMdd"
     */
    public static String getCurrentDate() {
        return format(new Date(), "yyyyMMdd");
    }

    /**
     * @return today as "yyyy-MM-dd"
     */
    public static String StringDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * @param format a SimpleDateFormat pattern; empty gives "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(long millis, String format) {
        return format(new Date(millis), TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format);
    }

    /**
     * @return the number of calendar days from one date to the other (negative if to is earlier)
     */
    public static int getDifferentDays(Date from, Date to) {
        Calendar start = startOfDay(from);
        Calendar end = startOfDay(to);
        long startMs = start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET);
        long endMs = end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET);
        return (int) Math.round((endMs - startMs) / (double) DAY_MS);
    }

    /**
     * @param month 1 to 12
     * @return the number of days in that month
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param millis time left
     * @return "HH:mm:ss", whole seconds rounded up (so 1 ms left shows "00:00:01")
     */
    public static String formatTime(long millis) {
        long seconds = (Math.max(millis, 0) + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
