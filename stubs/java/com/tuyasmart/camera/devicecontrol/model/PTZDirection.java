// Stand-in for the Tuya camera SDK's PTZDirection: pan/tilt directions and their values for the
// ptz_control dp (119): 0 up, 2 right, 4 down, 6 left.
package com.tuyasmart.camera.devicecontrol.model;

public enum PTZDirection {
    UP("0"), RIGHT("2"), DOWN("4"), LEFT("6");

    private final String dpValue;

    PTZDirection(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
