/*
 * Shows one of two camera settings screens, picked by the "setType" extra: 1 gives the basic panel
 * (screen flip, intercom mode) and 2 gives the alarm panel (motion alarm, motion tracking,
 * sensitivity, timing). onCreate reads the device id and looks up the device bean. If tracking is
 * allowed, it finds the tracking data point in the product schema. It then creates the camera
 * control handle and the generic device handle before showView fills the controls and attaches
 * listeners. Switch changes go out through sendCommand, which registers one result callback per
 * data point and records it so onDestroy can clear it. The intercom and sensitivity sub-screens
 * report back through onActivityResult.
 */
package com.minetra.smarthome.android.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice;
import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK;
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback;
import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel;
import com.tuyasmart.camera.devicecontrol.model.MotionSensitivityMode;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.AddTimingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测报警设置Activity
 */
public class DetectAlarmSetActivity extends MyBaseActivity {

    /**
     * Static handle to the live screen, set in onCreate and reset to null in onDestroy.
     */
    public static DetectAlarmSetActivity instance;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.ll_camera_base_set)
    public LinearLayout mBaseSet;
    @BindView(R.id.ll_camera_high_set)
    public LinearLayout mHighSet;
    @BindView(R.id.sw_base_function_set)
    public Switch mMoveAlarm;
    @BindView(R.id.sw_mobile_tracking)
    public Switch mMobileTracking;
    @BindView(R.id.sw_screen_flip)
    public Switch mScreenFlip;
    @BindView(R.id.tv_intercom_mode)
    public TextView mIntercomMode;
    @BindView(R.id.tv_alarm_sensitivity)
    public TextView mAlarmSensitivity;
    @BindView(R.id.rl_mobile_tracking_line)
    public RelativeLayout mMobileTrackingSpace;
    /**
     * 1 selects the basic panel and 2 the alarm panel; any other value leaves both panels and the
     * title as the layout defines them.
     */
    public int setType;
    /**
     * Intercom mode read from preferences under devId + "speakway", defaulting to 1; only 1 and 2
     * have labels.
     */
    public int speakWay;
    private ITuyaCameraDevice mDeviceControl;
    private DeviceBean mDevBean;
    private String devId;
    /**
     * Data point ids that already have a control callback registered, so sendCommand registers
     * each at most once and onDestroy knows which to unregister.
     */
    private List<String> isRegistCommandList = new ArrayList<>();

    /**
     * 是否支持移动追踪
     */
    public boolean canMove;
    // 移动追踪的dpid
    private String mobileTrackDPId;
    /**
     * Generic device handle, used here only to publish the motion tracking data point.
     */
    private ITuyaDevice mTuyaDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_alarm_setting);
        instance = this;
        // Missing extra gives 0, which matches neither panel branch in showView.
        setType = getIntent().getIntExtra("setType", 0);
        devId = getIntent().getStringExtra("devId");
        // Defaults to true when the caller passes nothing.
        canMove = getIntent().getBooleanExtra("canMove", true);
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // When tracking is off, its row is hidden and mobileTrackDPId stays null.
        if (canMove) {
            getMobileTrackDPId();
        } else {
            mMobileTrackingSpace.setVisibility(View.GONE);
        }
        // Must exist before showView, because initData queries it straight away.
        mDeviceControl = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId);
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        isRegistCommandList.clear();
        showView();
    }

    /**
     * Returns null before onCreate or after onDestroy.
     */
    public static DetectAlarmSetActivity getInstance() {
        return instance;
    }

    /**
     * Parses the product schema JSON into SchemaBean entries and keeps the id of the entry whose
     * code is "motion_tracking". If several match, the last one wins; if none match, the id stays
     * null. Any exception, including a missing product or schema bean, is printed and swallowed,
     * which also leaves the id null.
     */
    public void getMobileTrackDPId() {
        try {
            List<SchemaBean> schemaBeans = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
            for (int i = 0; i < schemaBeans.size(); i++) {
                if (schemaBeans.get(i).getCode().equals("motion_tracking")) {
                    mobileTrackDPId = schemaBeans.get(i).getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showView() {
        // Initial values are set before any change listener is attached, so loading the current
        // state does not echo commands back to the device.
        initData();
        if (setType == 1) {
            mTitle.setText(getString(R.string.base_function_set));
            mBaseSet.setVisibility(View.VISIBLE);
            mHighSet.setVisibility(View.GONE);
            speakWay = PreferencesUtil.getInt(devId + "speakway", 1);
            setIntercomModeText(speakWay);
            // Screen flip is sent as data point 103 with the switch's boolean.
            mScreenFlip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sendCommand("103", isChecked);
                }
            });

        } else if (setType == 2) {
            mTitle.setText(getString(R.string.alarm_function_set));
            mBaseSet.setVisibility(View.GONE);
            mHighSet.setVisibility(View.VISIBLE);
            // Motion alarm is sent as data point 134 with the switch's boolean.
            mMoveAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sendCommand("134", isChecked);
                }
            });
            // Tracking bypasses sendCommand, so it gets no support check and no toast; it
            // publishes to whatever id the schema scan found.
            mMobileTracking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    L.d("执行到这", String.valueOf(isChecked));
                    commandMobileTrack(mobileTrackDPId, isChecked);
                }
            });
        }
    }

    /**
     * Each camera data point is read only if the camera reports support for it; otherwise the
     * control keeps its layout default.
     */
    public void initData() {
        if (mDeviceControl.isSupportCameraDps("103")) {
            mScreenFlip.setChecked(mDeviceControl.queryBooleanCameraDps("103"));
        }
        if (mDeviceControl.isSupportCameraDps("134")) {
            mMoveAlarm.setChecked(mDeviceControl.queryBooleanCameraDps("134"));
            L.d("执行到这", String.valueOf(mMoveAlarm.isChecked()));
        }
        // Sensitivity values "0", "1" and "2" map to the three sensitivity labels; any other value
        // leaves the label text unchanged.
        if (mDeviceControl.isSupportCameraDps("106")) {
            if (mDeviceControl.queryStringCurrentCameraDps("106").equals("0")) {
                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value1));
            } else if (mDeviceControl.queryStringCurrentCameraDps("106").equals("1")) {
                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value2));
            } else if (mDeviceControl.queryStringCurrentCameraDps("106").equals("2")) {
                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value3));
            }
        }
        if (canMove) {
            // Boolean.TRUE.equals makes a missing key, a null id or a non-boolean value show as
            // unchecked.
            mMobileTracking.setChecked(Boolean.TRUE.equals(mDevBean.getDps().get(mobileTrackDPId)));
        }
    }

    /**
     * Publishes a one-entry JSON map such as {"<id>":true} through the generic device. The outcome
     * is only logged; the switch is not reverted on error.
     */
    private void commandMobileTrack(String commandKey, boolean isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put(commandKey, isOpen);
        String command = JSON.toJSONString(map);
        mTuyaDevice.publishDps(command, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.d("执行到这", "onError" + error);
            }

            @Override
            public void onSuccess() {
                L.d("执行到这", "onSuccess");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    // 设置对讲模式
    @OnClick(R.id.tv_intercom_mode)
    public void goSetIntercomMode() {
        Intent intent = new Intent(this, IntercomModeActivity.class);
        intent.putExtra("devId", devId);
        // Request code 1 is handled in onActivityResult to reload the intercom mode.
        ActivityUtils.startActivityForResult(this, intent, 1, 0, false);
    }

    // 设置报警敏感度
    @OnClick(R.id.tv_alarm_sensitivity)
    public void goSetAlarmSensitivity() {
        Intent intent = new Intent(this, AlarmSensitivityActivity.class);
        // Passes the currently shown label text; the sensitivity screen sends back a label, which
        // onActivityResult maps to a mode.
        intent.putExtra("dpValue", mAlarmSensitivity.getText());
        ActivityUtils.startActivityForResult(this, intent, 2, 0, false);
    }

    // 定时
    @OnClick(R.id.tv_camera_timing)
    public void goSetTiming() {
        Intent intent = new Intent(this, AddTimingActivity.class);
        intent.putExtra("deviceId", devId);
        // Timing is set up for data point 134, passed as the int 134.
        intent.putExtra("dpID", Integer.parseInt("134"));
        startActivity(intent);
    }

    /**
     * If the camera does not support dpId, a toast is shown and nothing is published. Otherwise,
     * for 134, 106 and 103, a control callback is registered the first time that id is sent; any
     * other id is published with no callback. The value is then published on every call.
     */
    public void sendCommand(String dpId, Object commandValue) {
        L.d("执行到这", "功能点是否支持" + String.valueOf(mDeviceControl.isSupportCameraDps(dpId)));
        if (mDeviceControl.isSupportCameraDps(dpId)) {
            if (dpId.equals("134")) {
                if (!isRegistCommandList.contains("134")) {
                    isRegistCommandList.add("134");
                    mDeviceControl.registorTuyaCameraDeviceControlCallback("134", new ITuyaCameraDeviceControlCallback<Boolean>() {
                        @Override
                        public void onSuccess(String code, DpNotifyModel.ACTION motionSwitchAction, DpNotifyModel.SUB_ACTION subAction, Boolean aBoolean) {
                            L.d("执行DpMotionSwitch", code);
                        }

                        @Override
                        public void onFailure(String code, DpNotifyModel.ACTION motionSwitchAction, DpNotifyModel.SUB_ACTION subaction, String errCode, String errMsg) {
                            L.d("执行到这错误返回信息", code);
                        }
                    });
                }

            } else if (dpId.equals("106")) {
                if (!isRegistCommandList.contains("106")) {
                    isRegistCommandList.add("106");
                    // The sensitivity label is updated only when the device confirms, so it
                    // follows the device's reported value rather than the user's pick.
                    mDeviceControl.registorTuyaCameraDeviceControlCallback("106", new ITuyaCameraDeviceControlCallback<String>() {
                        @Override
                        public void onSuccess(String code, DpNotifyModel.ACTION motionSensitivityAction, DpNotifyModel.SUB_ACTION subAction, String val) {
                            L.d("执行到这DpMotionSensitivity", code + "----" + val);
                            if (val.equals("0")) {
                                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value1));
                            } else if (val.equals("1")) {
                                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value2));
                            } else if (val.equals("2")) {
                                mAlarmSensitivity.setText(getString(R.string.alarm_sensitivity_value3));
                            }
                        }

                        @Override
                        public void onFailure(String code, DpNotifyModel.ACTION motionSensitivityAction, DpNotifyModel.SUB_ACTION subAction, String errCode, String errMsg) {

                            L.d("执行到这错误返回信息", code);
                        }
                    });
                }
            } else if (dpId.equals("103") && !isRegistCommandList.contains("103")) {
                isRegistCommandList.add("103");
                mDeviceControl.registorTuyaCameraDeviceControlCallback("103", new ITuyaCameraDeviceControlCallback<Boolean>() {
                    @Override
                    public void onSuccess(String code, DpNotifyModel.ACTION basicFlipAction, DpNotifyModel.SUB_ACTION subAction, Boolean aBoolean) {
                        L.d("执行DpBasicFlip", code);
                    }

                    @Override
                    public void onFailure(String code, DpNotifyModel.ACTION basicFlipAction, DpNotifyModel.SUB_ACTION subaction, String errCode, String errMsg) {
                        L.d("执行到这错误返回信息", code);
                    }
                });
            }
            L.d("执行到这", dpId);
            L.d("执行到这", "commandValue--->" + commandValue);
            // Runs on every supported call, whether or not the callback was just registered.
            mDeviceControl.publishCameraDps(dpId, commandValue);
        } else {
            ToastUtil.showToast(this, "设备不支持该功能");
        }
    }

    /**
     * Only result codes 1 and 2 are acted on, so the platform's OK (-1) and cancelled (0) codes
     * fall through and return early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != 1 && resultCode != 2) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The intercom screen has already saved the new mode in preferences, so it is
                // reloaded from there rather than read from the Intent.
                speakWay = PreferencesUtil.getInt(devId + "speakway", 1);
                setIntercomModeText(speakWay);
                // Assumes the camera panel screen is still alive; its presenter's speakWay is
                // overwritten so that screen uses the new mode.
                CameraPanelActivity.getInstance().mCanmerPanelPresenter.speakWay = speakWay;
                break;
            case 2:
                // The returned label text is matched back to a mode; for example, the second label
                // sends MotionSensitivityMode.MIDDLE's dp value. Text matching no label sends
                // nothing.
                String value = data.getStringExtra("dpValue");
                if (value.equals(getString(R.string.alarm_sensitivity_value1))) {
                    sendCommand("106", MotionSensitivityMode.LOW.getDpValue());
                } else if (value.equals(getString(R.string.alarm_sensitivity_value2))) {
                    sendCommand("106", MotionSensitivityMode.MIDDLE.getDpValue());
                } else if (value.equals(getString(R.string.alarm_sensitivity_value3))) {
                    sendCommand("106", MotionSensitivityMode.HIGH.getDpValue());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Values other than 1 and 2 leave the text as it was.
     */
    public void setIntercomModeText(int value) {
        if (value == 1) {
            mIntercomMode.setText(getString(R.string.intercom_mode_value1));
        } else if (value == 2) {
            mIntercomMode.setText(getString(R.string.intercom_mode_value2));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Passing null for each recorded id detaches the callbacks registered by sendCommand.
        for (String dpId : isRegistCommandList) {
            mDeviceControl.registorTuyaCameraDeviceControlCallback(dpId, null);
        }
    }
}
