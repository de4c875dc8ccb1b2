package com.minetra.smarthome.android.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minetra.smarthome.android.R;

/**
 * The app's one loading dialog. A new showLoading replaces the dialog that shows; hideLoading may
 * be called at any time, also when nothing shows or the screen that showed it is gone.
 */
public class ProgressUtil {
    private static Dialog sLoadingDialog;

    public static void showLoading(Context context, int resId) {
        if (context == null) {
            return;
        }
        showLoading(context, context.getString(resId));
    }

    public static void showLoading(Context context, String message) {
        hideLoading();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        TextView text = dialog.findViewById(R.id.loading_message);
        if (TextUtils.isEmpty(message)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        dialog.setCanceledOnTouchOutside(false);
        sLoadingDialog = dialog;
        dialog.show();
    }

    public static void hideLoading() {
        Dialog dialog = sLoadingDialog;
        sLoadingDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window of a destroyed screen is already gone.
        }
    }

    public static boolean isShowLoading() {
        return sLoadingDialog != null && sLoadingDialog.isShowing();
    }
}
