package com.minetra.smarthome.android.utils;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.TuyaSmartApp;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP calls of the infrared remote API: each sends a JSON body to the server's address plus the
 * path and hands the answer to the callback on OkHttp's thread. The address is the "infrared.server"
 * system property if set, else the string resource infrared_server (this machine).
 */
public class RetrofitUtils {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public static String getBaseUrl() {
        String url = System.getProperty("infrared.server");
        if (url == null || url.isEmpty()) {
            url = TuyaSmartApp.getAppContext().getString(R.string.infrared_server);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static void httpPost(String path, String json, Callback callback) {
        send(new Request.Builder().url(getBaseUrl() + path).post(RequestBody.create(JSON_TYPE, json)), callback);
    }

    public static void httpPut(String path, String json, Callback callback) {
        send(new Request.Builder().url(getBaseUrl() + path).put(RequestBody.create(JSON_TYPE, json)), callback);
    }

    public static void httpDelete(String path, String json, Callback callback) {
        send(new Request.Builder().url(getBaseUrl() + path).delete(RequestBody.create(JSON_TYPE, json)), callback);
    }

    private static void send(Request.Builder builder, Callback callback) {
        client.newCall(builder.build()).enqueue(callback);
    }
}
