package com.minetra.smarthome.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.minetra.smarthome.android.TuyaSmartApp;
import com.minetra.smarthome.android.base.utils.ToastUtil;

/**
 * Run-time permissions of the camera screens.
 */
public class Constants {

    public static boolean hasStoragePermission() {
        return isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasRecordPermission() {
        return isGranted(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Asks for a permission; the answer arrives in the activity's onRequestPermissionsResult
     * under requestCode. When the user has turned it down before, the tip is shown first.
     *
     * @param tip a text, or the name of a string resource (e.g. "open_storage")
     */
    public static void requestPermission(Context context, String permission, int requestCode, String tip) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ToastUtil.showToast(activity, tipText(activity, tip));
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(TuyaSmartApp.getAppContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static String tipText(Context context, String tip) {
        if (tip == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(tip, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : tip;
    }
}
