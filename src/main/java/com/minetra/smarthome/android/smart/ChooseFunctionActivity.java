/*
 * Lets the user pick one function of a device and hands that choice back to the screen that opened
 * it. onCreate reads the deviceId extra, builds the presenter and asks it for that device's
 * condition list. The presenter-facing callbacks setAdapter and getDpId let the presenter attach
 * the RecyclerView adapter and report the chosen data point id. When the value picker returns
 * under request code 1, onActivityResult forwards the type, dpId and type-specific value as result
 * code 1 and closes.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.smart.presenter.ChooseFunctionPresenter;

public class ChooseFunctionActivity extends MyBaseActivity implements IChooseFunctionView {

    @BindView(R.id.rv_device_list)
    public RecyclerView mDeviceListView;
    /**
     * Read once from the launching intent in onCreate; null if the extra was not supplied.
     */
    public String deviceId;
    public ChooseFunctionPresenter mChooseFunctionPresenter;
    public boolean boolValue;
    public String enumValue;
    public String type, dpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_function);
        deviceId = getIntent().getStringExtra("deviceId");
        mChooseFunctionPresenter = new ChooseFunctionPresenter(this, this);
        mChooseFunctionPresenter.getDeviceConditionList(deviceId);
    }

    /**
     * Stores the data point id so onActivityResult can forward it; if this has not been called
     * before a result arrives, the "dpId" extra is sent as null.
     */
    @Override
    public void getDpId(String dpId) {
        this.dpId = dpId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request code 1 produces a result; any other code is ignored and the screen stays
        // open.
        switch (requestCode) {
            case 1:
                type = data.getStringExtra("type");
                // The intent names DeviceListAcitivity but is only passed to setResult, so it
                // serves as the result payload for the caller rather than starting that screen.
                Intent intent = new Intent(this, DeviceListAcitivity.class);
                intent.putExtra("type", type);
                intent.putExtra("dpId", dpId);
                if (type.equals("bool")) {
                    // A missing "boolValue" extra defaults to true, so the caller receives isOn =
                    // true.
                    boolValue = data.getBooleanExtra("boolValue", true);
                    intent.putExtra("isOn", boolValue);
                } else if (type.equals("enum")) {
                    enumValue = data.getStringExtra("enumValue");
                    intent.putExtra("enumValue", enumValue);
                } else if (type.equals("value")) {
                    String valueRule = data.getStringExtra("valueRule");
                    // For "value" conditions, a missing "value" extra becomes 0; the rule string
                    // is passed through unchanged, possibly null.
                    int value = data.getIntExtra("value", 0);
                    intent.putExtra("valueRule", valueRule);
                    intent.putExtra("value", value);
                }
                // The result must be set before goBack, because onBackPressed finishes the
                // activity and delivers whatever result is set at that moment.
                setResult(1, intent);
                goBack();

                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter() {
        mChooseFunctionPresenter.setRecyclerViewAdapter(mDeviceListView);
    }

    /**
     * Also reached from the back icon through the binding's click listener.
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }
}
