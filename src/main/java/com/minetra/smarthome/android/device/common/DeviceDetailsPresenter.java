/*
 * Presenter for a device details screen: it reads the device id and flags from the hosting
 * Activity's intent, loads the device bean, and picks which view variant to show (camera, device,
 * infrared, non-admin or shared). The constructor calls initData before initListener because the
 * device and OTA instances are built from the id that initData reads. SDK callbacks pass their
 * results to mHandler as messages, and handleMessage turns code 1 into the Wi-Fi signal dialog and
 * code 2 into the sharer's name on the view. User actions open confirmation dialogs whose buttons
 * call the SDK, then update the view or finish the Activity. The presenter also registers itself
 * as the device listener and forwards status and info changes to the view until onDestroy releases
 * the device instance.
 */
package com.minetra.smarthome.android.device.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.fragment.DeviceListFragment;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.camera.DetectAlarmSetActivity;
import com.minetra.smarthome.android.device.CreateGroupActivity;
import com.minetra.smarthome.android.device.DeviceInfoActivity;
import com.minetra.smarthome.android.device.DeviceShareActivity;
import com.minetra.smarthome.android.device.IDeviceDetailsView;
import com.minetra.smarthome.android.device.SetDeviceRoomActivity;
import com.minetra.smarthome.android.family.FamilyManager;
import com.minetra.smarthome.android.personal.FeedbackActivity;

import java.util.List;

public class DeviceDetailsPresenter extends BasePresenter implements IDevListener {

    /**
     * Cast to Activity throughout (intent reads, finish, setResult, startActivityForResult), so
     * the presenter must be constructed with an Activity or those casts throw ClassCastException.
     */
    private final Context mContext;
    private final IDeviceDetailsView mView;
    /**
     * Comes from the SDK cache when online and from the "devBean" JSON extra when offline; its
     * name, product id, category and timezone feed the view choice, rename, navigation and
     * network-status handling.
     */
    private DeviceBean mDevBean;
    private String mDevId;
    /**
     * Shared by every single-purpose dialog (signal, firmware, reset, remove), so each new dialog
     * replaces the reference and each click handler dismisses whichever dialog was created last.
     */
    private Dialog dialog;
    private Dialog dialogEditDevName;
    /**
     * Read from the "canMove" extra with a default of true and passed unchanged to both
     * alarm-setting screens.
     */
    public boolean canMove;
    private HomeBean mHomeBean;           //家庭管理
    /**
     * The value "sp" selects the camera view in initData and makes the removal paths return result
     * code 1 before finishing.
     */
    public String mDevType;
    /**
     * The default true is always overwritten in initData, where a missing extra yields false and
     * so selects the offline JSON path.
     */
    public boolean isNetwork = true;            //是否联网状态

    /**
     * Replaced with a fresh instance after a successful upgrade, so the next getUpgrade call
     * queries through a new object.
     */
    private ITuyaOta mTuyaOta;                  //固件升级。（嵌入式）
    private RoomBean mRoomBean;
    /**
     * Created in initListener and used for the Wi-Fi query, rename, factory reset and removal;
     * released in onDestroy.
     */
    private ITuyaDevice mTuyaDevice;

    /**
     * initData must run first: it reads mDevId, which initListener needs to create the device and
     * OTA instances.
     */
    public DeviceDetailsPresenter(Context context, IDeviceDetailsView view) {
        mView = view;
        mContext = context;
        initData();
        initListener();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                L.d("执行到这", "onResponse1===" + msg.obj.toString());
                showWifiSignalTip(msg.obj.toString());
                break;
            case 2:
                L.d("执行到这", "onResponse2===" + msg.obj.toString());
                mView.setShareDevFrom(msg.obj.toString());
                break;
        }
        return super.handleMessage(msg);
    }

    private void initListener() {
        // Registering this presenter as listener routes the IDevListener callbacks further down to
        // the view.
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
        mTuyaOta = TuyaHomeSdk.newOTAInstance(mDevId);
    }

    private void initData() {
        // Absent extra gives false, so a caller that omits it always takes the offline branch and
        // must supply "devBean".
        isNetwork = ((Activity) mContext).getIntent().getBooleanExtra("isNetwork", false);
        L.d("执行到这", "isNetwork==" + String.valueOf(isNetwork));
        mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
        // When online, the bean comes from the SDK's cached device data. When offline, it is
        // parsed from the "devBean" JSON extra, and a missing extra or a parse failure closes the
        // screen.
        if (isNetwork) {
            mDevBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        } else {
            try {
                mDevBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("devBean"), DeviceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mDevBean == null) {
                ((Activity) mContext).finish();
                return;
            }
        }
        // Read only after the bean check, so an offline screen with an unparsable bean finishes
        // before any view is chosen.
        mDevType = ((Activity) mContext).getIntent().getStringExtra("deviceType");
        canMove = ((Activity) mContext).getIntent().getBooleanExtra("canMove", true);
        // Can be null; getRoomName then returns an empty string instead of a room name.
        mRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(mDevId);
        mHomeBean = FamilyManager.getInstance().getCurrentHome();
        // Branch order: shared devices get the share view and an owner query; otherwise admins see
        // the camera view for type "sp" or the device view (plus infrared for category "qt"), and
        // non-admins see the restricted view.
        if (!mDevBean.getIsShare()) {
            L.d("执行到这", "家庭信息" + JSON.toJSONString(FamilyManager.getInstance().getCurrentHome()));
            if (mHomeBean.isAdmin()) {
                L.d("执行到这", "isAdmin==true");
                // The null check comes first because "deviceType" is optional in the intent.
                if (mDevType != null && mDevType.equals("sp")) {
                    mView.showCameraView();
                } else {
                    mView.showDevView();
                    if (mDevBean.getProductBean().getCategory().equals("qt")) {
                        mView.showInfraredView();
                    }
                }
            } else {
                L.d("执行到这", "isAdmin==false");
                mView.showNoAdminView();
            }
        } else {
            mView.showShareDevView();
            queryShareDevFromInfo();// 请求共享设备的创建者信息
        }
    }

    /**
     * 跳转到设置基础布防
     */
    public void gotoSetBase() {
        // setType 1 asks the alarm screen for basic settings; gotoSetHigh sends 2 for advanced
        // ones.
        Intent intent = new Intent(mContext, DetectAlarmSetActivity.class);
        intent.putExtra("setType", 1);
        intent.putExtra("devId", mDevId);
        intent.putExtra("canMove", canMove);
        // The same value 1 is also passed by goSetDeviceRoom, and gotoSetHigh shares 2 with
        // goCreateGroup, so results from these screens cannot be told apart by that value alone.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /**
     * 跳转到设置高级布防
     */
    public void gotoSetHigh() {
        Intent intent = new Intent(mContext, DetectAlarmSetActivity.class);
        intent.putExtra("setType", 2);
        intent.putExtra("devId", mDevId);
        intent.putExtra("canMove", canMove);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 2, 0, false);
    }

    /**
     * 跳转到设置设备房间
     */
    public void goSetDeviceRoom() {
        Intent intent = new Intent(mContext, SetDeviceRoomActivity.class);
        intent.putExtra("deviceId", mDevId);
        intent.putExtra("isNetwork", isNetwork);
        // Passes the current room name, or "" when the device has no room bean.
        intent.putExtra("roomName", getRoomName());
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1, 0, false);
    }

    /**
     * 跳转到设置创建群组
     */
    public void goCreateGroup() {
        Intent intent = new Intent(mContext, CreateGroupActivity.class);
        // The product id is passed alongside the device id, so the group screen gets the product
        // of this device.
        intent.putExtra("productId", mDevBean.getProductId());
        intent.putExtra("deviceId", mDevId);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 2, 0, false);
    }

    /**
     * 获取房间的名字
     */
    public String getRoomName() {
        // Logs the room bean as JSON before the null check, so a missing room is logged as null.
        L.d("执行到这", "设备房间信息" + JSON.toJSONString(mRoomBean));
        if (mRoomBean == null)
            return "";
        return mRoomBean.getName();
    }

    /**
     * 获取设备的名字
     */
    public String getDevName() {
        // Returns "" rather than null, so the rename dialog always gets a non-null prefill.
        L.d("执行到这", "设备信息" + JSON.toJSONString(mDevBean));
        if (mDevBean == null)
            return "";
        return mDevBean.getName();
    }

    /**
     * 查询设备Wi-Fi信号强度
     */
    public void getWifiSignal() {
        // The signal value is posted to mHandler with code 1 instead of showing the dialog inside
        // the callback; errors are ignored, so no dialog appears on failure.
        mTuyaDevice.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String signal) {
                L.d("执行到这", "Wi-fi信号强度" + signal);
                mHandler.sendMessage(MessageUtil.getMessage(1, signal));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 根据信号强度(wifi)返回信号的表现形式
     */
    public String getSignalTip(String signal) {
        // The signal must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException. Ranges: (-50, 0] good, [-75, -50) better, below -75 weak,
        // anything above 0 no signal. For example -50 falls in "better" because -50 < -50 is
        // false, -75 is still "better" and -76 is "weak".
        int rssi = Integer.parseInt(signal);
        String strRssi;
        if (-50 < rssi && rssi <= 0) {
            strRssi = mContext.getString(R.string.wifi_signals_good);
        } else if (-75 <= rssi && rssi < -50) {
            strRssi = mContext.getString(R.string.wifi_signal_better);
        } else if (rssi < -75) {
            strRssi = mContext.getString(R.string.wifi_signal_weak);
        } else {
            strRssi = mContext.getString(R.string.no_wifi_signal);
        }
        return strRssi;
    }

    /**
     * 显示WiFi强度提示框
     */
    public void showWifiSignalTip(final String signal) {
        // The left button text is empty and the handler reacts only to the right button, which
        // just dismisses.
        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.point_out),
                getSignalTip(signal), "", mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.dialog_right_button) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 获取共享成员关系
     */
    public void queryShareDevFromInfo() {
        // Only the remark name of the sharing user reaches the view, via code 2 on mHandler; on
        // error the share label is simply never set.
        TuyaHomeSdk.getDeviceShareInstance().queryShareDevFromInfo(mDevId, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
                L.d("执行到这", "SharedUserInfoBean" + JSONArray.toJSONString(sharedUserInfoBean));
                mHandler.sendMessage(MessageUtil.getMessage(2, sharedUserInfoBean.getRemarkName()));
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    /**
     * 检查固件升级信息
     */
    public void getUpgrade() {
        mTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                L.d("执行到这", "固件升级信息" + upgradeInfoBeans.size() + "====" + JSONArray.toJSONString(upgradeInfoBeans));
                // Takes the highest status across all firmware entries, starting at 0. For
                // statuses [0, 1] the result is 1 (upgrade offered), for [1, 2] it is 2
                // (updating). An empty list stays 0 and shows the up-to-date dialog with no text,
                // and any status above 2 matches no case, so no dialog opens.
                int upgradeStatus = 0;
                //取各固件中最大的升级状态
                for (int i = 0; i < upgradeInfoBeans.size(); i++) {
                    if (upgradeStatus < upgradeInfoBeans.get(i).getUpgradeStatus()) {
                        upgradeStatus = upgradeInfoBeans.get(i).getUpgradeStatus();
                    }
                }
                switch (upgradeStatus) {
                    case 2://正在升级
                        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.firmware_device_updating),
                                getFirmwareText(upgradeInfoBeans), "",
                                mContext.getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId() == R.id.dialog_right_button) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        break;
                    case 1: //固件需要升级
                        // The title string differs per status, but all three dialogs show up to the
                        // first two firmware entries' type and current version. In this one, only
                        // the right button starts the upgrade.
                        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.firmware_has_upgrade_title),
                                getFirmwareText(upgradeInfoBeans), "",
                                mContext.getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch (view.getId()) {
                                            case R.id.dialog_left_button:
                                                dialog.dismiss();
                                                break;
                                            case R.id.dialog_right_button:
                                                dialog.dismiss();
                                                // The loading indicator stays up until the OTA
                                                // listener reports onSuccess or onFailure, the only
                                                // callbacks that hide it.
                                                ProgressUtil.showLoading(mContext, R.string.firmware_device_updating);
                                                mTuyaOta.startOta();//开始升级
                                                mTuyaOta.setOtaListener(new IOtaListener() {
                                                    @Override
                                                    public void onSuccess(int type) {
                                                        ProgressUtil.hideLoading();
                                                        // A fresh OTA instance replaces the one that ran
                                                        // this upgrade, so later getUpgrade calls use a new
                                                        // object.
                                                        mTuyaOta = TuyaHomeSdk.newOTAInstance(mDevId);
                                                    }

                                                    @Override
                                                    public void onFailure(int type, String code, String error) {
                                                        ProgressUtil.hideLoading();

                                                    }

                                                    @Override
                                                    public void onStatusChanged(int type, int status) {

                                                    }

                                                    @Override
                                                    public void onProgress(int type, int progress) {

                                                    }

                                                    @Override
                                                    public void onTimeout(int type) {

                                                    }

                                                    @Override
                                                    public void onFailureWithText(int type, String code, OTAErrorMessageBean bean) {
                                                    }
                                                });
                                                break;
                                        }
                                    }
                                });
                        break;
                    case 0: //固件已经是最新
                        dialog = DialogUtil.customLayoutDialog(mContext, mContext.getString(R.string.firmware_no_update_title),
                                getFirmwareText(upgradeInfoBeans), "",
                                mContext.getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId() == R.id.dialog_right_button) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        break;
                }
            }

            @Override
            public void onFailure(String code, String error) {

            }
        });
    }

    private String getFirmwareText(List<UpgradeInfoBean> upgradeInfoBeans) {
        StringBuilder text = new StringBuilder();
        // Caps the text at two entries, with a newline only between them. For example, three
        // entries typed A and B (versions 1.0 and 2.0) and C yield "A : 1.0\nB : 2.0".
        for (int i = 0; i < Math.min(2, upgradeInfoBeans.size()); i++) {
            if (i > 0) {
                text.append("\n");
            }
            text.append(upgradeInfoBeans.get(i).getTypeDesc()).append(" : ").append(upgradeInfoBeans.get(i).getCurrentVersion());
        }
        return text.toString();
    }

    /**
     * 修改设备名称
     */
    public void renameDevice() {
        // The input field is pre-filled with the current name from getDevName, which falls back to
        // "".
        dialogEditDevName = DialogUtil.customInputLayoutDialog(mContext, mContext.getString(R.string.rename),
                getDevName(), mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int limitLength;
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialogEditDevName.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialogEditDevName.dismiss();
                                // The dialog is dismissed before its text is read, and the field
                                // can still be read from the dismissed dialog object.
                                EditText mEditText = (EditText) dialogEditDevName.findViewById(R.id.dialog_content);
                                String newName = mEditText.getText().toString();
                                // The limit comes from an integer resource. Length is checked
                                // before emptiness, so an overlong name never reaches the server,
                                // and an empty one gets the "cannot be empty" toast.
                                limitLength = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                if (newName.length() > limitLength) {
                                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                                } else if (!TextUtils.isEmpty(newName)) {
                                    renameDevNameToServer(newName);
                                } else {
                                    ToastUtil.showToast(mContext, R.string.can_not_null);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 设备改名
     *
     * @param newName 预改服务器目标名称
     */
    private void renameDevNameToServer(final String newName) {
        ProgressUtil.showLoading(mContext, R.string.loading);
        // The device list presenter is flagged through its static fragment reference before the
        // request is sent, so the flag is set whether or not the rename succeeds.
        DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.isChange = true;
        mTuyaDevice.renameDevice(newName,
                new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ProgressUtil.hideLoading();
                        ToastUtil.showToast(mContext, error);

                    }

                    @Override
                    public void onSuccess() {
                        ProgressUtil.hideLoading();
                        // The local bean and the view change only after the server accepts the
                        // name, so a failed rename leaves both untouched.
                        mDevBean.setName(newName);
                        mView.updatedevName(newName);
                    }
                });
    }

    /**
     * 恢复出厂设置
     */
    public void resetFactory() {
        // The title is empty and the left button cancels; only the right button triggers the
        // reset.
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.ty_control_panel_factory_reset_info),
                mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                ProgressUtil.showLoading(mContext, R.string.ty_control_panel_factory_reseting);
                                mTuyaDevice.resetFactory(new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        ProgressUtil.hideLoading();
                                        ToastUtil.shortToast(mContext, R.string.ty_control_panel_factory_reset_fail);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ProgressUtil.hideLoading();
                                        // After a successful reset the screen closes, because this
                                        // device's details no longer apply.
                                        ToastUtil.shortToast(mContext, R.string.ty_control_panel_factory_reset_succ);
                                        ((Activity) mContext).finish();
                                    }
                                });
                                break;
                        }
                    }
                });
    }

    /**
     * 移除设备
     */
    public void removeDevice() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.device_confirm_remove),
                mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                ProgressUtil.showLoading(mContext, R.string.loading);
                                mTuyaDevice.removeDevice(new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        ProgressUtil.hideLoading();
                                        ToastUtil.showToast(mContext, error);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ProgressUtil.hideLoading();
                                        // Camera devices ("sp") set result code 1 before
                                        // finishing, so the caller can react to the removal.
                                        if (mDevType != null && mDevType.equals("sp"))
                                            ((Activity) mContext).setResult(1);
                                        ((Activity) mContext).finish();
                                    }
                                });
                                break;
                        }
                    }
                });
    }

    /**
     * 移除分享设备
     */
    public void removeShareDevice() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.sure_remove_share_dev),
                mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                ProgressUtil.showLoading(mContext, R.string.loading);
                                // Shared devices are removed from the received shares by id
                                // instead of being deleted through mTuyaDevice.
                                TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(mDevId, new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        ProgressUtil.hideLoading();
                                        ToastUtil.showToast(mContext, error);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ProgressUtil.hideLoading();
                                        // Reloads the device list from the current home before
                                        // closing, so the removed shared device drops out of it.
                                        DeviceListFragment.mDeviceListFragment.mDeviceListFragmentPresenter.getDataFromHomeBean(FamilyManager.getInstance().getCurrentHome());
                                        if (mDevType != null && mDevType.equals("sp"))
                                            ((Activity) mContext).setResult(1);
                                        ((Activity) mContext).finish();
                                    }
                                });
                                break;
                        }
                    }
                });
    }

    /**
     * 开始设备分享活动
     */
    public void startDeviceShareActivity() {
        Intent intent = new Intent(mContext, DeviceShareActivity.class);
        intent.putExtra("deviceId", mDevId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到设备信息界面
     */
    public void goDeviceInfoActivity() {
        Intent intent = new Intent(mContext, DeviceInfoActivity.class);
        intent.putExtra("deviceId", mDevId);
        // The device timezone id travels with the id for the info screen.
        intent.putExtra("timeZone", mDevBean.getTimezoneId());
        mContext.startActivity(intent);
    }

    /**
     * 跳轉到意見反饋界面
     */
    public void goFeedbackActivity() {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        // Reads mDevBean directly, unlike getDevName, which falls back to "" when the bean is
        // null.
        intent.putExtra("deviceName", mDevBean.getName());
        mContext.startActivity(intent);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Passes the device's online flag straight to the view.
        mView.statusChangedTip(online);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        L.d("执行到这", "status===" + String.valueOf(status));
        // Devices of category "qt" (the ones given the infrared view) ignore network-status
        // changes, so no network error tip is shown for them.
        if (mDevBean.getProductBean().getCategory().equals("qt")) {
            return;
        }
        mView.changeNetworkErrorTip(status);
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // Only tells the view to refresh; the presenter's own mDevBean is not reloaded here.
        mView.devInfoUpdateView();
    }

    /**
     * Data point updates and removal events are received but not acted on by this presenter.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the device instance created in initListener after the base presenter's own
        // teardown.
        mTuyaDevice.onDestroy();
    }


}
