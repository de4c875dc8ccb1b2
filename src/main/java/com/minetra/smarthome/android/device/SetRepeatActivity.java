/*
 * Lets the user pick the days a setting repeats on and returns the choice to the caller.
 * checkWeekList holds one "0" or "1" flag per row position: onCreate seeds it, and each row's
 * checkbox listener updates it. onStart builds the list over getData, which copies the week names.
 * goBack sends a result only when at least one day is checked: the chosen names joined with commas
 * plus the joined flags, under result code 1.
 */
package com.minetra.smarthome.android.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SetRepeatActivity extends MyBaseActivity {

    public BaseRecyclerAdapter<String> mAdapter;
    @BindView(R.id.rv_repeat_choose)
    public RecyclerView mRepeatChoose;
    /**
     * Indexed the same way as the adapter rows and weekArray, so the flag at index i belongs to
     * weekArray[i].
     */
    public ArrayList<String> checkWeekList = new ArrayList<>();

    @BindArray(R.array.week)
    public String[] weekArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_repeat);

        // bindConvert and goBack look up flags by row position, so they rely on weekArray holding
        // seven names.
        for (int i = 0; i < 7; i++) {
            checkWeekList.add("0");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The adapter is rebuilt on every onStart, but ticks survive because checkWeekList lives
        // in the activity, not in the adapter.
        mAdapter = new BaseRecyclerAdapter<String>(mRepeatChoose, getData(), R.layout.recycler_select_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, String mData, boolean state) {
                final CheckBox cb = holder.getView(R.id.item_checkbox);
                holder.setText(R.id.item_text, mData);
                // Show the stored flag for this day without firing a listener.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked("1".equals(checkWeekList.get(position)));
                // The listener captures this row's position, so toggling the box rewrites only
                // that day's flag.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //对监听事件处理
                        if (isChecked) {
                            checkWeekList.set(position, "1");
                        } else {
                            checkWeekList.set(position, "0");
                        }
                    }
                });
            }
        };
        mRepeatChoose.setAdapter(mAdapter);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRepeatChoose.setLayoutManager(recyclerViewLayoutManager);
    }

    public List<String> getData() {
        List<String> data = new ArrayList<>();
        for (String week : weekArray) {
            data.add(week);
        }
        return data;
    }

    /**
     * Removes empty strings in place and returns the same list. Decrementing i re-checks the
     * element that shifted into the freed slot, so ["Mon","","","Thu"] becomes ["Mon","Thu"].
     */
    public ArrayList<String> deleteNull(ArrayList<String> strings) {
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals("")) {
                strings.remove(i);
                i--;
            }
        }
        return strings;
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // If no day is ticked, no result is set and the screen just goes back.
        if (checkWeekList.contains("1")) {

            ArrayList<String> loopsInt = new ArrayList<>();
            // Starts from all names and blanks each unchecked day. For example, flags
            // 1,0,1,0,0,0,0 leave the first and third names, and the rest are removed by
            // deleteNull.
            loopsInt.addAll(getData());
            for (int i = 0; i < checkWeekList.size(); i++) {
                //等于0就置为空
                if (checkWeekList.get(i).equals("0")) {
                    loopsInt.set(i, "");
                }
            }
            Intent backIntent = new Intent();
            if (CommonUtil.arrayListToString(deleteNull(loopsInt), ",") != null) {
                // deleteNull was already applied in the condition above, so this second call finds
                // no blanks left.
                String arrary1 = CommonUtil.arrayListToString(deleteNull(loopsInt), ",");
                //去掉末尾的逗号
                backIntent.putExtra("loopsStr", arrary1.substring(0, arrary1.length() - 1));
                L.d("执行到这", "数据loopsStr" + arrary1.substring(0, arrary1.length() - 1));
            }
            // The per-day flags are joined with an empty separator, giving one character per day
            // in week order.
            backIntent.putExtra("loopsInt", CommonUtil.arrayListToString(checkWeekList, ""));
            L.d("执行到这", "数据loopsInt" + CommonUtil.arrayListToString(checkWeekList, ""));
            // Result code 1 is used rather than Activity.RESULT_OK (-1), so the caller has to test
            // for 1.
            setResult(1, backIntent);
        }
        onBackPressed();
    }

    private void checkParams() {
    }

}
