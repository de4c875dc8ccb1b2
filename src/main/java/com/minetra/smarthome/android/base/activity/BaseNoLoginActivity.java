package com.minetra.smarthome.android.base.activity;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens reached before signing in (no session needed, not tracked): the views are
 * bound after every setContentView.
 */
public class BaseNoLoginActivity extends Activity {
    private Unbinder mUnbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
