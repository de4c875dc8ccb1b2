// Stand-in for the Tuya camera SDK's MotionSensitivityMode: motion detection sensitivities and their
// values for the motion_sensitivity dp (106): "0" low, "1" middle, "2" high.
package com.tuyasmart.camera.devicecontrol.model;

public enum MotionSensitivityMode {
    LOW("0"), MIDDLE("1"), HIGH("2");

    private final String dpValue;

    MotionSensitivityMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }
}
