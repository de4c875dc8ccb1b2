/*
 * Shows a month's daily electricity use as a line chart. onCreate rebuilds the device bean the
 * same way as the summary page, and reads the data point id, day range, month total and month name
 * from the intent. It then calls getDayList, which asks the cloud API for per-day sums. The
 * success callback turns the result into day labels in dayX and float values in dataEleY, and
 * showLineChart draws them through the LineChartManager built in onCreate. A failure while
 * building the lists clears both lists and shows a toast.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.base.widget.LineChartManager;
import com.minetra.smarthome.android.device.bean.SwitchEleResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 用电量详情
 */
public class SwitchEleDetailsActivity extends MyBaseActivity {

    @BindView(R.id.linechart_view)
    public LineChart mLineChart;
    @BindView(R.id.tv_month_Ele_data)
    public TextView mMonthEle;
    @BindView(R.id.tv_month_Ele_title)
    public TextView mEleTitle;


    /**
     * -1 when the dpId extra is absent.
     */
    public int EleId;
    private String mDevId;
    private DeviceBean mDevBean;
    /**
     * Read by position: characters 0-6 are the year-month key prefix and 4-6 the month used in the
     * labels.
     */
    private String startDay;
    private String endDay;
    private LineChartManager lcm;
    /**
     * dayX and dataEleY are parallel lists: index i holds the label and value of day i+1.
     */
    private List<String> dayX = new ArrayList<>();
    private List<String> dataStrEleY = new ArrayList<>();
    private List<Float> dataEleY = new ArrayList<>();

    public boolean isNetwork = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_ele_details);
        // A missing extra gives false, so the bean is parsed from the devBean JSON unless the
        // caller passes true.
        isNetwork = getIntent().getBooleanExtra("isNetwork", false);
        mDevId = getIntent().getStringExtra("devId");
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        } else {
            try {
                mDevBean = FastJsonUtils.getSingleBean(getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EleId = getIntent().getIntExtra("dpId", -1);
        startDay = getIntent().getStringExtra("startDay");
        endDay = getIntent().getStringExtra("endDay");
        mMonthEle.setText(getIntent().getStringExtra("sumEle"));
        // The title joins the month name passed in with the month_electricity string.
        mEleTitle.setText(getIntent().getStringExtra("month") + getString(R.string.month_electricity));
        getDayList();
        //设置文字
        mLineChart.setNoDataText("");

        lcm = new LineChartManager(mLineChart);
    }

    /**
     * Sets the axes on the manager, then draws dayX against dataEleY pair by pair in one line
     * colour.
     */
    private void showLineChart() {
        //设置y轴的数据()
        lcm.setYAxis(10f, 0f, 6);
        //设置x轴的数据
        lcm.setXAxis(7);
        //颜色之类的展示
        lcm.showLineChart(dayX, dataEleY, "", Color.parseColor("#f5c829"));
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        goDeviceInfoActivity();
    }

    public void goDeviceInfoActivity() {
        Intent intent = new Intent(SwitchEleDetailsActivity.this, DeviceDetailsActivity.class);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("deviceId", mDevId);
        ActivityUtils.startActivityForResult(SwitchEleDetailsActivity.this, intent, 1, 0, false);
    }

    public void getDayList() {
        Map map = new HashMap();
        map.put("devId", mDevId);
        // The request asks for summed values of data point EleId from startDay to endDay.
        map.put("dpId", EleId);
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("type", "sum");
        String api = "tuya.m.dp.rang.stat.day.list";

        TuyaHomeSdk.getRequestInstance().requestWithApiName(api, "1.0", map, String.class, new ITuyaDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.d("执行到这onSuccess", "day.list" + result);
                try {
                    SwitchEleResultBean bean = FastJsonUtils.getSingleBean(result, SwitchEleResultBean.class);
                    // The loop runs once per returned value, but day keys are rebuilt from the
                    // index instead of read from the map. A result with n entries is therefore
                    // read as days 01 to n of startDay's month.
                    for (int i = 0; i < bean.getresult().values().size(); i++) {
                        int t = i + 1;
                        String s;
                        // Pads one-digit days to two characters, e.g. 7 becomes 07 while 12 stays
                        // 12, so they match the map keys.
                        if (String.valueOf(t).length() == 1) {
                            s = "0" + String.valueOf(t);
                        } else {
                            s = String.valueOf(t);
                        }
                        // The label is month-day, e.g. month 03 and day 7 give 03-07.
                        dayX.add(i, startDay.substring(4, 6) + "-" + s);
                        // A missing key or a non-String value throws; the chart is not drawn and
                        // the lists are cleared.
                        dataEleY.add(i, Float.parseFloat(bean.getresult().get(startDay.substring(0, 6) + s)));
                    }
                    L.d("执行到这onSuccess", "day.list" + String.valueOf(dayX)+"---dataEleY.list" +
                            String.valueOf(dataEleY));
                    // The chart is drawn only after every entry has parsed.
                    showLineChart();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both lists are cleared so a partly built pair of lists is not kept.
                    dayX.clear();
                    dataEleY.clear();
                    ToastUtil.shortToast(SwitchEleDetailsActivity.this, R.string.operation_failure);
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are only logged; the chart stays blank with no toast.
                L.d("执行到这", "day.list" + errorCode);

            }
        });
    }


}
