/*
 * Shows a smart plug's electricity readings. The device bean comes either from the SDK's device
 * cache or from JSON passed in the intent. Its schema is scanned for data points whose codes
 * contain add_ele, cur_current, cur_power or cur_voltage, and the scaled values fill the labels.
 * onCreate then calls getMonthList, which asks the cloud API for the summed add_ele total of the
 * month in dateStr and writes it to the month and total labels. EleId is found in the schema loop,
 * so that loop must run before getMonthList, which sends EleId and also passes it on to the
 * details page.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.bean.SwitchEleResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 用电量
 */
public class SwitchEleActivity extends MyBaseActivity {

    @BindView(R.id.tv_month_Ele_data)
    public TextView mMonthEle;
    @BindView(R.id.tv_today_ele)
    public TextView mTodayEle;
    @BindView(R.id.tv_current_ele)
    public TextView mCurrentEle;
    @BindView(R.id.tv_power_consumption)
    public TextView mPowerConsumption;
    @BindView(R.id.tv_current_voltage)
    public TextView mCurrentVoltage;
    @BindView(R.id.tv_total_electricity)
    public TextView mTotalEle;
    @BindView(R.id.tv_data_year)
    public TextView mYear;
    @BindView(R.id.tv_data_month)
    public TextView mMonth;
    /**
     * Id of the schema entry whose code contains add_ele. It stays 0 when no entry matches; when
     * several match, the last one wins because each overwrites it.
     */
    public int EleId;
    /**
     * Read only by position: characters 0-4 are the year, 4-6 the month number and 0-6 the
     * year-month key, so it needs at least six characters in that order.
     */
    public String dateStr = DateUtils.getCurrentDate();

    private String mDevId;
    private DeviceBean mDevBean;

    /**
     * The initializer is always replaced in onCreate, and a missing intent extra gives false, not
     * true.
     */
    public boolean isNetwork = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_ele);
        // Callers must pass isNetwork=true to read the bean from the SDK cache. Otherwise it is
        // parsed from the devBean extra and stays null if parsing fails.
        isNetwork = getIntent().getBooleanExtra("isNetwork", false);
        mDevId = getIntent().getStringExtra("deviceId");
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        } else {
            try {
                mDevBean = FastJsonUtils.getSingleBean(getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null bean or schema throws here; a missing or non-integer dp value skips only its own
        // entry. Unset labels keep their layout text.
        try {
            // The schema arrives as a JSON string, and each array element becomes one SchemaBean
            // with a code and a data point id.
            List<SchemaBean> list = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
            for (int i = 0; i < list.size(); i++) {
                try {
                // Codes are matched with contains, not equality, so any code that includes one of
                // these substrings is taken. Each entry goes to the first branch whose substring
                // it contains.
                if (list.get(i).getCode().contains("add_ele")) {
                    EleId = Integer.parseInt(list.get(i).getId());
                    // The dp value must be an Integer; any other type throws ClassCastException
                    // and skips this entry.
                    int tem = (Integer) mDevBean.getDps().get(list.get(i).getId());
                    // Floating-point division scales the raw value down by 1000, e.g. 1234 shows
                    // as 1.234.
                    double result = tem / 1000.00;
                    mTodayEle.setText(String.valueOf(result));
                } else if (list.get(i).getCode().contains("cur_current")) {
                    // Shown raw, with no scaling. String.valueOf turns a missing value into the
                    // text null instead of throwing.
                    mCurrentEle.setText(String.valueOf(mDevBean.getDps().get(list.get(i).getId())));
                } else if (list.get(i).getCode().contains("cur_power")) {
                    int tem = (Integer) mDevBean.getDps().get(list.get(i).getId());
                    // Divided by 10 for one decimal place, e.g. a raw 2305 shows as 230.5.
                    double result = tem / 10.00;
                    mPowerConsumption.setText(String.valueOf(result));
                } else if (list.get(i).getCode().contains("cur_voltage")) {
                    int tem = (Integer) mDevBean.getDps().get(list.get(i).getId());
                    // Same scaling as power, e.g. a raw 2205 shows as 220.5.
                    double result = tem / 10.00;
                    mCurrentVoltage.setText(String.valueOf(result));
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last so the request carries the EleId found above.
        getMonthList();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goMore() {
        goDeviceInfoActivity();
    }

    @OnClick(R.id.tv_month_Ele_data)
    public void goMonthDataDetails() {
        Intent intent = new Intent(SwitchEleActivity.this, SwitchEleDetailsActivity.class);
        // The label texts are passed exactly as shown, so the details page displays whatever the
        // month request has put there.
        intent.putExtra("sumEle", mMonthEle.getText().toString());
        intent.putExtra("month", mMonth.getText().toString());
        intent.putExtra("devId", mDevId);
        intent.putExtra("dpId", EleId);
        // The first six characters plus 01 give the first day of the month, and dateStr itself is
        // the end day. The details page therefore covers day one up to dateStr.
        intent.putExtra("startDay", dateStr.substring(0, 6) + "01");
        intent.putExtra("endDay", dateStr);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        // Started with request code 1; this class does not override onActivityResult, so any
        // result is not read here.
        ActivityUtils.startActivityForResult(SwitchEleActivity.this, intent, 1, 0, false);
    }

    public void goDeviceInfoActivity() {
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        intent.putExtra("deviceId", mDevId);
        intent.putExtra("isNetwork", isNetwork);
        // The bean travels as JSON so the next page can rebuild it when isNetwork is false.
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        ActivityUtils.startActivityForResult(SwitchEleActivity.this, intent, 1, 0, false);
    }

    public void getMonthList() {
        // startMonth and endMonth are the same year-month, so the request covers a single month.
        // type sum asks for a summed total.
        Map map = new HashMap();
        map.put("devId", mDevId);
        map.put("dpId", EleId);
        map.put("startMonth", dateStr.substring(0, 6));
        map.put("endMonth", dateStr.substring(0, 6));
        map.put("type", "sum");

        String api = "tuya.m.dp.rang.stat.month.list";

        TuyaHomeSdk.getRequestInstance().requestWithApiName(api, "1.0", map, String.class, new ITuyaDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.d("执行到这onSuccess", "month.list" + result + "---dateStr=" +  dateStr);

                // Year and month labels are set only on success; on error they keep their layout
                // text.
                mYear.setText(dateStr.substring(0, 4) + getString(R.string.year));
                // Characters 4-6 are parsed as the month number, e.g. 03 parses to 3 and selects
                // three_month.
                mMonth.setText(numberToMonth(Integer.parseInt(dateStr.substring(4, 6))));
                try {
                    SwitchEleResultBean bean = FastJsonUtils.getSingleBean(result, SwitchEleResultBean.class);
                    // The result map is looked up by the year-month key, and the same value goes
                    // to both labels. A parse failure shows the failure toast instead.
                    mMonthEle.setText(bean.getresult().get(dateStr.substring(0, 6)));
                    mTotalEle.setText(bean.getresult().get(dateStr.substring(0, 6)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast(SwitchEleActivity.this, R.string.operation_failure);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are only logged: no toast, and every label keeps its previous text.
                L.d("执行到这onError", "month.list" + errorCode);

            }
        });
    }

    /**
     * Maps 1 to 12 onto month-name string resources; any other number returns an empty string.
     */
    public String numberToMonth(int number) {
        switch (number) {
            case 1:
                return getString(R.string.one_month);
            case 2:
                return getString(R.string.two_month);
            case 3:
                return getString(R.string.three_month);
            case 4:
                return getString(R.string.four_month);
            case 5:
                return getString(R.string.five_month);
            case 6:
                return getString(R.string.six_month);
            case 7:
                return getString(R.string.seven_month);
            case 8:
                return getString(R.string.eight_month);
            case 9:
                return getString(R.string.nine_month);
            case 10:
                return getString(R.string.ten_month);
            case 11:
                return getString(R.string.eleven_month);
            case 12:
                return getString(R.string.twelve_month);
            default:
                return "";
        }
    }


}
