/*
 * Lets the user pick a start and an end time of day on four wheel pickers and returns both to the
 * caller as zero-padded "hour:minute" strings. onCreate looks up the four wheels and the tv_more
 * text view. onResume fills the wheels with 0–23 and 0–59, resets the stored picks to a 0:0 start
 * and a 23:59 end, and attaches listeners that overwrite a stored pick each time its wheel reports
 * a selection. Tapping tv_more calls goBack, which formats the picks into the "startTime" and
 * "endTime" extras with result code 1 and then leaves the screen.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseActivity;
import com.minetra.smarthome.android.base.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CustomSetTimeActivity extends BaseActivity  {

    public WheelView startHour; //开始小时

    public WheelView startMinute; //开始分钟

    public WheelView endHour; //结束小时

    public WheelView endMinute; //结束分钟

    public TextView mNext;

    private String selectedStartHour ="";

    private String selectedStartMinute ="";

    private String selectedEndHour ="";

    private String selectedEndMinute ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settime_custom);
        startHour = findViewById(R.id.wv_start_hour);
        startMinute = findViewById(R.id.wv_start_minute);
        endHour = findViewById(R.id.wv_end_hour);
        endMinute = findViewById(R.id.wv_end_minute);
        mNext = findViewById(R.id.tv_more);

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        startHour.setOffset(1);
        startMinute.setOffset(1);
        startHour.setItems(getNum(24));
        startMinute.setItems(getNum(60));
        // The start defaults to "0" and "0", so a user who never moves the start wheels gets
        // "00:00". This runs on every onResume, so coming back to the screen replaces earlier
        // picks with these defaults.
        selectedStartHour = getNum(24).get(0);
        selectedStartMinute = getNum(60).get(0);

        startHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedStartHour = item;
                L.d("执行到这","selectedStartHour-----"+item);
            }
        });

        startMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedStartMinute = item;
                L.d("执行到这","selectedStartMinute-----"+item);
            }
        });

        endHour.setOffset(1);
        endMinute.setOffset(1);
        endHour.setItems(getNum(24));
        endMinute.setItems(getNum(60));
        // Index 23 of the hour list is "23" and index 59 of the minute list is "59", so untouched
        // end wheels give "23:59".
        selectedEndHour = getNum(24).get(23);
        selectedEndMinute = getNum(60).get(59);
        endHour.setSeletion(24);
        endMinute.setSeletion(60);

        endHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedEndHour = item;
                L.d("执行到这","selectedEndHour-----"+item);
            }
        });

        endMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedEndMinute = item;
                L.d("执行到这","selectedEndMinute-----"+item);
            }
        });
    }

    /**
     * Builds unpadded decimal strings from 0 to count - 1. For example, getNum(3) gives "0", "1",
     * "2". A count of 0 gives an empty list, and the get(0) calls above would then throw.
     */
    public List<String> getNum(int count) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }

        return list;
    }

    /**
     * Adds one leading zero to any part whose length is not 2. For example, ("7", "5") gives
     * "07:05" and ("12", "30") stays "12:30". The parts come from getNum, so they are never longer
     * than two characters.
     */
    public String getCustomTime(String hour, String minute) {
        StringBuilder builder = new StringBuilder();

        if (hour.length() != 2) {
            hour = "0" + hour;
        }

        if (minute.length() != 2) {
            minute = "0" + minute;
        }

        builder.append(hour).append(":").append(minute);
        return builder.toString();
    }

    public void goBack() {
        Intent intent = new Intent();
        intent.putExtra("startTime", getCustomTime(selectedStartHour, selectedStartMinute));
        intent.putExtra("endTime", getCustomTime(selectedEndHour, selectedEndMinute));
        // The result must be set before onBackPressed finishes the activity, or the caller would
        // not receive these extras.
        setResult(1, intent);

        onBackPressed();
    }
}
