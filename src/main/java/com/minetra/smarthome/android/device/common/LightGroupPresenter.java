/*
 * Controls a light group: it switches the group on and off, sets its brightness from a seek bar,
 * and opens the timer and group-details screens. The constructor parses the group from the
 * "groupBean" intent extra and uses the first member device's cached bean as the source of the
 * product schema. initData must run before initListener. initData finds the switch and brightness
 * DP ids in the schema and binds the seek bar. initListener then reads the switch DP to show the
 * first state and registers for updates. Commands go out as single-key JSON DP maps through the
 * group handle, which onDestroy releases.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.device.AddTimingActivity;
import com.minetra.smarthome.android.device.GroupDetailsActivity;
import com.minetra.smarthome.android.device.ILightGroupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:群组灯管理类
 */


public class LightGroupPresenter extends BasePresenter {
    private GroupBean mGroupBean;
    private long mGroupId;
    private ILightGroupView mView;
    private ITuyaGroup mITuyaGroup;
    private Context mContext;
    /**
     * Set only from DP values the group reports, never when a command is sent, so onClickSwitch
     * toggles against the last state the group reported.
     */
    public boolean isOpen;
    public String switchDP;
    public String brightnessDP;
    /**
     * Raw brightness of the first member device, converted to a seek-bar percent between brightMin
     * and brightMax.
     */
    public int brightnessDPValue;
    public int brightMax;
    public int brightMin;
    private DeviceBean mDevBean;

    public LightGroupPresenter(Context context, ILightGroupView view) {
        mContext = context;
        mView = view;
        String groupBeans = ((Activity) mContext).getIntent().getStringExtra("groupBean");
        try {
            mGroupBean   = FastJsonUtils.getSingleBean(groupBeans, GroupBean.class);
            mGroupId = mGroupBean.getId();
            // Only the first member device is used, and its schema and DP values stand for the
            // whole group; an empty member list throws here and the exception is only printed.
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mGroupBean.getDeviceBeans().get(0).getDevId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        initListener();
    }

    public String getTitle() {
        return mGroupBean == null ? "" : mGroupBean.getName();
    }

    public void setTitle(String name) {
        mGroupBean.setName(name);
    }

   private void initListener() {
        mITuyaGroup = TuyaHomeSdk.newGroupInstance(mGroupId);
        mITuyaGroup.registerGroupListener(new IGroupListener() {
            @Override
            public void onDpUpdate(long l, String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                L.d("查询返回数据===》", s);
                // Updates carrying the switch DP change the on/off view.
                if (jsonObject.get(switchDP) != null) {
                    // The value is cast straight to boolean, so the switch DP must report a
                    // boolean.
                    isOpen = (boolean) jsonObject.get(switchDP);
                    if (isOpen) {
                        mView.showSingleColorView();
                    } else {

                        mView.showCloseView();

                    }
                }

            }

            @Override
            public void onDpCodeUpdate(long l, Map<String, Object> map) {

            }

            @Override
            public void onGroupRemoved(long l) {

            }

            @Override
            public void onGroupInfoUpdate(long l) {

            }
        });

        // The initial on/off state is read from the group's switch DP key. If that key is absent,
        // the group is shown as closed.
        isOpen = Boolean.TRUE.equals(mGroupBean.getDps().get(switchDP));
        L.d("开关状态", isOpen ? "打开状态" : "关闭状态");
        if (isOpen) {
            mView.showSingleColorView();
        } else {

            mView.showCloseView();

        }

    }

    /**
     * 初始化数据
     */
    private void initData() {

        try {
            List<SchemaBean> schemaBeans = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
            for (int i = 0; i < schemaBeans.size(); i++) {
                L.d("执行到这", "DP数据类型" + schemaBeans.get(i).getId() + "-----" + schemaBeans.get(i).getProperty());
                // A DP counts as the switch when its type is bool or its code is switch_led, and
                // if several qualify the last one in the schema wins; among the other DPs only
                // bright_value is used.
                if (!JSON.parseObject(schemaBeans.get(i).getProperty()).get("type").equals("bool") && !schemaBeans.get(i).getCode().equals("switch_led")) {
                    if (schemaBeans.get(i).getCode().equals("bright_value")) {
                        brightnessDP = schemaBeans.get(i).getId();
                        brightnessDPValue = (int) mDevBean.getDps().get(brightnessDP);
                        // The schema's max and min bound both conversions in getValueToPercent and
                        // getPercentToValue.
                        brightMax = (int) JSON.parseObject(schemaBeans.get(i).getProperty()).get("max");
                        brightMin = (int) JSON.parseObject(schemaBeans.get(i).getProperty()).get("min");
                        L.d("执行到这", "亮度值DP数据" + brightnessDP);
                    }
                } else {
                    switchDP = schemaBeans.get(i).getId();
                    L.d("执行到这", "开关DP数据" + switchDP);
                }
            }
        } catch (Exception e) {
            // After an error, fields the loop had not reached keep their defaults (null ids, zero
            // bounds), and the seek bar is still bound below.
            e.printStackTrace();
        }

        // This runs from the constructor, so the view's seek bar and text view must already exist.
        setSingleBrightness(mView.getSingleColorSeekBarView(), mView.getSingleColorTextView());

    }

    /**
     * 进入定时管理
     */
    public void goAddTimingActivity() {
        Intent intent = new Intent(mContext, AddTimingActivity.class);
        intent.putExtra("groupId", mGroupId);
        mContext.startActivity(intent);
    }

    /**
     * 进入群组详情页
     */
    public void goDeviceInfoActivity() {
        Intent intent = new Intent(mContext, GroupDetailsActivity.class);
        intent.putExtra("groupBean", JSON.toJSONString(mGroupBean));
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /**
     * 点击开关
     */
    public void onClickSwitch() {
        // Sends the opposite of the last reported state from a new thread; the view changes only
        // when the group reports the switch DP back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCommand(switchDP, !isOpen);
            }
        }).start();
    }

    //     发送指令
    public void sendCommand(String code, Object obj) {
        // 设置下发参数
        HashMap<String, Object> dps = new HashMap<String, Object>();
        dps.put(code, obj);
        // Each call sends one DP; for example, DP id "1" with true becomes {"1":true}.
        String payload = JSON.toJSONString(dps);
        L.d("执行到这", "sendCommand发送的指令数据" + payload);
        mITuyaGroup.publishDps(payload, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * 设置单色模式下的亮度进度变化
     *
     * @param singleColorSeekBar
     */
    public void setSingleBrightness(final SeekBar singleColorSeekBar, final TextView brightValue) {
        int valueToPercent = 0;
        singleColorSeekBar.setMax(100);
        valueToPercent = getValueToPercent(brightMax, brightMin, brightnessDPValue);
        L.d("执行到这", "brightnessDP百分比值" + valueToPercent);
        // The progress is set before the listener is attached, so this first value is not sent
        // back to the group.
        singleColorSeekBar.setProgress(valueToPercent);
        // A percent of 0 is shown as 1%, while the bar itself stays at 0.
        brightValue.setText((valueToPercent == 0 ? 1 : valueToPercent) + "%");
        singleColorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                brightValue.setText((i == 0 ? 1 : i) + "%");
                // Every progress change, including each step of a drag, publishes a converted
                // value; with min 25 and max 255, 50% gives floor(230 × 0.5 + 25) = 140.
                sendCommand(brightnessDP, getPercentToValue(brightMax, brightMin, i));
                L.d("执行到这", "brightnessDP值" + String.valueOf(getPercentToValue(brightMax, brightMin, i)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    /**
     * 数值转两位十六进制
     */
    public String getVSValueToHex(int value) {
        String v = Integer.toHexString(value);
        // Pads to two hex digits, so 10 gives "0a" and 255 gives "ff"; values above 255 come back
        // with three or more digits.
        return v.length() == 1 ? "0" + v : v;
    }

    /**
     * 色相
     */
    public String getHValueToHex(int defaultH) {
        // Pads to four hex digits, so 360 gives "168" and then "0168"; longer results are returned
        // unpadded.
        String hue = Integer.toHexString(defaultH);
        if (hue.length() == 1) {
            hue = "000" + hue;
        } else if (hue.length() == 2) {
            hue = "00" + hue;
        } else if (hue.length() == 3) {
            hue = "0" + hue;
        }
        return hue;
    }

    /**
     * Maps value into 0–100 and rounds down: with min 25, max 255 and value 140, 115 / 230 × 100 =
     * 50. When max, min and value are all 0, as when no brightness DP was found, 0/0 gives NaN and
     * the int cast turns it into 0.
     */
    public int getValueToPercent(int max, int min, int value) {
        ///Math.floor(double num)此方法用于对小数部分进行舍入，无论小数部分大小，舍去。

        return (int) Math.floor((intToDouble(value) - intToDouble(min)) / (intToDouble(max) - intToDouble(min)) * 100);
    }

    public int getPercentToValue(int max, int min, int percent) {
        return (int) Math.floor((intToDouble(max) - intToDouble(min)) * (intToDouble(percent) / 100) + intToDouble(min));
    }

    public double intToDouble(int value) {
        // Converts through a string; the result equals a plain widening of the int to double.
        return Double.valueOf(String.valueOf(value));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the group handle created in initListener.
        mITuyaGroup.onDestroy();
    }
}
