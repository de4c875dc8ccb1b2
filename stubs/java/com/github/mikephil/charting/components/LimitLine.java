// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LimitLine: a horizontal
// marker line at a value of the y axis, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Holds one limit line's value, label and look.
 */
public class LimitLine {
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private float textSize = 13f;
    private int lineColor = Color.rgb(237, 91, 91);
    private int textColor = Color.BLACK;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Not clamped here; MPAndroidChart keeps the text size within 6 to 24.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
