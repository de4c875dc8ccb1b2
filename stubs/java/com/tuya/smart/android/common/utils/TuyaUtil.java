// Stands in for the Tuya SDK class com.tuya.smart.android.common.utils.TuyaUtil.
package com.tuya.smart.android.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TuyaUtil {
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
