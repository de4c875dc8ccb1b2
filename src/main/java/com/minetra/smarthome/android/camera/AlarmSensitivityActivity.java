package com.minetra.smarthome.android.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a single-choice list of three sensitivity labels and returns the chosen label to the
 * caller. The label passed in under the "dpValue" extra starts as the only entry of selectList.
 * Each tap replaces that entry and redraws the list. The back button sends the new label back with
 * result code 2 only if it differs from the one received.
 */
public class AlarmSensitivityActivity extends MyBaseActivity {

    @BindView(R.id.rv_alarm_sensitivity_value)
    public RecyclerView mRVvalue;

    public BaseRecyclerAdapter<String> valueAdapter;
    public List<String> valueList = new ArrayList<>();
    public List<String> selectList = new ArrayList<>();
    public String baseValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_sensitivity);
        // A row is marked only if this value equals one of the three resource strings exactly,
        // since rows are matched by string equality.
        baseValue = getIntent().getStringExtra("dpValue");
        selectList.add(baseValue);
        valueList.add(getString(R.string.alarm_sensitivity_value1));
        valueList.add(getString(R.string.alarm_sensitivity_value2));
        valueList.add(getString(R.string.alarm_sensitivity_value3));
        setValueAdapter();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        // No result is set when the choice is unchanged or nothing is selected.
        if (!selectList.contains(baseValue) && !selectList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("dpValue", selectList.get(0));
            setResult(2, intent);
        }
        onBackPressed();
    }

    public void setValueAdapter() {
        valueAdapter = new BaseRecyclerAdapter<String>(mRVvalue, valueList, R.layout.recycler_click_choose) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String mData, boolean isDelete) {
                holder.setText(R.id.tv_value, mData);
                // selectList never holds more than one label, so at most one row shows the check
                // icon.
                if (selectList.contains(mData)) {
                    holder.setVisibility(R.id.iv_select_icon, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_select_icon, View.GONE);
                }
            }
        };
        mRVvalue.setAdapter(valueAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRVvalue.setLayoutManager(layoutManager);
        valueAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already chosen does nothing; otherwise the old choice is
                // replaced and every row rebinds so the icon moves.
                if (!selectList.contains(valueList.get(position))) {
                    if (!selectList.isEmpty()) {
                        selectList.clear();
                    }
                    selectList.add(valueList.get(position));
                    valueAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
