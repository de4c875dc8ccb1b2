// Stands in for the Tuya SDK value schema of a device function (TaskListBean.getValueSchemaBean()).
package com.tuya.smart.home.sdk.bean.scene.dev;

import java.io.Serializable;

public class ValueSchemaBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int min;
    private int max;
    private int step = 1;
    private int scale;
    private String unit;

    public ValueSchemaBean() {
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
