package com.minetra.smarthome.android.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.minetra.smarthome.android.base.app.Constant;

/**
 * Base of the signed-in screens: tracks the screen for Constant.finishActivity() and offers the
 * visibility helpers. Its direct subclasses bind their views themselves.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        Constant.removeActivity(this);
        super.onDestroy();
    }

    public static void setViewVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGone(View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
}
