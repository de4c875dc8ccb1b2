/*
 * Edits the value of one scene action described by the "taskBean" extra. For bool and enum types,
 * the task map's values are listed in a RecyclerView through EditFunctionPresenter, which reports
 * a switch state back via getIsOn. For the value type, one wheel shows operator strings and the
 * other shows a number range with the schema's unit. Tapping tv_more returns type "value", the
 * operator text as "valueRule" and the number as "value" with result code 1. The presenter must
 * exist before getData runs, because setAdapter calls into it.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.widget.WheelView;
import com.minetra.smarthome.android.smart.presenter.EditFunctionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditFunctionActivity extends MyBaseActivity implements IEditFunctionView {
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_more)
    public TextView mNext;
    @BindView(R.id.ll_choose_value)
    public LinearLayout mllValue;
    @BindView(R.id.wv_timing_hour)
    public WheelView wvHour;
    @BindView(R.id.wv_timing_minute)
    public WheelView wvminute;
    @BindView(R.id.tv_temp_unit)
    public TextView mUnit;
    @BindView(R.id.rv_switch_on_off)
    public RecyclerView mSwOnOffView;
    public EditFunctionPresenter mEditFunctionPresenter;
    public boolean isOn;
    public TaskListBean taskBean;
    private List<String> dataList = new ArrayList<>();
    /**
     * keys and values are filled in step, so index i in both lists comes from the same map entry.
     * Their order follows HashMap iteration, not the task's own order.
     */
    private List<Object> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>(); //动作名（布尔型或枚举型）
    private String selectedHour = ""; //选择小时
    private String selectedMinute = ""; //选择分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_function);
        // The activity reads taskBean immediately, so the "taskBean" extra must be present.
        taskBean = (TaskListBean) getIntent().getSerializableExtra("taskBean");
        L.d("执行到这","task数据"+ JSON.toJSONString(taskBean));
        mTitle.setText(taskBean.getName());
        mEditFunctionPresenter = new EditFunctionPresenter(this,this);
        getData();
    }

    @Override
    public void getIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    @Override
    public void setAdapter(String type) { //拿到type，进入适配器
        mEditFunctionPresenter.setRecyclerViewAdapter(mSwOnOffView,values,type);
    }

    public void getData() {
        if (taskBean.getType().equals("bool") || taskBean.getType().equals("enum")){
            setViewGone(mNext);
            setViewGone(mllValue);
            setViewVisible(mSwOnOffView);
            Map<Object, Object> taskMap = new HashMap<>();
            taskMap.putAll(taskBean.getTasks()); //遍历动作集合，设置view
            for (Map.Entry<Object, Object> entry : taskMap.entrySet()) {
                keys.add(entry.getKey());
                ((List) values).add(entry.getValue());
            }

            setAdapter(taskBean.getType()); //提供bool或enum类型，给到view
        }else if(taskBean.getType().equals("value")){
            setViewGone(mSwOnOffView);
            setViewVisible(mllValue);
            L.d("执行到这","MaxValue=="+taskBean.getValueSchemaBean().getMax());
            // Caps the range at 1000 to bound the wheel's length. For example, a schema of min 0
            // and max 5000 shows "0" to "1000", which is 1001 entries.
            if (taskBean.getValueSchemaBean().getMax() > 1000){
                // The operator count only decides whether the wheel shows one entry or three (see
                // getName).
                showWVView(1000,taskBean.getValueSchemaBean().getMin(),taskBean.getOperators().size());
            }else {
                showWVView(taskBean.getValueSchemaBean().getMax(),taskBean.getValueSchemaBean().getMin(),taskBean.getOperators().size());
            }

            mUnit.setText(taskBean.getValueSchemaBean().getUnit());
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goNext() { //数值ValueRule；value
        Intent intent = new Intent();
        intent.putExtra("type","value");
        // Sends the displayed operator text from the string resources, not an index. It also sends
        // the picked number, which Integer.valueOf parses from the wheel string.
        intent.putExtra("valueRule",selectedHour);
        intent.putExtra("value", Integer.valueOf(selectedMinute));
        EditFunctionActivity.this.setResult(1,intent);

        goBack();
    }

    public void showWVView(int max,int min,int oprSize){
        wvHour.setOffset(1);
        wvminute.setOffset(1);
        wvHour.setItems(getName(oprSize));
        wvminute.setItems(getNum(max,min));

        wvHour.setSeletion(0);
        wvminute.setSeletion(0);
        // The defaults are the first entries, so tapping tv_more without moving a wheel sends the
        // first operator and the minimum value. An empty number range (min greater than max) makes
        // get(0) throw here.
        selectedHour = getName(oprSize).get(0);
        selectedMinute = getNum(max,min).get(0);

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

        L.d("执行到这","selectedHour"+selectedHour);
        L.d("执行到这","selectedMinute"+selectedMinute);
    }

    /**
     * Lists min to size inclusive as strings. For example, (5, 2) gives "2", "3", "4", "5", and
     * min greater than size gives an empty list.
     */
    public List<String> getNum(int size,int min){
        List<String> list = new ArrayList<>();

        for (int i = min; i <= size; i++) {
            list.add(String.valueOf(i));
        }

        return list;
    }

    /**
     * A size of exactly 1 gives only the dengyu string. Any other size, including 0, gives the
     * three strings xiaoyu, dengyu and dayu.
     */
    public List<String> getName(int size){
        List<String> list = new ArrayList<>();
        if (size  == 1){
            list.add(getString(R.string.dengyu));
        }else{
            list.add(getString(R.string.xiaoyu));
            list.add(getString(R.string.dengyu));
            list.add(getString(R.string.dayu));
        }

        return list;
    }

}
