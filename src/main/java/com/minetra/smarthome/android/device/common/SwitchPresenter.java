/*
 * Drives a device screen for switches and sockets. On construction it reads the device id and,
 * depending on the isNetwork extra, loads the device bean either from the SDK cache or from a JSON
 * extra. It then finds the switch, countdown and electricity dp ids in the product schema and
 * paints the initial on/off and countdown state. Taps and countdown choices publish dps on a
 * worker thread, which waits on mDownLatch for a dp report or a publish error before checking the
 * result. The same object is the device listener, so dp reports update mSwitchBean and the view
 * and release that wait.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.widget.WheelView;
import com.minetra.smarthome.android.device.AddTimingActivity;
import com.minetra.smarthome.android.device.DeviceDetailsActivity;
import com.minetra.smarthome.android.device.ISwitchView;
import com.minetra.smarthome.android.device.SwitchBean;
import com.minetra.smarthome.android.device.SwitchEleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 智能开关，普通插座,双键开关面板业务类
 */
public class SwitchPresenter extends BasePresenter implements IDevListener {
    private Context mContext;
    private ISwitchView mView;

    /**
     * Initial switch state and remaining countdown seconds, read once in initData; later changes
     * go through mSwitchBean and the view.
     */
    private boolean open;
    private int countDown;

    /**
     * 开关DP标识id
     */
    public String switchDP;

    /**
     * 倒计时DP标识id
     */
    public String countDownDP;

    /**
     * Dp id of the electricity point; when it stays null or empty, initData hides the electricity
     * area.
     */
    public String eleDP;

    private String mDevId;
    private ITuyaDevice mTuyaDevice;
    private DeviceBean mDevBean;
    private SwitchBean mSwitchBean;

    /**
     * 是否从SDK获取设备数据
     */
    public boolean isNetwork = true;


    /**
     * initData must run first because initListener creates the device instance from mDevId, which
     * initData reads from the intent.
     */
    public SwitchPresenter(Context context, ISwitchView view) {
        mView = view;
        mContext = context;
        initData();
        initListener();
    }

    private void initListener() {
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
    }


    private void initData() {
        // Defaults to false when the extra is absent, so the field initializer value true only
        // holds before this line.
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork", false);
        mDevId = ((Activity) mContext).getIntent().getStringExtra("intent_devid");
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        } else {
            try {
                String json = ((Activity) mContext).getIntent().getStringExtra("devBean");
                // A parse failure is only printed; mDevBean then stays null and the activity is
                // finished below.
                mDevBean = FastJsonUtils.getSingleBean(json, DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //拿到DP点
        try {
            // If mDevBean or its schema is null, the exception lands in the catch below and all
            // three dp ids stay null.
            List<SchemaBean> beanList = FastJsonUtils.getBeanList(mDevBean.getProductBean().getSchemaInfo().getSchema(), SchemaBean.class);
            for (int t = 0; t < beanList.size(); t++) {
                L.d("DP数据类型", beanList.get(t).getId() + "-----" + beanList.get(t).getProperty());
                // Matches by substring and in this order, so a code containing both "switch" and
                // "countdown" goes to switchDP, and when several codes match the same branch the
                // last one in the schema wins. Example: codes switch_1, countdown_1 and add_ele
                // fill the three ids in turn.
                if (beanList.get(t).getCode().contains("switch")) {
                    switchDP = beanList.get(t).getId();
                    L.d("DP数据1", switchDP);
                } else if (beanList.get(t).getCode().contains("countdown")) {
                    countDownDP = beanList.get(t).getId();
                    L.d("DP数据2", countDownDP);
                } else if (beanList.get(t).getCode().contains("add_ele")) {
                    eleDP = beanList.get(t).getId();
                    L.d("DP数据2", eleDP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(eleDP)) {
            mView.setEleSpaceShow(false);
        } else {
            mView.setEleSpaceShow(true);
        }

        L.d("设备数据", JSON.toJSONString(mDevBean));

        // Returning here leaves mSwitchBean null and skips painting any state.
        if (mDevBean == null) {
            ((Activity) mContext).finish();
            return;
        }
        //显示开关的打开和关闭状态和剩余秒数
        if (isNetwork) {
            open = (Boolean) TuyaHomeSdk.getDataInstance().getDp(mDevBean.getDevId(), switchDP);
            Object countDownValue = TuyaHomeSdk.getDataInstance().getDp(mDevBean.getDevId(), countDownDP);
            // A missing countdown value counts as 0, which hides the countdown view below.
            countDown = countDownValue == null ? 0 : (Integer) countDownValue;
        } else {
            // Without the SDK there is no live state, so the screen starts closed with no
            // countdown.
            open = false;
            countDown = 0;
        }
        L.d("开关状态", open ? "打开状态" : "关闭状态");
        if (open) {
            mView.showOpenView();
        } else {
            mView.showCloseView();
        }
        if (countDown != 0) {
            mView.showCountDownView();
        } else {
            mView.hideCountDownView();
        }

        // mSwitchBean holds the switch state: reports set it, and each tap flips it before sending.
        mSwitchBean = new SwitchBean(open);

    }

    /**
     * Returns an empty string rather than null when no device bean was loaded.
     */
    public String getTitle() {
        if (null == mDevBean) {
            return "";
        }
        return mDevBean.getName();
    }

    /**
     * Non-null while a command is in flight: both click handlers return early on it, and the
     * worker thread sets it back to null after checkResult.
     */
    private DpCountDownLatch mDownLatch;

    /**
     * 打开/关闭开关
     */
    public void onClickSwitch() {


        if (mDownLatch != null) {
            return;
        }

        mSwitchBean.setOpen(!mSwitchBean.isOpen());
        // Set here on the UI thread so a second tap is ignored before the worker starts.
        mDownLatch = new DpCountDownLatch(1);


        // Publishing and waiting run off the UI thread because the wait can block for up to two
        // seconds; sendCommand replaces mDownLatch with its own latch before the worker awaits it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCommand();
                try {
                    // Released early by onDpUpdate on any dp report or by a publish error;
                    // otherwise the two-second limit ends the wait and the result is checked
                    // anyway.
                    mDownLatch.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                checkResult();
                mDownLatch = null;
            }
        }).start();


    }

    /**
     * 定时开关
     */
    public void onClickSwitchSettime() {
        goAddTimingActivity();
    }

    /**
     * 倒计时开关
     */
    public void onClickSwitchCountdown(final long time) {
        // No switch flip here: the chosen seconds, set by the popup's commit handler, are
        // published as the countdown dp.
        if (mDownLatch != null) {
            return;
        }
        mDownLatch = new DpCountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendCommand(countDownDP, time);
                try {
                    mDownLatch.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                checkResult();
                mDownLatch = null;
            }
        }).start();


    }

    /**
     * 向设备发送指令
     */

    private void sendCommand(String dp, Object value) {
        HashMap<String, Object> dpMap = new HashMap<>();
        dpMap.put(dp, value);
        // The worker thread reads mDownLatch only after this method returns, so it waits on this
        // latch, not the one its caller created.
        mDownLatch = new DpCountDownLatch(1);
        String dps = JSON.toJSONString(dpMap);
        mTuyaDevice.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
                // secend is the value the popup just sent; 0 means the countdown was cleared, so
                // no chronometer is shown.
                if (secend != 0) {
                    mView.showChronometer(secend);
                }
                L.d("执行到这", "倒计时关闭" + String.valueOf(secend) + "秒后关闭");
            }
        });
    }

    /**
     * 发送指令后检查结果
     * 如果发送失败则显示错误提示
     */

    private void checkResult() {
        // Status 1 is set only by the switch publish error callback; this runs on the worker
        // thread, so the tip is posted to the UI thread.
        if (mDownLatch.getStatus() == 1) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showErrorTip();
                }
            });
        }
    }

    /**
     * 开关---向设备发送指令
     */

    private void sendCommand() {
        HashMap<String, Object> dpMap = new HashMap<>();
        dpMap.put(switchDP, mSwitchBean.isOpen());
        // Kept in a final local so the error callback marks and releases this exact latch even if
        // mDownLatch changes later.
        final DpCountDownLatch latch = new DpCountDownLatch(1);
        mDownLatch = latch;

        mTuyaDevice.publishDps(JSONObject.toJSONString(dpMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Marks failure before countDown so checkResult, which runs once the await ends,
                // sees status 1.
                latch.setStatus(1);
                latch.countDown();
            }

            @Override
            public void onSuccess() {
                // Tells the view timerCancel(true), the same call the popup makes when 0 hours and
                // 0 minutes are chosen.
                mView.timerCancel(true);
            }
        });

    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        /**
         * 监测是否有倒计数DP点并处理
         */
        JSONObject jsonObject = JSONObject.parseObject(dpStr);
        L.d("执行到这", "查询返回数据===》" + dpStr);
        // Each dp is handled only when the report contains it; a report without the switch dp
        // leaves mSwitchBean unchanged.
        if (jsonObject.get(switchDP) != null) {
            mSwitchBean.setOpen((boolean) jsonObject.get(switchDP));
            if ((boolean) jsonObject.get(switchDP)) {
                mView.showOpenView();
            } else {
                mView.showCloseView();
            }
        }

        if (jsonObject.get(countDownDP) != null) {
            // Device countdown reports drive the chronometer only while the view's first flag is
            // set; the popup commit clears it, after which the chronometer is started from secend
            // on publish success.
            if (mView.getIsFirst()) {
                int time = (int) jsonObject.get(countDownDP);
                mView.showChronometer(time);
            }


        }

        // Any report, not only one for the dp just sent, releases the waiting worker.
        if (mDownLatch != null) {
            mDownLatch.countDown();
        }
    }

    @Override
    public void onRemoved(String s) {
        mView.showRemoveTip();
        mView.goBack();
    }

    @Override
    public void onStatusChanged(String s, boolean online) {
        mView.statusChangedTip(online);
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean status) {
        mView.changeNetworkErrorTip(status);
    }

    @Override
    public void onDevInfoUpdate(String s) {
        // Reloaded from the SDK cache even when the screen was opened with isNetwork false.
        mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        mView.devInfoUpdateView();
    }

    /**
     * Current wheel selections as strings, reset to the first item of each list every time the
     * popup opens.
     */
    private String selectedHour = "";
    private String selectedMinute = "";
    /**
     * Countdown seconds last committed from the popup, read by the countdown publish callback.
     */
    public long secend = 0;


    /**
     * 显示选择计时时间的popupWindow
     *
     * @param hours   小时数据
     * @param minutes 分钟数据
     */
    public void showWheelViewPopup(final List<String> hours, final List<String> minutes) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_countdown_wheel_view, null);
        WheelView wvOneHour = (WheelView) view.findViewById(R.id.wv_one_hour);
        WheelView wvTwoMinute = (WheelView) view.findViewById(R.id.wv_two_minute);
        wvOneHour.setOffset(1);
        wvTwoMinute.setOffset(1);
        wvOneHour.setItems(hours);
        wvTwoMinute.setItems(minutes);
        // Seeded with the first items so a commit without scrolling still has a value.
        selectedHour = hours.get(0);
        selectedMinute = minutes.get(0);
        wvOneHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedHour = item;
            }
        });
        wvTwoMinute.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedMinute = item;
            }
        });
        final PopupWindow popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it, and the dismiss listener then restores the window brightness.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        View tvCommit = view.findViewById(R.id.tv_commit);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setFirst(false);
                // 0 hours and 0 minutes still publishes a 0-second countdown, after telling the
                // view timerCancel(true).
                if (selectedHour.equals("0") && selectedMinute.equals("0")) {
                    mView.timerCancel(true);
                } else {
                    mView.timerCancel(false);
                }

                // Example: hour "1" and minute "30" give 1*3600 + 30*60 = 5400 seconds; the wheel
                // items must be integer strings or parseInt throws.
                secend = Integer.parseInt(selectedHour) * 60 * 60 + Integer.parseInt(selectedMinute) * 60;
                onClickSwitchCountdown(secend);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        popupWindow.setAnimationStyle(R.style.popup_anim);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity window to half alpha behind the popup; lighton in the dismiss listener
        // sets it back to 1.
        lightoff();
    }

    /**
     * 获取0到nums-1的list
     *
     * @param nums nums
     * @return list of number String
     */
    public List<String> getNum(int nums) {
        // Example: getNum(3) gives "0", "1", "2"; a count of 0 or less gives an empty list.
        List<String> listNumber = new ArrayList<>();
        for (int i = 0; i < nums; i++) {
            listNumber.add(String.valueOf(i));
        }
        return listNumber;
    }

    /**
     * 跳转三点进入设备信息页面
     */
    public void goDeviceInfoActivity() {
        // The isNetwork and devBean extras match those initData reads, so the next screen can
        // rebuild the same bean without the SDK; the id goes under deviceId, not intent_devid.
        Intent intent = new Intent(mContext, DeviceDetailsActivity.class);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("deviceId", mDevId);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /**
     * 跳转进入开关电量页面
     */
    public void goSwitchEleActivity() {
        // Same extras and request code 1 as goDeviceInfoActivity.
        Intent intent = new Intent(mContext, SwitchEleActivity.class);
        intent.putExtra("isNetwork", isNetwork);
        intent.putExtra("devBean", JSON.toJSONString(mDevBean));
        intent.putExtra("deviceId", mDevId);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }


    /**
     * Started without a result and with only the device id.
     */
    public void goAddTimingActivity() {
        Intent intent = new Intent(mContext, AddTimingActivity.class);
        intent.putExtra("deviceId", mDevId);
        mContext.startActivity(intent);
    }

    /**
     * 关闭灯光效果
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 开启灯光效果
     */
    private void lighton() {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the device instance that initListener created and registered this presenter on.
        mTuyaDevice.onDestroy();
    }
}
