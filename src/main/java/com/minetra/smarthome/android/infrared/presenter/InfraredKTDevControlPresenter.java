/*
 * Drives the screen for one infrared air-conditioner remote: it reads the device, tokens and
 * remote from the launching Activity's intent, loads the current status, and turns each key press
 * into a send of the full state. Each network call (status, key send, token refresh, delete)
 * answers through an OkHttp Callback that posts a message with its own what code, with 0 for any
 * failure, and handleMessage does all parsing and view updates from there.
 * airConditioningControlBean is the shared local status: the key methods need it, change it before
 * sending, and it is set to null whenever the device may no longer match it.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.AirConditioningControlBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemotesBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredKTDevControlView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Presenter whose network work is asynchronous and whose view updates all happen in handleMessage,
 * keyed by message what: 0 failure, 1 token refresh, 2 status, 3 key send, 4 delete.
 */
public class InfraredKTDevControlPresenter extends BasePresenter {

    public Context mContext;
    public IInfraredKTDevControlView mView;
    /**
     * Holds the HTTP calls; every request below passes the current tokens and codes from the
     * fields that follow.
     */
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    public RemotesBean remotesBean;
    public String devId = "";
    /**
     * access_token and refresh_token start from the intent and are replaced in case 1 after a
     * refresh, so requests sent later use the new pair.
     */
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String remote_id = "";
    public String remote_name = "";
    public String remote_index = "";
    /**
     * Local copy of the device's power, mode, temp and wind as strings; null means no status is
     * known and the key methods load one first.
     */
    public AirConditioningControlBean airConditioningControlBean;
    /**
     * Set to the tag of the last key sent; the response handling reads arg1 instead.
     */
    public int tagCode = 0;
    private Dialog dialog;

    /**
     * Needs an Activity as the context, since every extra is read from its intent; any failure
     * here, such as a missing remotesBean extra, is printed and the status request is not sent.
     */
    public InfraredKTDevControlPresenter(Context context, IInfraredKTDevControlView iInfraredKTDevControlView) {
        this.mContext = context;
        this.mView = iInfraredKTDevControlView;
        this.mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            // The remote arrives as a JSON string extra and is parsed into RemotesBean, whose id,
            // name and index are copied into fields for later requests.
            remotesBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("remotesBean"), RemotesBean.class);
            remote_id = remotesBean.getremote_id();
            remote_name = remotesBean.getremote_name();
            remote_index = remotesBean.getremote_index();
            mView.setTitle(remote_name);

            // The loading indicator stays up until handleMessage hides it in case 0 or case 2.
            ProgressUtil.showLoading(mContext, "");
            getACStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0://失败
                ProgressUtil.hideLoading();
                // The local status may no longer match the device, so it is reloaded on the next key.
                airConditioningControlBean = null;
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            case 1:
                // the response body carries the tokens, so it is not logged
                L.d("执行到这", "onResponse1");
                ProgressUtil.hideLoading();
                ResponseBean resBean = null;
                GetTokenBean getTokenBean = null;
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // A break here leaves the whole switch, so on an unsuccessful refresh the
                    // tokens stay as they were and no status reload is started.
                    if (!resBean.getSuccess()) {
                        ToastUtil.shortToast(mContext, resBean.getCode());
                        break;
                    }
                    // The result field is itself JSON and is parsed a second time to get the token
                    // pair.
                    getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(), GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    L.d("执行到这", "token refreshed");
                    // Reloads only when no status is held; a held status is kept as is and the
                    // refresh alone completes.
                    if (airConditioningControlBean == null) {
                        getACStatus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                }
                break;

            case 2:
                L.d("执行到这", "onResponse2===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                ResponseBean resBean2 = null;
                try {
                    resBean2 = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean2.getSuccess()) {
                        // The whole local status is replaced by the device's, then all four
                        // controls are redrawn from it.
                        airConditioningControlBean = FastJsonUtils.getSingleBean(resBean2.getResult(), AirConditioningControlBean.class);
                        mView.setTemp(airConditioningControlBean.gettemp());
                        mView.setMode(airConditioningControlBean.getmode(), false);
                        mView.setWind(airConditioningControlBean.getwind(), false);
                        mView.setSwitch(airConditioningControlBean.getpower());
                    } else {
                        // Code "1010" triggers a token refresh, after which case 1 reloads the
                        // status while none is held, and later requests use the new tokens.
                        if (resBean2.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean2.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                L.d("执行到这", "onResponse3===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                ResponseBean resBean3 = null;
                try {
                    resBean3 = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean3.getSuccess()) {
                        // The bean was already changed by plusTemp, minusTemp, setMode,
                        // setAirVolume or controlSwitch before sending, so on success the view
                        // shows that new value. msg.arg1 carries the tag of the key sent and picks
                        // which control to redraw, and 0 and 1 (plus and minus) both redraw the
                        // temperature.
                        if (msg.arg1 == 0 || msg.arg1 == 1) {
                            mView.setTemp(airConditioningControlBean.gettemp());
                        } else if (msg.arg1 == 2) {
                            mView.setMode(airConditioningControlBean.getmode(), true);
                        } else if (msg.arg1 == 3) {
                            mView.setWind(airConditioningControlBean.getwind(), true);
                        } else if (msg.arg1 == 4) {
                            mView.setSwitch(airConditioningControlBean.getpower());
                        }
                    } else {
                        // The bean already holds the change that the device did not accept, so it
                        // is discarded and the next key press loads the real status first.
                        airConditioningControlBean = null;
                        if (resBean3.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean3.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 4:
                L.d("执行到这", "onResponse4===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                ResponseBean resBean4 = null;
                try {
                    resBean4 = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean4.getSuccess()) {
                        // After a successful delete the device list's presenter reloads its
                        // remotes with the current token and this screen returns to the device
                        // list.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    } else {
                        if (resBean4.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean4.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;

        }
        // Every message, handled or not, is passed on to the base presenter.
        return super.handleMessage(msg);
    }

    /**
     * Leaves this screen for InfraredDeviceActivity; called only after a remote is deleted.
     */
    private void backDevIndex() {
        ActivityUtils.gotoActivity(((Activity) mContext), InfraredDeviceActivity.class, 0, true);
    }

    /**
     * Returns true when it had to start a status load; callers then return, so that key press is
     * not applied and the user presses again once the status has arrived.
     */
    private boolean statusMissing() {
        if (airConditioningControlBean == null) {
            ProgressUtil.showLoading(mContext, "");
            getACStatus();
            return true;
        }
        return false;
    }

    public void plusTemp() {// 温度+1
        if (statusMissing()) {
            return;
        }
        // statusMissing loads the status first while none is held. parseInt throws
        // NumberFormatException on a non-numeric value. No upper bound is applied: "30" becomes
        // "31".
        String tempNumber = airConditioningControlBean.gettemp();
        L.d("执行到这", "tempNumber===" + tempNumber);
        int tempInt = Integer.parseInt(tempNumber);
        tempInt++;
        airConditioningControlBean.settemp(String.valueOf(tempInt));
        getACSendKeys(airConditioningControlBean, 0);
    }


    public void minusTemp() {// 温度-1
        if (statusMissing()) {
            return;
        }
        // No lower bound is applied: "16" becomes "15".
        String tempNumber = airConditioningControlBean.gettemp();
        L.d("执行到这", "tempNumber===" + tempNumber);
        int tempInt = Integer.parseInt(tempNumber);
        tempInt--;
        airConditioningControlBean.settemp(String.valueOf(tempInt));
        getACSendKeys(airConditioningControlBean, 1);
    }

    public void setMode() {// 模式
        if (statusMissing()) {
            return;
        }
        String modeNumber = airConditioningControlBean.getmode();
        L.d("执行到这", "setMode===" + modeNumber);
        // Mode cycles through 0 to 4: "2" becomes "3", "4" becomes "0", and any value above 4,
        // such as "7", also becomes "0".
        int modeInt = Integer.parseInt(modeNumber);
        if (modeInt < 4) {
            modeInt++;
        } else {
            modeInt = 0;
        }
        airConditioningControlBean.setmode(String.valueOf(modeInt));
        getACSendKeys(airConditioningControlBean, 2);
    }

    public void setAirVolume() {// 风速
        if (statusMissing()) {
            return;
        }
        String windNumber = airConditioningControlBean.getwind();
        L.d("执行到这", "setAirVolume===" + windNumber);
        // Wind cycles through 0 to 3: "1" becomes "2", "3" becomes "0".
        int windInt = Integer.parseInt(windNumber);
        if (windInt < 3) {
            windInt++;
        } else {
            windInt = 0;
        }
        airConditioningControlBean.setwind(String.valueOf(windInt));
        getACSendKeys(airConditioningControlBean, 3);
    }

    public void controlSwitch() {// 开关
        if (statusMissing()) {
            return;
        }
        String switchNumber = airConditioningControlBean.getpower();
        int switchInt = Integer.parseInt(switchNumber);
        // Only 0 turns into 1; any other value, such as "2", turns into 0.
        switchInt = switchInt == 0 ? 1 : 0;
        airConditioningControlBean.setpower(String.valueOf(switchInt));
        getACSendKeys(airConditioningControlBean, 4);
    }

    /**
     * Answers with message 2 carrying the body text, or message 0 on a network failure; the body
     * is read on the callback thread before posting.
     */
    public void getACStatus() {
        mGetInfraredDeviceDataModel.getACStatus(access_token, state_code, country_code, devId, remote_id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {// 请求失败
                mHandler.sendEmptyMessage(0);
                L.d("执行到这", "onFailure===");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {// 请求成功返回数据
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }

    /**
     * Sends the whole state in one request, not just the key that changed, so the bean must
     * already hold the new value when this is called.
     */
    public void getACSendKeys(AirConditioningControlBean airConditioningControlBean, final int tag) {
        // tagCode keeps the latest tag, and each response carries its own tag in arg1.
        tagCode = tag;
        mGetInfraredDeviceDataModel.getACSendKeys(access_token, state_code, country_code, devId, remote_id, remote_index, airConditioningControlBean.getpower(), airConditioningControlBean.getmode(), airConditioningControlBean.gettemp(), airConditioningControlBean.getwind(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {// 请求失败
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {// 请求成功返回数据
                // The final tag is passed with the body so case 3 knows which control to redraw
                // even if another key was pressed meanwhile.
                mHandler.sendMessage(MessageUtil.getMessage(3, tag, response.body().string()));
            }
        });
    }

    /**
     * Answers with message 1 carrying the body text, or message 0 on a network failure, which also
     * clears the local status.
     */
    public void refreshToken(String refreshToken) {
        mGetInfraredDeviceDataModel.refreshToken(refreshToken, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {// 请求失败
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {// 请求成功返回数据
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * The dialog field is assigned before any button can be clicked, so the listener can dismiss
     * it; the left button only closes the dialog, the right one starts the delete.
     */
    public void removeDevice() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.device_confirm_remove), mContext.getString(R.string.cancel), mContext.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_left_button:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_right_button:
                        // The loading shown here is hidden in case 4 or, on a network failure, in
                        // case 0.
                        ProgressUtil.showLoading(mContext,R.string.loading);
                        deletereMotes();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Deletes this remote from the device; answers with message 4 carrying the body text, or
     * message 0 on a network failure.
     */
    public void deletereMotes() {
        mGetInfraredDeviceDataModel.deletereMotes(access_token, state_code, country_code, devId, remote_id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {// 请求失败
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {// 请求成功返回数据
                mHandler.sendMessage(MessageUtil.getMessage(4, response.body().string()));
            }
        });
    }
}
