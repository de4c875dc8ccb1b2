/*
 * Lets the user pick a delay of 0 to 59 minutes and 0 to 59 seconds on two wheels and returns it
 * as a delay SceneTask. An existing task passed as "taskData" preselects its values, and the wheel
 * listeners keep the selected strings current. goNext parses those strings into a new task, which
 * it returns under the "task" extra with result code 1.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SetDelayTimeActivity extends MyBaseActivity {
    @BindView(R.id.wv_timing_minute)
    public WheelView wvMinute;
    @BindView(R.id.wv_timing_second)
    public WheelView wvSecond;
    private SceneTask task;
    /**
     * These hold wheel item text such as "5", which goNext turns into numbers with
     * Integer.parseInt.
     */
    private String selectedMinute = "";
    private String selectedSecond = "";

    public SetDelayTimeActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_delaytime);
        wvMinute.setOffset(1);
        wvSecond.setOffset(1);
        // Both wheels get the items "0" through "59".
        wvMinute.setItems(getNum(60));
        wvSecond.setItems(getNum(60));

        task = (SceneTask) getIntent().getSerializableExtra("taskData");
        if (task!=null){
            // The stored minutes and seconds are cast to String from the task's executor
            // properties.
            selectedMinute = (String)task.getExecutorProperty().get("minutes");
            selectedSecond = (String)task.getExecutorProperty().get("seconds");
        }else {
            // With no task passed in, both wheels start at "0".
            selectedMinute = getNum(60).get(0);
            selectedSecond = getNum(60).get(0);
        }
        // Works because getNum puts the text of i at index i, so the value "5" selects index 5.
        wvMinute.setSeletion(Integer.parseInt(selectedMinute));
        wvSecond.setSeletion(Integer.parseInt(selectedSecond));
        wvMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
        wvSecond.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedSecond = item;
            }
        });
    }

    /**
     * Returns num strings from "0" to num-1, so getNum(60) yields sixty items and 0 yields an
     * empty list.
     */
    public List<String> getNum(int num){
        List<String> list = new ArrayList<>();
        for (int i=0;i<num;i++){
            list.add(String.valueOf(i));
        }
        return list;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }


    @OnClick(R.id.tv_more)
    public void goNext() {
        // A fresh task is built each time and replaces any loaded one; with 2 and 30 selected,
        // this calls createDelayTask(2, 30).
        task = SceneTask.createDelayTask(Integer.parseInt(selectedMinute), Integer.parseInt(selectedSecond));
        Intent intent = new Intent();
        intent.putExtra("task", task);
        setResult(1,intent);
        goBack();
    }
}
