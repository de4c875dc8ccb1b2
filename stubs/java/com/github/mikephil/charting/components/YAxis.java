// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: a vertical axis
// (left or right), with extra space above and below the data in percent of the range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    float spaceTop = 10f;
    float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    /** The drawn range for data from dataMin to dataMax: custom bounds win, else data plus space. */
    public float[] range(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        if (span == 0f) {
            span = Math.max(1f, Math.abs(dataMax));
        }
        float min = isAxisMinCustom() ? getAxisMinimum() : dataMin - span * spaceBottom / 100f;
        float max = isAxisMaxCustom() ? getAxisMaximum() : dataMax + span * spaceTop / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }
}
