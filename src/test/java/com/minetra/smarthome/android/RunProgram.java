/*
 * Starts SplashActivity under Robolectric and advances the main looper by three seconds. It then
 * prints every visible text on the screen and, if a dialog is showing, the dialog's texts too. If
 * that dialog has a visible right-hand button, the button is pressed and the looper is idled, and
 * the run reports whether the splash screen is finishing.
 */
package com.minetra.smarthome.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minetra.smarthome.android.base.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the program under Robolectric (TuyaSmartApp + SplashActivity, the launcher) and prints what
 * the screen shows. Not part of the test run: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class RunProgram {

    @Test
    public void run() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the tasks posted up to three seconds ahead lets delayed steps of the splash
        // screen happen before anything is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("== screen: " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dialog that has already closed, so only one still showing
        // is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
            View confirm = dialog.findViewById(R.id.dialog_right_button);
            if (confirm != null && confirm.getVisibility() == View.VISIBLE) {
                System.out.println("== pressing: " + ((TextView) confirm).getText());
                confirm.performClick();
                // Idling runs whatever the button's click posted to the main looper, so
                // isFinishing below reflects its effect.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (splash.isFinishing()) {
            System.out.println("== the screen has finished");
        }
    }

    /**
     * Prints depth-first in child order. An invisible view is skipped together with its whole
     * subtree, and a TextView subclass such as a button is printed like any text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
