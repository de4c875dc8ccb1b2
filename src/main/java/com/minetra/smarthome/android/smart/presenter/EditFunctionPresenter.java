/*
 * Shows a list of option strings for one value type and returns the chosen option to the calling
 * activity. When a row's checkbox changes state, it builds an Intent whose extras depend on type,
 * sets it as the result with code 1, and asks the view to go back.
 */
package com.minetra.smarthome.android.smart.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.smart.ChooseFunctionActivity;
import com.minetra.smarthome.android.smart.IEditFunctionView;

import java.util.List;

public class EditFunctionPresenter extends BasePresenter {
    public BaseRecyclerAdapter<String> mAdapter;
    private Context mContext;
    private IEditFunctionView mView;

    public EditFunctionPresenter(Context context, IEditFunctionView view) {
        mContext = context;
        mView = view;
    }

    /**
     * type decides the extras: "bool" and "enum" add a value extra, and any other type sends only
     * "type".
     */
    public void setRecyclerViewAdapter(RecyclerView recyclerView, List<String> data, String type) {
        mAdapter = new BaseRecyclerAdapter<String>(recyclerView, data, R.layout.recycler_select_item) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, String item, boolean selected) {
                CheckBox checkBox = holder.getView(R.id.item_checkbox);
                holder.setText(R.id.item_text, item);
                // A new listener is attached on every bind, so a recycled row reports its current
                // item; both checking and unchecking return a result.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                        Intent intent = new Intent(mContext, ChooseFunctionActivity.class);
                        intent.putExtra("type", type);
                        if (type.equals("bool")) {
                            // The boolean is false only when the row text equals the close_clock
                            // string resource, and every other row yields true.
                            intent.putExtra("boolValue", (!item.equals(mContext.getString(R.string.close_clock))));
                        } else if (type.equals("enum")){
                            intent.putExtra("enumValue", item);
                        }
                        ((Activity) mContext).setResult(1, intent);
                        mView.goBack();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
