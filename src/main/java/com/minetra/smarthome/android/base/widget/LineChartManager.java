/*
 * Wraps one MPAndroidChart LineChart and fills it with one, two or many series whose x positions
 * are list indices shown as text labels. The constructor caches the left and x axes and hides the
 * right axis. Every data method first reruns the shared styling, which resets both axis minimums
 * to zero and clears the description, and then builds entries and datasets. Axis range, label
 * count, limit lines and description are set by separate calls that each invalidate the chart.
 * setYAxis and setDescription therefore have to come after the data call, or their minimum and
 * text are overwritten.
 */
package com.minetra.smarthome.android.base.widget;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    private LineChart lineChart;

    private YAxis leftAxis;         //左侧Y轴
    private XAxis xAxis;            //X轴

    /**
     * Only the left axis is ever configured, so all y settings and limit lines go through
     * leftAxis.
     */
    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftAxis = this.lineChart.getAxisLeft();
        this.lineChart.getAxisRight().setEnabled(false);
        xAxis = this.lineChart.getXAxis();
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        // This runs at the start of every data method, so a description set earlier is dropped
        // here and the 2000 ms x animation replays on each reload.
        lineChart.setDescription(null);
        //设置可触摸
        lineChart.setTouchEnabled(true);
        //拖拽的摩擦系数
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        //拖拽开启
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);
        //x轴上缩放
        lineChart.setScaleXEnabled(true);
        //y轴上缩放
        lineChart.setScaleYEnabled(false);
        lineChart.setDrawGridBackground(false);
        //设置为true边框才有用，并且能画四边的线
        lineChart.setDrawBorders(false);
        //设置进入得动画
        lineChart.animateX(2000);

        //图例
        Legend legend = lineChart.getLegend();
        //设置不显示图例
        legend.setEnabled(false);
        //设置图例的形状
        legend.setForm(Legend.LegendForm.LINE);
        //字体大小
        legend.setTextSize(11f);
        //位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // These legend settings only matter if the legend is enabled again, since it is hidden
        // just above.
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);


        //轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps x labels on whole numbers, which are the entry indices
        // MyXFormatter turns into text.
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        // This resets any minimum from an earlier setYAxis call, which is why setYAxis must follow
        // the data call.
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * Shared series style: a 10-on, 5-off dash for the line and its highlight, matching color for
     * line and dots, and mode deciding whether the area under the line is filled (every caller
     * passes false).
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.enableDashedLine(10f, 5f, 0f);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setLineWidth(1f);

        // Cubic Bezier smoothing draws a curve through the points instead of straight segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(true);
        // Values are printed as raw floats, so 23.5 shows as "23.5" and 20 as "20.0".
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf(value);
            }
        });
    }


    /**
     * One series: the entry at x = i is yAxisValues.get(i), so yAxisValues needs at least as many
     * items as xAxisValues; extra y values are ignored.
     */
    public void showLineChart(List<String> xAxisValues, List<Float> yAxisValues, String lineName, int color) {
        initLineChart();

        MyXFormatter formatter = new MyXFormatter(xAxisValues);
        xAxis.setValueFormatter(formatter);


        //y轴的数据
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < xAxisValues.size(); i++) {
            yValues.add(new Entry(i, yAxisValues.get(i)));
        }
        LineDataSet lineDataSet;
        ArrayList<ILineDataSet> lineDataSets=new ArrayList<>();
        lineDataSet = new LineDataSet(yValues, lineName);
        lineDataSets.add(lineDataSet);
        //用y轴的集合来设置参数
        initLineDataSet(lineDataSet, color, false);


        // create a data object with the datasets
        LineData lineData = new LineData(lineDataSets);

        // set data
        lineChart.setData(lineData);
    }


    /**
     * Two series of independent lengths, each starting at x = 0, with colors.get(0) and
     * colors.get(1) used only when the datasets are new.
     */
    public void setTwoLineChart(List<String> mListXValues, List<Float> mListYValues, List<Float> mListY2Values, List<Integer> colors) {
        //设置图表样式
        initLineChart();

        MyXFormatter formatter = new MyXFormatter(mListXValues);
        xAxis.setValueFormatter(formatter);

        //设置Y轴数据
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        // If one list is shorter, its curve simply ends earlier; nothing pads it.
        for (int i = 0; i < mListYValues.size(); i++) {
            yValues.add(new Entry(i, mListYValues.get(i)));
        }
        for (int i = 0; i < mListY2Values.size(); i++) {
            yValues2.add(new Entry(i, mListY2Values.get(i)));
        }

        LineDataSet lineDataSet;
        LineDataSet lineDataSet2;
        // Reuses sets 0 and 1 of the existing data when the chart already holds at least two
        // LineDataSets. Colors are applied only when the sets are first created.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 1) {
            lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            lineDataSet.setValues(yValues);
            lineDataSet2.setValues(yValues2);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            lineDataSet = new LineDataSet(yValues, "");
            lineDataSet2 = new LineDataSet(yValues2, "");
            lineDataSet.setColor(colors.get(0));
            lineDataSet2.setColor(colors.get(1));
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            lineDataSets.add(lineDataSet2);

            //用y轴的集合来设置参数
            initLineDataSet(lineDataSet, colors.get(0), false);
            initLineDataSet(lineDataSet2, colors.get(1), false);

            // create a data object with the datasets
            LineData lineData = new LineData(lineDataSets);
            // This data-wide formatter replaces the per-set one from initLineDataSet, so point
            // values are drawn as blank text. The reuse branch leaves the existing formatter in
            // place.
            lineData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            // set data
            lineChart.setData(lineData);
        }
    }

    /**
     * Many series: series i uses colors.get(i), so colors needs at least one entry per y list.
     */
    public void showLineChart(List<String> mListXValues, List<List<Float>> mListYValues, List<Integer> colors) {
        //设置图表样式
        initLineChart();

        MyXFormatter formatter = new MyXFormatter(mListXValues);
        xAxis.setValueFormatter(formatter);
        // Without forcing, the library may show fewer labels than requested when they don't fit.
        xAxis.setLabelCount(mListXValues.size(), false);
        //设置Y轴数据
        LineDataSet lineDataSet;
        ArrayList<Entry> yValues;
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < mListYValues.size(); i++) {
            yValues = new ArrayList<>();
            // With 7 x labels and a y list of 9 values, only entries at x = 0..6 are added.
            for (int j = 0; j < mListYValues.get(i).size(); j++) {
                //超出X轴标签数量的数据不再添加
                if (j >= mListXValues.size()) {
                    break;
                }
                yValues.add(new Entry(j, mListYValues.get(i).get(j)));
            }
            lineDataSet = new LineDataSet(yValues, "");
            //用y轴的集合来设置参数
            initLineDataSet(lineDataSet, colors.get(i), false);
            lineDataSets.add(lineDataSet);
        }


        // create a data object with the datasets
        LineData lineData = new LineData(lineDataSets);

        // set data
        lineChart.setData(lineData);
    }


    /**
     * A range where max is below min is ignored and nothing changes; max equal to min is let
     * through.
     */
    public void setYAxis(float max, float min, int labelCount) {
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // Forcing the count spaces labels evenly from min to max, so max 100, min 0 and count 6
        // give 0, 20, 40, 60, 80, 100.
        leftAxis.setLabelCount(labelCount, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(2f, 10f, 0f);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setDrawAxisLine(false);
        // The top and bottom spacing are percentages of the axis range added beyond max and min.
        leftAxis.setSpaceTop(10f);
        leftAxis.setSpaceBottom(5f);
        lineChart.invalidate();
    }

    public void setXAxis(int labelCount) {
        // Forced, so exactly labelCount x labels are drawn, evenly spaced over the axis.
        xAxis.setLabelCount(labelCount, true);
        lineChart.invalidate();
    }

    /**
     * Each call adds one more line at y = max on the left axis; nothing here removes earlier
     * lines, so repeated calls stack them.
     */
    public void setlineDataSettLimitLine(float max, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }
        LimitLine max1 = new LimitLine(max, name);
        max1.setLineWidth(2f);
        max1.setTextSize(10f);
        max1.setLineColor(color);
        max1.setTextColor(color);
        leftAxis.addLimitLine(max1);
        lineChart.invalidate();
    }

    /**
     * Like the high line, but it is twice as thick and uses the library's default colors, since
     * none are set here.
     */
    public void setLowLimitLine(int min, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine min1 = new LimitLine(min, name);
        min1.setLineWidth(4f);
        min1.setTextSize(10f);

        leftAxis.addLimitLine(min1);
        lineChart.invalidate();
    }

    /**
     * Call this after any data method, since initLineChart sets the description to null.
     */
    public void setDescription(String description) {
        Description description1 = new Description();
        description1.setText(description);
        lineChart.setDescription(description1);
        lineChart.invalidate();
    }


    /**
     * datesItemFormatter
     */
    public static class MyXFormatter implements IAxisValueFormatter {

        private static final String TAG = "MyXFormatter";
        /**
         * Label i of this list belongs to the entry at x = i.
         */
        private List<String> mValues;

        public MyXFormatter(List<String> mValues) {
            this.mValues = mValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The index wraps, so with 3 labels the value 5 maps to label 2. An empty list makes
            // the modulo throw an ArithmeticException.
            int index = ((int) value) % mValues.size();
            return mValues.get(index);
        }
    }
}
