package com.minetra.smarthome.android.base.utils;

/**
 * A countdown with a tick every countDownInterval ms until millisInFuture ms have passed: the
 * platform timer (start, cancel, onTick with the time left, onFinish).
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
