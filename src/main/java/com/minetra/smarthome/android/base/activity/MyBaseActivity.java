/*
 * Styles the status bar through the overridable setStatusBar before super.onCreate, and keeps one
 * ButterKnife binding per layout: each setContentView unbinds the previous binding before binding
 * the new views, and onDestroy unbinds before BaseActivity stops tracking the screen.
 */
package com.minetra.smarthome.android.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.StatusBarUtil;

/**
 * Base of the light screens: a light status bar, and the views bound after every setContentView.
 */
public class MyBaseActivity extends BaseActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
    }

    protected void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Unbinding first detaches the listeners from the replaced views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
