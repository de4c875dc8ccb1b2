/*
 * Resolves a colour resource id to its colour int through ContextCompat.
 */
package com.minetra.smarthome.android.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
