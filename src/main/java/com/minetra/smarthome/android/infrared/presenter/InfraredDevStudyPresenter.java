/*
 * Runs the infrared learning flow for one remote-control key. It puts the device into learning
 * mode, polls for a captured code on a 30-second countdown, and matches that code against the
 * cloud remote library for the chosen brand. It then lets the user name the learned key, registers
 * the remote and returns to the device screen. Each request goes through
 * GetInfraredDeviceDataModel with an OkHttp Callback, which posts the raw response body to the
 * inherited mHandler under a numeric what code for handleMessage to parse. Tokens and device,
 * category and brand identifiers come from the launching Activity's intent and are shared by every
 * request; a failed response whose code is "1010" triggers refreshToken.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.CodesBean;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.MacthCodeResultBean;
import com.minetra.smarthome.android.infrared.bean.MacthCodeResultBrandsBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredDevStudyView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The inherited mHandler and handleMessage carry every network reply back into this presenter.
 */
public class InfraredDevStudyPresenter extends BasePresenter {
    public Context mContext;
    public IInfraredDevStudyView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * Non-null only while a learning countdown is running; handleMessage and Countdown both test
     * it, so responses or ticks that arrive after it is cleared are ignored.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds whichever dialog was shown last, success or failure; the click listeners dismiss and
     * read this field rather than a captured local.
     */
    private Dialog dialog;
    /**
     * Learning window in milliseconds; with the one-second tick set in buildCountDown this gives
     * about 30 polls of queryLearningCodes.
     */
    private static final int GET_VALIDATE_CODE_PERIOD = 30 * 1000;

    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String category_id = "";//二级频道id
    public String category_name = "";//二级频道名称
    public String remote_index = "";
    /**
     * Candidate remote indexes for the chosen brand, built from match results; its first entry
     * becomes remote_index.
     */
    public List<String> remoteIndexs = new ArrayList<>();
    public String remote_name = "";
    public String brand_id = "";//品牌id
    public String brand_name = "";//品牌名称
    /**
     * Last learned infrared code, taken from a successful poll; it is sent for matching and stored
     * in a CodesBean when the user confirms a name.
     */
    public String code;
    /**
     * Key being learned, set by studyButton; getCodeName and upDateCodeName look up codesList
     * entries by this value.
     */
    public String codeKeyName;

    public CodesBean codesBean;
    /**
     * A new bean is appended only when getCodeName finds no non-empty name for the current key;
     * otherwise the existing entries are renamed.
     */
    public List<CodesBean> codesList = new ArrayList<>();
    /**
     * Stays true until the first brand match in a message-5 response; after that, matching can
     * only narrow remoteIndexs, not add to it.
     */
    public boolean isFirst = true;
    /**
     * Requires an Activity context, because every extra is read through a cast to Activity.
     */
    public InfraredDevStudyPresenter(Context context, IInfraredDevStudyView view) {
        this.mContext = context;
        this.mView = view;
        this.mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            // A failed cast or any other exception is caught below, leaving the remaining fields
            // at their empty defaults and skipping setTitle; a missing extra sets its field to
            // null instead.
            devId = ((Activity) this.mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) this.mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) this.mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) this.mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) this.mContext).getIntent().getStringExtra("country_code");
            category_id = ((Activity) this.mContext).getIntent().getStringExtra("category_id");
            category_name = ((Activity) this.mContext).getIntent().getStringExtra("category_name");
            brand_id = ((Activity) this.mContext).getIntent().getStringExtra("brand_id");
            brand_name = ((Activity) this.mContext).getIntent().getStringExtra("brand_name");
            remote_name = ((Activity) this.mContext).getIntent().getStringExtra("remote_name");

            mView.setTitle(category_name);

            L.d("执行到这", "brand_id===" + brand_id + "----brand_name===" + brand_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every handled branch hides the loading indicator first, and parse errors are caught and
     * printed, so the flow simply stops at that step.
     */
    @Override
    public boolean handleMessage(Message msg) {
        ResponseBean resBean;
        GetTokenBean getTokenBean;
        ResponseBean learningCodesResBean;
        // The what values match those sent by the request methods: 1 refreshToken, 2
        // intoLearningState, 3 queryLearningCodes, 5 macthLearningCodes, 8 exitLearningState, 9
        // addNormalRemote, and 0 for a network failure on any of them; other values go straight to
        // the base class.
        switch (msg.what) {
            case 0: {
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            }
            // Later requests read access_token and refresh_token from these fields, so they pick
            // up the new values.
            case 1: {//刷新账号相关信息，access_token、refresh_token用于接口请求
                L.d("执行到这", "onResponse1");
                ProgressUtil.hideLoading();
                try {
                    // The outer ResponseBean carries the token payload as a JSON string in its
                    // result, which is parsed a second time.
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(), GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();

                    L.d("执行到这", "refresh token finished");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {//进入学习模式
                L.d("执行到这", "onResponse2===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // On success the tip is shown and the polling countdown starts; the
                    // countdown's ticks issue the queries.
                    if (resBean.getSuccess()) {
                        mView.showTip();
                        buildCountDown();
                    } else {
                        // "1010" is handled by refreshing the tokens; any other failure code is
                        // shown to the user as it is.
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {//查询学习码值
                L.d("执行到这", "onResponse3===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        learningCodesResBean = FastJsonUtils.getSingleBean(resBean.getResult(), ResponseBean.class);
                        // The poll result is itself a ResponseBean nested in result, and its
                        // success flag means a code was captured; the timer check lets only the
                        // first captured code count, because polls still in flight return after
                        // the timer has been cleared.
                        if (learningCodesResBean.getSuccess() && mCountDownTimer != null) {//获取到了学习的码值，可进入下一步操作
                            // Cancelling before matching stops further polls while the match
                            // request runs.
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                            mView.hideTip();
                            code = learningCodesResBean.getCode();
                            macthLearningCodes(code);
                        }
                    } else {
                        // A failed poll ends learning: besides the toast or token refresh, a
                        // running countdown is stopped, the device leaves learning mode and the
                        // failure dialog is offered.
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext, resBean.getMsg());
                        }

                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                            mView.hideTip();
                            exitLearningState();
                            showFailDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {//匹配学习的码值,返回的remote_index用于接口请求
                L.d("执行到这", "onResponse5===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {//获取到了匹配的码值，可进入下一步操作
                        // Learning mode is left as soon as the match request succeeds, whether or
                        // not a brand match is found below.
                        exitLearningState();

                        // Each match result lists the brands for its remote_index as a nested JSON
                        // string, parsed per entry.
                        List<MacthCodeResultBean> macthCodeResultBeen = FastJsonUtils.getBeanList(resBean.getResult(), MacthCodeResultBean.class);
                        for (int i = 0; i < macthCodeResultBeen.size(); i++) {
                            List<MacthCodeResultBrandsBean> macthCodeResultBrandsBeen = FastJsonUtils.getBeanList(macthCodeResultBeen.get(i).getbrands(), MacthCodeResultBrandsBean.class);

                            for (int j = 0; j < macthCodeResultBrandsBeen.size(); j++) {
                                if (brand_id.equals(macthCodeResultBrandsBeen.get(j).getbrand_id())) {//匹配到的品牌id与选取的品牌id相同

                                    // Example: if one response lists remote_index "A" and then "B"
                                    // for the chosen brand_id, only "A" is added, because isFirst
                                    // turns false on the first match and "B" takes the else
                                    // branch, where it is not in the list and is ignored.
                                    if (isFirst) {
                                        isFirst = false;
                                        if (!remoteIndexs.contains(macthCodeResultBeen.get(i).getremote_index())) {
                                            remoteIndexs.add(macthCodeResultBeen.get(i).getremote_index());
                                        }
                                    } else {
                                        // After the first match, an index already present replaces
                                        // the whole list with just itself, so the list can shrink
                                        // but never gains a new index.
                                        if (remoteIndexs.contains(macthCodeResultBeen.get(i).getremote_index())) {
                                            remoteIndexs.clear();
                                            remoteIndexs.add(macthCodeResultBeen.get(i).getremote_index());
                                        }
                                    }
                                }
                            }
                        }

                        // An empty list shows the failure dialog and leaves remote_index as it
                        // was.
                        if(!remoteIndexs.isEmpty()){
                            remote_index = remoteIndexs.get(0);
                            showSuccessDialog();
                        }else {
                            showFailDialog();
                        }

                        L.d("执行到这", "remote_index===" + remote_index);
                    } else {
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Only a failure produces feedback here; a successful exit needs no view change.
            case 8: {//退出学习模式
                L.d("执行到这", "onResponse8===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (!resBean.getSuccess()) {
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Reached from addNormalRemote once the remote has been registered on the device.
            case 9: {//二次配置到设备
                L.d("执行到这", "onResponse9===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        // The shared InfraredDevicePresenter instance reloads its remote list with
                        // the current access token before this screen navigates back.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    } else {
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            if (!TextUtils.isEmpty(resBean.getMsg())) {
                                ToastUtil.shortToast(mContext, resBean.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Every message, handled here or not, is passed on to the base class and its result
        // returned.
        return super.handleMessage(msg);
    }

    /**
     * Ticks arrive every 1000 ms over GET_VALIDATE_CODE_PERIOD; the field is set before start so
     * onTick's check passes.
     */
    private void buildCountDown() {
        mCountDownTimer = new InfraredDevStudyPresenter.Countdown(GET_VALIDATE_CODE_PERIOD,
                1 * 1000);
        mCountDownTimer.start();
    }

    /**
     * An inner class, so its callbacks can read and clear the presenter's mCountDownTimer field.
     */
    private class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The field check ignores a tick delivered after the timer was cleared by a captured
            // code or a failed poll.
            if (mCountDownTimer != null) {
                // Seconds left are truncated, e.g. 29500 ms shows as 29; each tick also sends one
                // poll stamped with the current timestamp.
                mView.setCountdown((int) (millisUntilFinished / 1000));
                queryLearningCodes(String.valueOf(DateUtils.getCurrentTimestamp()));
            }
        }

        @Override
        public void onFinish() {
            // Reaching the end with the field still set means no code was captured in time, so the
            // failure dialog is offered; the device leaves learning mode only if the user confirms
            // it.
            if (mCountDownTimer != null) {
                mCountDownTimer = null;
                mView.hideTip();
                showFailDialog();
            }
        }
    }

    /**
     * The input is prefilled with the name already saved for codeKeyName, or left empty for a new
     * key.
     */
    private void showSuccessDialog() {
        dialog = DialogUtil.customInputLayoutDialog(mContext, mContext.getString(R.string.catched_infrared_code),
                getCodeName(), mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                // The dialog is dismissed before validation, so an over-long name
                                // closes it without saving the code.
                                dialog.dismiss();

                                // The content view is cast to EditText, so the dialog layout has
                                // to provide one under dialog_content.
                                String newInput = ((EditText) dialog.findViewById(R.id.dialog_content)).getText().
                                        toString();
                                int limit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                if (newInput.length() > limit) {
                                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                                    return;
                                }
                                // An empty saved name means the key has no entry yet, so a new
                                // bean with the learned code and key is appended; otherwise each
                                // entry for the key is renamed and keeps its old code.
                                if (TextUtils.isEmpty(getCodeName())) {
                                    codesBean = new CodesBean();
                                    codesBean.setname(newInput);
                                    codesBean.setcode(code);
                                    codesBean.setkey_name(codeKeyName);
                                    codesList.add(codesBean);
                                } else {
                                    upDateCodeName(newInput);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * The left button only closes the dialog; the right button also takes the device out of
     * learning mode.
     */
    private void showFailDialog() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.no_catched_infrared_code),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                exitLearningState();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Returns the name of the first entry whose key_name equals codeKeyName, or "" when the list
     * is empty or nothing matches.
     */
    public String getCodeName() {
        if (!codesList.isEmpty()) {
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).getkey_name().equals(codeKeyName)) {
                    return codesList.get(i).getname();
                }
            }
        }
        return "";
    }

    /**
     * Unlike getCodeName, this renames every entry with the current key, not just the first.
     */
    public void upDateCodeName(String codeName) {
        if (!codesList.isEmpty()) {
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).getkey_name().equals(codeKeyName)) {
                    codesList.get(i).setname(codeName);
                }
            }
        }
    }

    //按下学习按钮
    public void studyButton(String name) {
        // The loading indicator is hidden when handleMessage receives message 2 or a network
        // failure (0).
        ProgressUtil.showLoading(mContext, "");
        this.codeKeyName = name;
        intoLearningState();
    }

    /**
     * Uses refresh_token and state_code; the reply arrives as message 1, and a network failure as
     * message 0.
     */
    public void refreshToken() {
        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read inside the callback and passed to the handler as a string, so
                // parsing and view updates happen in handleMessage.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * Sends the state "true" for devId; a successful reply (message 2) starts the polling
     * countdown.
     */
    public void intoLearningState() {
        L.d("执行到这", "devId===" + devId + "----state===true");
        mGetInfraredDeviceDataModel.intoLearningState(access_token, state_code, country_code, devId, "true", new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
                    }
                }
        );
    }

    /**
     * Called once per countdown tick with the current timestamp as time; each reply arrives as
     * message 3, so several may be in flight at once.
     */
    public void queryLearningCodes(String time) {
        this.mGetInfraredDeviceDataModel.queryLearningCodes(access_token, state_code, country_code, devId, time, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
                    }
                }
        );
    }

    /**
     * Sends the captured code with category_id; matches come back as message 5 and are filtered
     * there by brand_id.
     */
    public void macthLearningCodes(String code) {
        mGetInfraredDeviceDataModel.macthLearningCodes(access_token, state_code, country_code, devId, category_id, code, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
                    }
                }
        );
    }

    /**
     * Called after a successful match, after a failed poll, and from the failure dialog; its
     * reply, message 8, reports only failures.
     */
    public void exitLearningState() {
        mGetInfraredDeviceDataModel.exitLearningState(access_token, state_code, country_code, devId, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        mHandler.sendMessage(MessageUtil.getMessage(8, response.body().string()));
                    }
                }
        );
    }

    /**
     * Does nothing until a match has set remote_index; the request carries the category, brand and
     * remote names from the intent plus the matched index, and its reply is message 9.
     */
    public void addNormalRemote(){
        if (!TextUtils.isEmpty(remote_index)){
            mGetInfraredDeviceDataModel.AddNormalRemote(access_token, state_code, country_code, devId, category_id, category_name, brand_id, brand_name, remote_index, remote_name,
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            mHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            mHandler.sendMessage(MessageUtil.getMessage(9, response.body().string()));
                        }
                    }
            );
        }
    }

    /**
     * Called only after a successful registration, from the message-9 branch.
     */
    private void backDevIndex(){
        ActivityUtils.gotoActivity(((Activity) mContext), InfraredDeviceActivity.class, 0, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks, and with them further polls and view updates, after
        // the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
