/*
 * Builds dialogs in two ways. The custom layout dialogs go through createCustomDialog, which fills
 * a title-less Dialog from a layout. They are then shown and widened to 80% of the screen by
 * fitWidth, which runs only after show(). The others come from AlertDialog.Builder, whose buttons
 * close the dialog after calling the listener. All but customDialog are shown before they are
 * returned, and each returns the dialog so the caller can dismiss it.
 */
package com.minetra.smarthome.android.base.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.minetra.smarthome.android.R;

/**
 * The app's dialogs.
 * <p>
 * The custom layout dialogs have a title, a message (or an input field R.id.dialog_content) and
 * two buttons R.id.dialog_left_button / R.id.dialog_right_button. Both buttons call the listener
 * with the clicked view; nothing closes the dialog by itself, the listener dismisses it. An empty
 * title or left button text hides that part.
 */
public class DialogUtil {

    /**
     * Callback of simpleInputDialog: onPositive gets the field's text as it is at the click. Back
     * or a touch outside calls neither method.
     */
    public interface SimpleInputDialogInterface {
        void onPositive(DialogInterface dialog, String text);

        void onNegative(DialogInterface dialog);
    }

    public static Dialog customLayoutDialog(Context context, String title, String msg, String leftBtn,
                                            String rightBtn, View.OnClickListener listener) {
        // The layout must hold dialog_title, both button ids and dialog_message; findViewById
        // returns null for a missing id, and the setText calls then throw NullPointerException.
        Dialog dialog = createCustomDialog(context, R.layout.dialog_custom_layout, title, leftBtn, rightBtn, listener);
        TextView message = dialog.findViewById(R.id.dialog_message);
        message.setText(msg);
        dialog.show();
        fitWidth(context, dialog);
        return dialog;
    }

    /**
     * @param text initial text of the input field R.id.dialog_content
     */
    public static Dialog customInputLayoutDialog(Context context, String title, String text, String leftBtn,
                                                 String rightBtn, View.OnClickListener listener) {
        Dialog dialog = createCustomDialog(context, R.layout.dialog_custom_input_layout, title, leftBtn, rightBtn, listener);
        EditText input = dialog.findViewById(R.id.dialog_content);
        input.setText(text);
        if (text != null) {
            // Puts the cursor after the initial text so typing appends; null leaves the field
            // empty with the cursor at its start.
            input.setSelection(input.getText().length());
        }
        dialog.show();
        fitWidth(context, dialog);
        return dialog;
    }

    /**
     * An input dialog with confirm and cancel; confirm hands over the entered text.
     *
     * @param cancelable whether Back or a touch outside closes it
     */
    public static AlertDialog simpleInputDialog(Context context, String title, String text, boolean cancelable,
                                                final SimpleInputDialogInterface callback) {
        // Built in code and final so the confirm listener can read the field at the moment it is
        // clicked.
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        if (text != null) {
            input.setSelection(input.getText().length());
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed: the buttons still close the dialog, but
                        // nothing is reported.
                        if (callback != null) {
                            callback.onPositive(dialog, input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onNegative(dialog);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A confirm/cancel question; the listener receives BUTTON_POSITIVE for confirm.
     */
    public static AlertDialog simpleConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        // One listener serves both buttons and tells them apart by which, BUTTON_NEGATIVE meaning
        // cancel. Cancelling with Back doesn't call it at all.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A dialog with up to three buttons, not yet shown: the caller calls show().
     */
    public static AlertDialog customDialog(Context context, String title, String msg, String positive,
                                           String negative, String neutral, DialogInterface.OnClickListener listener) {
        // Each empty text leaves its button out; with all three empty the dialog has no buttons,
        // and only Back or a touch outside closes it. The listener's which is BUTTON_POSITIVE,
        // BUTTON_NEGATIVE or BUTTON_NEUTRAL.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg);
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, listener);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, listener);
        }
        if (!TextUtils.isEmpty(neutral)) {
            builder.setNeutralButton(neutral, listener);
        }
        return builder.create();
    }

    private static Dialog createCustomDialog(Context context, int layout, String title, String leftBtn,
                                             String rightBtn, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView: the platform throws if a window feature is requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView left = dialog.findViewById(R.id.dialog_left_button);
        if (TextUtils.isEmpty(leftBtn)) {
            left.setVisibility(View.GONE);
        } else {
            left.setText(leftBtn);
        }
        TextView right = dialog.findViewById(R.id.dialog_right_button);
        // The right button always stays visible, even with empty or null text.
        right.setText(rightBtn);
        // The listener is set on the left button even when it is hidden. With a null listener
        // neither button reacts, and the dialog closes only by Back or a touch outside.
        left.setOnClickListener(listener);
        right.setOnClickListener(listener);
        return dialog;
    }

    private static void fitWidth(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        // Without a window the dialog keeps its default size.
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 864 pixels; the height follows the content.
        window.setLayout((int) (metrics.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
