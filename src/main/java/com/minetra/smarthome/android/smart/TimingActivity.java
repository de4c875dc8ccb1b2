/*
 * Lets the user pick a time of day on two wheels and a repeat pattern, then hands a timer
 * condition back to the caller. onResume fills the wheels once with the current hour and minute
 * and records the current date. Wheel listeners update selectedHour and selectedMinute as the user
 * scrolls. SetRepeatActivity, started for request 1, supplies loopsInt and the label loopsStr.
 * goNext formats the chosen time, builds a TimerRule and a SceneCondition from these fields, and
 * returns the condition as the "mCondition" extra with result code 1.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.widget.WheelView;
import com.minetra.smarthome.android.device.SetRepeatActivity;

import java.util.ArrayList;
import java.util.List;

public class TimingActivity extends MyBaseActivity {

    @BindView(R.id.wv_timing_hour)
    public WheelView wvHour;
    @BindView(R.id.wv_timing_minute)
    public WheelView wvminute;
    @BindView(R.id.tv_set_repeat)
    public TextView mToSetRepeat;
    public SceneCondition mCondition = new SceneCondition();

    private String selectedHour = "";
    private String selectedMinute = "";
    private String currentDate = "";
    private String loopsInt = "0000000";
    /**
     * Repeat label passed into the condition; it keeps this default unless SetRepeatActivity
     * returns a non-empty one.
     */
    private String loopsStr = "仅限一次";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return, including after SetRepeatActivity, so the wheels are
        // set to the current time only on the first run, keeping the user's choice afterwards.
        if (!TextUtils.isEmpty(currentDate)) {
            return;
        }
        wvHour.setOffset(1);
        wvminute.setOffset(1);
        // The items are the strings "0" to "23" and "0" to "59", so each item's index equals its
        // value.
        wvHour.setItems(getNum(24));
        wvminute.setItems(getNum(60));
        selectedHour = getNum(24).get(0);
        selectedMinute = getNum(60).get(0);
        // The current-time string holds the hour at positions 8 to 10 and the minute at 10 to 12.
        // Parsing "07" yields index 7, whose item is "7". selectedHour itself keeps the padded
        // "07", and goNext parses it again.
        wvHour.setSeletion(Integer.parseInt(DateUtils.getCurrentTime().substring(8,10)));
        selectedHour = DateUtils.getCurrentTime().substring(8,10);
        wvminute.setSeletion(Integer.parseInt(DateUtils.getCurrentTime().substring(10,12)));
        selectedMinute = DateUtils.getCurrentTime().substring(10,12);
        // Setting currentDate also marks the wheels as set up for the guard above. It holds the
        // first eight characters of the time string, which go to TimerRule as the date.
        currentDate = DateUtils.getCurrentTime().substring(0,8);
        L.d("当前时间","-----"+DateUtils.getCurrentTime().substring(0,8));
        wvHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedHour = item;
            }
        });

        wvminute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
    }


    @OnClick(R.id.tv_set_repeat)
    public void goSetRepeat(){
        Intent intent = new Intent(this, SetRepeatActivity.class);
        ActivityUtils.startActivityForResult(this,intent,1,0,false);
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        this.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode){
            case 1:
                // loopsInt takes whatever the child returns, while the label changes only for a
                // non-empty loopsStr; a null data intent changes nothing.
                loopsInt = data.getStringExtra("loopsInt");
                if (!TextUtils.isEmpty(data.getStringExtra("loopsStr"))){
                    loopsStr = data.getStringExtra("loopsStr");
                    mToSetRepeat.setText(loopsStr);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_more)
    public void goNext(){
        // The time string is zero-padded hour:minute, e.g. "07:05".
        TimerRule rule = TimerRule.newInstance(loopsInt,String.format("%02d:%02d",Integer.parseInt(selectedHour),Integer.parseInt(selectedMinute)),currentDate);

        mCondition = SceneCondition.createTimerCondition(loopsStr,getString(R.string.timing),"timer",rule);
        Intent intent = new Intent(this, ChooseTermActivity.class);
        intent.putExtra("mCondition",mCondition);
        setResult(1,intent);
        goBack();
    }



    public List<String> getNum(int num) {
        List<String> list = new ArrayList<>();
        // For example, getNum(3) returns ["0", "1", "2"], with no zero padding.
        for (int i = 0; i < num; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
