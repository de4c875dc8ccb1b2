package com.minetra.smarthome.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of full-screen media screens. Like base.utils.StatusBarUtil it only changes the
 * window's attributes, so it may run before the content is set.
 */
public class StatusBarUtils {

    /**
     * @param dark dark icons and text (for a light bar) or light ones
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (dark) {
            attrs.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            attrs.systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.setAttributes(attrs);
    }

    /**
     * Lets the content run under the status bar.
     *
     * @param useThemeColor colour the bar with the theme's colorPrimary
     * @param keepColor     leave the bar's colour as it is (else it becomes transparent)
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean keepColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.setAttributes(attrs);
        if (useThemeColor) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
                window.setStatusBarColor(value.data);
            }
        } else if (!keepColor) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
