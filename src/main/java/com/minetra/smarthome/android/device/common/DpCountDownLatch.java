package com.minetra.smarthome.android.device.common;

import java.util.concurrent.CountDownLatch;

/**
 * A latch that a dp publish waits on, carrying how the wait ended: 0 by default, 1 when the
 * publish failed.
 */
public class DpCountDownLatch extends CountDownLatch {
    private volatile int status;

    public DpCountDownLatch(int count) {
        super(count);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
