/*
 * Lets the user create or edit one timer for a single device data point. Two wheels pick the hour
 * and minute, a switch picks the on/off value, and a row opens SetRepeatActivity to choose the
 * repeat pattern. onCreate fills the wheels through setData first, then sets them either from the
 * current time (no "TimerTask" extra) or from a Timer parsed from that extra's JSON. Listeners
 * keep selectedHour, selectedMinute, isOpen and dps in step with the widgets, and goSave passes
 * these to TimingEditPresenter, choosing update or add by the same extra.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.Timer;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CommonUtil;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.widget.WheelView;
import com.minetra.smarthome.android.device.common.TimingEditPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimingEditActivity extends MyBaseActivity implements ITimingEditView {


    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.wv_timing_hour)
    public WheelView wvHour;
    @BindView(R.id.wv_timing_minute)
    public WheelView wvminute;
    @BindView(R.id.tv_set_repeat)
    public TextView mToSetRepeat;

    @BindView(R.id.sw_set_status)
    public Switch mStatus;
    //选中数据
    private String selectedHour = "";
    private String selectedMinute = "";
    /**
     * Seven-character repeat pattern sent on save; it starts as all zeros and is replaced from an
     * edited timer or from SetRepeatActivity's result.
     */
    private String loopsInt = "0000000";
    /**
     * Display label for the repeat pattern; goSave never sends it.
     */
    private String loopsStr = "仅限一次";
    public String paramID;
    /**
     * Set only in edit mode, and goSave reads its timer id only under the same condition (the
     * "TimerTask" extra is present).
     */
    private Timer timerData;
    /**
     * Defaults to 1 for a new timer when no "dpID" extra is given; in edit mode it is parsed from
     * the timer's dp id string.
     */
    public int dpID;//传递的dps
    /**
     * Data-point map for a new timer, keyed by dpID as a string with the chosen boolean, for
     * example {"1": true}; only the add path sends it.
     */
    private Map<String, Object> dps = new HashMap<>();
    public TimingEditPresenter mTimingEditPresenter;

    private boolean isOpen = false;//当前dps的默认状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_edit);
        mTimingEditPresenter = new TimingEditPresenter(this, this);
        // setData runs before the branch below, so the wheels already have their items when
        // setSeletion picks a row.
        setData();

        paramID = getIntent().getStringExtra("paramID");


        if (getIntent().getStringExtra("TimerTask") == null) {//新建定时
            dpID = getIntent().getIntExtra("dpID", 1);

            // Takes characters 8–9 of DateUtils.getCurrentTime() as the hour and 10–11 as the
            // minute, and keeps that two-digit text as the selection.
            wvHour.setSeletion(Integer.parseInt(DateUtils.getCurrentTime().substring(8, 10)));
            selectedHour = DateUtils.getCurrentTime().substring(8, 10);
            wvminute.setSeletion(Integer.parseInt(DateUtils.getCurrentTime().substring(10, 12)));
            selectedMinute = DateUtils.getCurrentTime().substring(10, 12);

        } else {//编辑定时
            try {

                mTitle.setText(getString(R.string.edit_timer));
                timerData = FastJsonUtils.getSingleBean(getIntent().getStringExtra("TimerTask"), Timer.class);
                dpID = Integer.parseInt(timerData.getDpId());

                // Reads the timer time as "HH:mm": for "07:30" the hour text is "07" (wheel row 7)
                // and the minute text is "30".
                wvHour.setSeletion(Integer.parseInt(timerData.getTime().substring(0, 2)));
                selectedHour = timerData.getTime().substring(0, 2);
                wvminute.setSeletion(Integer.parseInt(timerData.getTime().substring(3, 5)));
                selectedMinute = timerData.getTime().substring(3, 5);

                loopsInt = timerData.getLoops();
                loopsStr = CommonUtil.strIntTostrWeek(this,loopsInt);
                mToSetRepeat.setText(loopsStr);

                isOpen = (Boolean) JSONObject.parseObject(timerData.getValue()).get(dpID);
                mStatus.setChecked(isOpen);


            } catch (Exception e) {

                e.printStackTrace();

            }
        }
        L.d("执行到这", "定时Task" + getIntent().getStringExtra("TimerTask") + "--dpID=" + dpID);

        // Seeds the map with the starting state, so saving without touching the switch still sends
        // a value.
        dps.put(String.valueOf(dpID), isOpen);
    }


    /**
     * Returns the strings "0" to "n-1": getNum(3) gives ["0","1","2"], and n of zero or less gives
     * an empty list.
     */
    public List<String> getNum(int n) {
        List<String> numList = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            numList.add(String.valueOf(i));
        }
        return numList;
    }

    public void setData() {
        wvHour.setOffset(1);
        wvminute.setOffset(1);
        wvHour.setItems(getNum(24));
        wvminute.setItems(getNum(60));
        // Both defaults become "0"; onCreate overwrites them in either branch.
        selectedHour = getNum(24).get(0);
        selectedMinute = getNum(60).get(0);

        // Wheel items are unpadded, so picking seven stores "7" rather than "07".
        wvHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String text) {
                selectedHour = text;
            }
        });
        wvminute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String text) {
                selectedMinute = text;
            }
        });

        mStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Updates both isOpen and the map, because the edit path sends isOpen and the add
                // path sends dps.
                isOpen = isChecked;
                dps.put(String.valueOf(dpID), isOpen);

            }
        });

    }

    /*——————————————————————————————————OnClick部分—————————————————————————————————————*/
    @OnClick(R.id.tv_set_repeat)
    public void goSetRepeat() {

        Intent intent = new Intent(TimingEditActivity.this, SetRepeatActivity.class);
        // Request code 1 is the code onActivityResult checks to take the repeat result.
        ActivityUtils.startActivityForResult(TimingEditActivity.this, intent, 1, 0, false);

    }

    /**
     * 返回
     */
    @Override
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goSave() {

        L.d("执行到这", "定时TaskdpID" + dpID);
        // Uses the same test as onCreate, so a timer parsed for editing is updated, while any
        // other case adds a new one.
        if (getIntent().getStringExtra("TimerTask") != null) {
            // The time is sent as hour and minute joined by a colon, for example "07:30".
            mTimingEditPresenter.updateTimerWithTask(paramID, loopsInt, paramID, timerData.getTimerId(), String.valueOf(dpID), selectedHour + ":" + selectedMinute, isOpen);

        } else {

            mTimingEditPresenter.addTimerWithTask(paramID, loopsInt, paramID, dps, selectedHour + ":" + selectedMinute);
        }
    }

    @Override
    public void backData() {
        // Sets result code 1 for the activity that started this one.
        setResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no intent leaves the repeat values unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {

            loopsInt = data.getStringExtra("loopsInt");
            // loopsInt is taken as returned, but the label only changes when non-empty text came
            // back.
            if (!TextUtils.isEmpty(data.getStringExtra("loopsStr"))) {
                loopsStr = data.getStringExtra("loopsStr");
                mToSetRepeat.setText(loopsStr);
            }

        }

    }


}
