package com.minetra.smarthome.android.base.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and text colour of a screen. Safe before super.onCreate and before
 * setContentView: it only changes the window's attributes and does not build its views.
 */
public class StatusBarUtil {

    /**
     * @param darkText dark icons and text (for a light bar) or light ones
     * @param colorRes colour resource of the bar
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (darkText) {
            attrs.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            attrs.systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.setAttributes(attrs);
    }
}
