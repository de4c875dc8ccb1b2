// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty (range and unit of a value condition).
package com.tuya.smart.home.sdk.bean.scene.condition.property;

import java.io.Serializable;

public class ValueProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    private String unit;
    private int min;
    private int max;
    private int step = 1;

    public ValueProperty() {
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
}
