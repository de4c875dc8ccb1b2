package com.minetra.smarthome.android.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Countries for sign-in: a key (the ISO country code, e.g. "CN"), its name and its phone code.
 * The table is the app's asset state_code.json (every country of its cn, us and eu lists).
 */
public class CountryUtils {
    private static final String FALLBACK_KEY = "CN";
    private static Map<String, JSONObject> sCountries;

    /**
     * @return the country of the SIM card if the table knows it, else ""
     */
    public static String getCountryKey(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            return "";
        }
        String key = iso.toUpperCase(Locale.US);
        return countries(context).containsKey(key) ? key : "";
    }

    /**
     * @return the country of the device's locale if the table knows it, else China
     */
    public static String getCountryDefault(Context context) {
        String key = Locale.getDefault().getCountry().toUpperCase(Locale.US);
        return countries(context).containsKey(key) ? key : FALLBACK_KEY;
    }

    /**
     * @return the country's name in Chinese for a Chinese UI, else in English; "" if unknown
     */
    public static String getCountryTitle(String key) {
        JSONObject country = countries(TuyaSdk.getApplication()).get(key);
        if (country == null) {
            return "";
        }
        boolean zh = "zh".equals(Locale.getDefault().getLanguage());
        return country.getString(zh ? "chinese" : "english");
    }

    /**
     * @return the country's phone code, digits only (e.g. "86"); "" if unknown
     */
    public static String getCountryNum(String key) {
        JSONObject country = countries(TuyaSdk.getApplication()).get(key);
        return country == null ? "" : country.getString("code");
    }

    /**
     * @return the keys of every country in the table, in its order (for the country list)
     */
    public static List<String> getCountryKeys(Context context) {
        return new ArrayList<>(countries(context).keySet());
    }

    private static synchronized Map<String, JSONObject> countries(Context context) {
        if (sCountries == null) {
            Map<String, JSONObject> map = new LinkedHashMap<>();
            try {
                JSONObject result = JSON.parseObject(CommonUtil.AssetJSONFile("state_code.json", context))
                        .getJSONObject("result");
                for (String region : new String[]{"cn", "us", "eu"}) {
                    JSONArray list = result.getJSONArray(region);
                    for (int i = 0; list != null && i < list.size(); i++) {
                        JSONObject country = list.getJSONObject(i);
                        map.put(country.getString("abbr"), country);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sCountries = map;
        }
        return sCountries;
    }
}
