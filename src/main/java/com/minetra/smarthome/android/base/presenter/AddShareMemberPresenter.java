/*
 * Shares a device or a device group with another user account. initData reads the home id and
 * either a device id or a group id from the hosting Activity's intent. The view then calls
 * addSomeDeviceShare for a device or addGroupDeviceShare for a group, and the user account is read
 * from the view at that moment. On success, both paths set result code 1 on the Activity and ask
 * the view to go back. On failure they show the error message as a toast.
 */
package com.minetra.smarthome.android.base.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceShare;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.device.AddShareMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddShareMemberPresenter extends BasePresenter implements IDevListener {

    /**
     * Home id from the intent. It is 0 when the extra is missing.
     */
    private long mHomeId;
    public String mDevId;
    public String mGroupId;
    private final Context mContext;
    /**
     * Device ids passed to the SDK share call. It holds the single device id in device mode and
     * stays empty in group mode.
     */
    public List<String> listShareIdBean = new ArrayList<>();

    private ITuyaHomeDeviceShare mTuyaDeviceShare;
    private final AddShareMemberView mView;


    /**
     * The context must be the hosting Activity, because initData and the callbacks cast it to
     * Activity.
     */
    public AddShareMemberPresenter(Context context, AddShareMemberView addShareMemberView) {
        this.mContext = context;
        this.mView = addShareMemberView;
        initData();
    }


    private void initData() {
        mHomeId = ((Activity) mContext).getIntent().getLongExtra("homeId", 0);
        mDevId = ((Activity) mContext).getIntent().getStringExtra("deviceId");
        // A device id takes precedence. The group id is read only when no device id was passed, so
        // exactly one of mDevId and mGroupId is set.
        if (mDevId == null) {
            mGroupId = ((Activity) mContext).getIntent().getStringExtra("groupId");
        } else {
            listShareIdBean.add(mDevId);
        }
        mTuyaDeviceShare = TuyaHomeSdk.getDeviceShareInstance();
    }

    /**
     * Shares the devices in listShareIdBean within mHomeId with the account typed into the view.
     * It is meant for device mode; in group mode the id list is empty.
     */
    public void addSomeDeviceShare(String countryCode) {

        mTuyaDeviceShare.addShareWithHomeId(mHomeId, countryCode, mView.getUserAccount(), listShareIdBean, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                L.d("执行到这", "数据" + JSON.toJSONString(result));
                ((Activity) mContext).setResult(1);
                mView.goBack();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(mContext, errorMsg);
                L.d("执行到这", "errorMsg--" + errorMsg + "---errorCode--" + errorCode);
            }
        });
    }

    /**
     * The IDevListener callbacks are implemented empty, so device events have no effect here.
     */
    @Override
    public void onDpUpdate(String s, String s1) {

    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String s) {

    }

    /**
     * Group sharing goes through a named cloud API instead of a typed SDK method. The payload
     * carries the group id under devGroupId and the home id under groupId.
     */
    public void addGroupDeviceShare(String countryCode) {
        Map<String, Object> postData = new HashMap<>();
        postData.put("countryCode", countryCode);
        postData.put("userAccount", mView.getUserAccount());
        postData.put("devGroupId", mGroupId);
        postData.put("groupId", mHomeId);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.sharing.device.group.account.add", "2.0", postData, new IRequestCallback() {
            public void onSuccess(Object result) {
                L.d("执行到这", "result===" + result);
                ((Activity) mContext).setResult(1);
                mView.goBack();

            }

            public void onFailure(String errorCode, String errorMsg) {
                L.d("执行到这", "errorMsg===" + errorMsg);
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }
}
