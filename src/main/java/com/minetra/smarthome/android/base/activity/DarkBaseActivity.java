package com.minetra.smarthome.android.base.activity;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.StatusBarUtil;

/**
 * Base of the dark screens: a dark status bar, and the views bound after every setContentView.
 */
public class DarkBaseActivity extends MyBaseActivity {

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
    }
}
