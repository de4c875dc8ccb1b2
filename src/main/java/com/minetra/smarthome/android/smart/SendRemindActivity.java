/*
 * Offers one reminder target, the message center, as a checkable list item; checking it creates a
 * push-message SceneTask. goNext returns that task under the "task" extra with result code 1 and
 * closes the screen.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SendRemindActivity extends MyBaseActivity {
    @BindView(R.id.rv_choose_remind)
    public RecyclerView mChooseRemindView;
    public BaseRecyclerAdapter<String> mAdapter;
    /**
     * Holds a single entry, added in onCreate, so the adapter shows one row.
     */
    public List<String> valueList = new ArrayList<>();
    /**
     * Null until the checkbox is checked; unchecking does not reset it, so goNext returns the last
     * task created, or null.
     */
    public SceneTask task;

    public SendRemindActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_remind);
        valueList.add(getString(R.string.message_center));
        mAdapter = new BaseRecyclerAdapter<String> (mChooseRemindView,valueList,R.layout.recycler_select_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int posstion, String item,boolean isSelect) {
                CheckBox mCheckBox = holder.getView(R.id.item_checkbox);
                holder.setText(R.id.item_text,item);
                // A listener is set on each bind and replaces any listener left from an earlier
                // bind of the same holder.
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            task = SceneTask.createPushMessage();
                        }
                    }
                });
            }
        };
        mChooseRemindView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mChooseRemindView.setLayoutManager(manager);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_more)
    public void goNext() {
        Intent intent = new Intent(this, ChooseActionActivity.class);
        intent.putExtra("task", task);
        // The result code is 1, not RESULT_OK, and the intent only carries the task back as result
        // data.
        setResult(1,intent);
        goBack();
    }
}
