// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (3.0.x API): a view
// that keeps its LineData, axes, legend and description and draws them plainly: each data set as a
// polyline with circles and formatted value labels, y labels and grid from the left axis, x labels
// from the x axis formatter, the left axis' limit lines, the legend and the description. Touch,
// drag, scale and the entry animation are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the chart's data and components and paints them in onDraw. setData refreshes the data
 * ranges and invalidates the view. Each draw sizes the content rectangle through the
 * ViewPortHandler, takes the y range from the left axis and the x range from the data or custom
 * bounds, then paints the background, y grid and labels, limit lines, x labels, lines with circles
 * and values, legend and description in that order.
 */
public class LineChart extends View {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private LineData data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int animationDurationX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Recomputes the ranges after the data changed; call invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    /** null: no description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The stand-in draws the whole chart at once; the duration is kept. */
    public void animateX(int durationMillis) {
        animationDurationX = durationMillis;
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = density;
        paint.setPathEffect(null);
        // The no-data text also shows when data exists but every set is empty; MPAndroidChart
        // checks only for null data.
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(12 * dp);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        boolean legendShown = legend.isEnabled();
        float legendSpace = legendShown ? legend.getTextSize() * dp + 8 * dp : 0f;
        float top = 10 * dp + (legendShown && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? legendSpace : 0);
        float bottom = (xAxis.isEnabled() ? 20 * dp : 6 * dp)
                + (legendShown && legend.getVerticalAlignment() != Legend.LegendVerticalAlignment.TOP ? legendSpace : 0);
        float left = axisLeft.isEnabled() ? 36 * dp : 10 * dp;
        // The right axis only reserves space here; its labels, grid and limit lines are never
        // drawn, unlike in MPAndroidChart.
        float right = axisRight.isEnabled() ? 36 * dp : 10 * dp;
        viewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
        RectF content = viewPortHandler.getContentRect();

        float[] yRange = axisLeft.range(data.getYMin(), data.getYMax());
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1 * dp);
            canvas.drawRect(content, paint);
        }

        // y axis: evenly spaced labels and grid lines, then the limit lines
        paint.setTextSize(10 * dp);
        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            // Labels divide the range evenly: a range of 0 to 100 with 6 labels gives 0, 20, 40,
            // 60, 80 and 100. MPAndroidChart instead rounds the interval to a readable step unless
            // labels are forced.
            float value = yRange[0] + (yRange[1] - yRange[0]) * i / (yCount - 1);
            float y = yToPixel(value, yRange, content);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1 * dp);
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            if (axisLeft.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - 4 * dp, y + 4 * dp, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yToPixel(line.getLimit(), yRange, content);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * dp);
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(line.getTextSize() * dp);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right, y - 3 * dp, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }

        // x axis labels at steps of the granularity (at most the label count, unless forced)
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(10 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            // Every position except TOP puts the labels below the content, so BOTH_SIDED and the
            // inside positions draw like BOTTOM here.
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top - 4 * dp : content.bottom + 14 * dp;
            int count = xAxis.getLabelCount();
            float step;
            float first;
            if (xAxis.isForceLabelsEnabled()) {
                step = (xMax - xMin) / (count - 1);
                first = xMin;
            } else {
                float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : (xMax - xMin) / count;
                // Without force, the step is a whole multiple of the granularity such that count
                // steps cover the range. For a range of 0 to 10, count 6 and granularity 1,
                // ceil(1.67) gives a step of 2, so the labels are 0, 2, 4, 6, 8 and 10.
                step = Math.max(granularity, (float) Math.ceil((xMax - xMin) / count / granularity) * granularity);
                first = (float) Math.ceil(xMin / step) * step;
            }
            for (float x = first; x <= xMax + step / 1000f; x += step) {
                float px = xToPixel(x, xMin, xMax, content);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                    paint.setColor(xAxis.getTextColor());
                }
                canvas.drawText(xAxis.getFormattedLabel(x), px, labelY, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }

        // the lines
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX(), xMin, xMax, content);
                float py = yToPixel(e.getY(), yRange, content);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setPathEffect(lineSet != null ? lineSet.getDashPathEffect() : null);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX(), xMin, xMax, content);
                float py = yToPixel(e.getY(), yRange, content);
                if (lineSet != null) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(lineSet.getCircleColor());
                    canvas.drawCircle(px, py, lineSet.getCircleRadius() * dp, paint);
                    if (lineSet.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, lineSet.getCircleRadius() * dp / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null
                            ? formatter.getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : String.valueOf(e.getY());
                    if (text != null && !text.isEmpty()) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(set.getColor());
                        paint.setTextSize((lineSet != null ? lineSet.getValueTextSize() : 9f) * dp);
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, px, py - 6 * dp, paint);
                        paint.setTextAlign(Paint.Align.LEFT);
                    }
                }
            }
        }

        // legend and description
        paint.setStyle(Paint.Style.FILL);
        if (legendShown) {
            paint.setTextSize(legend.getTextSize() * dp);
            float lx = content.left;
            // Only TOP moves the legend up; CENTER and BOTTOM both draw at the bottom edge, and
            // every entry is a small bar whatever the legend form.
            float ly = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? legend.getTextSize() * dp : getHeight() - 4 * dp;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                String label = set.getLabel();
                if (label == null || label.isEmpty()) {
                    continue;
                }
                paint.setColor(set.getColor());
                canvas.drawRect(lx, ly - 8 * dp, lx + 12 * dp, ly - 6 * dp, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(label, lx + 16 * dp, ly, paint);
                lx += 24 * dp + paint.measureText(label);
            }
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(8 * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - 4 * dp, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private static float xToPixel(float x, float min, float max, RectF content) {
        return content.left + (x - min) / (max - min) * content.width();
    }

    private static float yToPixel(float y, float[] range, RectF content) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }
}
