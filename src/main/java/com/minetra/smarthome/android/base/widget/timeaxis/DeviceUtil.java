/*
 * Reads display metrics for screen size and density, and converts between dp and pixels. The first
 * two methods query the window manager through the given Context, while the conversions use the
 * system-wide Resources metrics and need no Context.
 */
package com.minetra.smarthome.android.base.widget.timeaxis;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtil {
    /**
     * 获取屏幕的分辨率
     *
     * @param context(上下文)
     * @Title getScreenResolution
     */
    public static int[] getScreenResolution(Context context) {
        // Index 0 holds the width and index 1 the height, both in pixels.
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;

        return size;
    }

    /**
     * 获取屏幕的密度
     */
    public static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adds 0.5 before the int cast so the result rounds: with density 2.75, 10 dp gives 27.5 +
        // 0.5, truncated to 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        // With density 2.75, 28 px gives 10.18 + 0.5, truncated to 10 dp.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
