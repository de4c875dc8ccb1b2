// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the legend of the
// lines (form, text size, placement).
package com.github.mikephil.charting.components;

/**
 * Stores the legend settings for the chart.
 */
public class Legend {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    boolean enabled = true;
    LegendForm form = LegendForm.SQUARE;
    float textSize = 10f;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    boolean drawInside;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Form, horizontal alignment, orientation and draw-inside are only stored; the chart ignores
     * them, unlike MPAndroidChart.
     */
    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }
}
