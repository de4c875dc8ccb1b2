package com.minetra.smarthome.android.device;

/**
 * The on/off state of a switch as last requested by the app.
 */
public class SwitchBean {
    private boolean open;

    public SwitchBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
