/*
 * Drives learning of infrared codes for a set-top-box remote, and saving that remote, through
 * asynchronous HTTP calls on GetInfraredDeviceDataModel. Device, token, operator and category
 * details come from the launching Activity's intent in the constructor. Each request callback
 * posts its response body to mHandler under its own what code, and handleMessage parses it and
 * starts the next step. A learning session runs studyButton, then entering learning mode, then a
 * 30-second countdown that polls for a learned code on each tick, then matching that code to a
 * brand, then leaving learning mode and showing a success or fail dialog. A non-null
 * mCountDownTimer marks a live session, and an error code of 1010 from a request triggers a token
 * refresh.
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
 * 描述：红外机顶盒形设备学习遥控器
 */
public class InfraredTopBoxDevStudyPresenter extends BasePresenter {

    /**
     * Must be an Activity: the constructor casts it to read intent extras, and backDevIndex casts
     * it to navigate.
     */
    public Context mContext;
    public IInfraredDevStudyView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    private Dialog dialog;
    public String devId = "";
    /**
     * Both tokens are replaced when a refresh response arrives as message 1. Every request method
     * reads these fields when it is called, so only requests made after that use the new values.
     */
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String category_id = "";
    public String category_name = "";
    /**
     * Stays -1 when the extra is absent. Only 0 and 1 set the brand in the constructor; any other
     * value leaves brand_id and brand_name empty.
     */
    public int iptv_type = -1;
    public String operator_id = "";
    public String operator_name = "";
    public String area_id = "";
    public String area_name = "";
    /**
     * Empty until a match response (message 5) supplies it; AddBoxRemote sends whatever value it
     * holds at that point.
     */
    public String remote_index = "";
    public String brand_id = "";
    public String brand_name = "";
    public String remote_name = "";
    /**
     * Set from the inner result of a successful poll in message 3, then sent for matching and
     * stored into a CodesBean when the success dialog is confirmed.
     */
    public String code;
    /**
     * Set by studyButton before each session. getCodeName and upDateCodeName use it to find the
     * codesList entries for this key.
     */
    public String codeKeyName;
    public CodesBean codesBean;
    /**
     * Grows by one entry when a key with no stored name is confirmed in the success dialog. Later
     * confirmations for the same key only rename it.
     */
    public List<CodesBean> codesList = new ArrayList<>();

    /**
     * Total length of one learning session in milliseconds. With a 1000 ms tick this gives roughly
     * one poll per second, about 30 in all.
     */
    private static final int GET_VALIDATE_CODE_PERIOD = 30000;
    /**
     * Non-null only while a learning session is live. It is cleared on a learned code, on a failed
     * poll, on timeout and in onDestroy, and those paths check it so each runs only once.
     */
    private CountDownTimer mCountDownTimer;

    public InfraredTopBoxDevStudyPresenter(Context context, IInfraredDevStudyView view) {
        mContext = context;
        mView = view;

        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            // Any failure from here on, such as a non-Activity context, is caught below. The
            // remaining fields then keep their defaults, and the title is not set.
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            iptv_type = ((Activity) mContext).getIntent().getIntExtra("iptv_type",-1);
            operator_id = ((Activity) mContext).getIntent().getStringExtra("operator_id");
            operator_name = ((Activity) mContext).getIntent().getStringExtra("operator_name");
            // The senders put area_id as an int.
            area_id = String.valueOf(((Activity) mContext).getIntent().getIntExtra("area_id", -1));
            area_name = ((Activity) mContext).getIntent().getStringExtra("area_name");
            category_id = ((Activity) mContext).getIntent().getStringExtra("category_id");
            category_name = ((Activity) mContext).getIntent().getStringExtra("category_name");
            // Type 0 is a customized box with the fixed brand "0" and a localized name. Type 1
            // takes the brand passed in the intent.
            if (iptv_type == 0){
                brand_id = "0";
                brand_name = mContext.getString(R.string.customize);
            }else if (iptv_type == 1){
                brand_id = ((Activity) mContext).getIntent().getStringExtra("brand_id");
                brand_name = ((Activity) mContext).getIntent().getStringExtra("brand_name");
            }
            // The remote's name defaults to the category name read from the same extra.
            remote_name = ((Activity) mContext).getIntent().getStringExtra("category_name");
            mView.setTitle(category_name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes match the senders: 0 is a network failure from any request, 1 token refresh, 2
        // enter learning, 3 poll, 5 match, 8 exit learning, 9 add remote. Every case hides the
        // loading indicator first.
        switch (msg.what) {
            case 0:
                ProgressUtil.hideLoading();
                // Shared by every request's onFailure, so no step is resumed after a network
                // error.
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            case 1:
                L.d("执行到这","onResponse1");
                ProgressUtil.hideLoading();
                try {
                    //刷新token成功后更新token
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // The result field is itself a JSON string, so it is parsed a second time to
                    // get the token pair.
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(),GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // The device entered learning mode: the tip appears and the 30-second polling
                    // countdown begins. Nothing else starts the countdown.
                    if (resBean.getSuccess()) {
                        mView.showTip();
                        buildCountDown();
                    }else{
                        // Code 1010 leads to a token refresh. The new tokens are used by whichever
                        // request is made next.
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                L.d("执行到这","onResponse3==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        // The poll's result is a nested response whose own success flag tells
                        // whether the device has captured a code yet.
                        ResponseBean resBean2 = FastJsonUtils.getSingleBean(resBean.getResult(), ResponseBean.class);
                        // When the inner flag is false, nothing happens and the next tick polls
                        // again.
                        if (resBean2.getSuccess()) {
                            // The null check drops poll responses that arrive after the session
                            // has already ended through timeout, an earlier success or a failure.
                            if (null != mCountDownTimer) {
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;
                                mView.hideTip();
                                code = resBean2.getCode();//学习到的红外
                                macthLearningCodes(code);
                            }
                        }
                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }

                        // Any failed poll ends the session at once: it stops the countdown, tells
                        // the device to leave learning mode and shows the fail dialog.
                        if (null != mCountDownTimer) {
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                            mView.hideTip();
                            exitLearningState();//退出学习状态
                            showFailDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                L.d("执行到这","onResponse5==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        List<MacthCodeResultBean> resBeanList = FastJsonUtils.getBeanList(resBean.getResult(), MacthCodeResultBean.class);
                        // Only the first match result and its first brand are used. An empty list
                        // exits learning mode and shows the fail dialog instead.
                        if (resBeanList.isEmpty()) {
                            exitLearningState();//退出学习状态
                            showFailDialog();
                            break;
                        }
                        // The remote index and brand of the first match replace the values set in
                        // the constructor, and AddBoxRemote later sends them.
                        remote_index = resBeanList.get(0).getremote_index();

                        // The brands field is another JSON string inside the match result and is
                        // parsed into its own list.
                        List<MacthCodeResultBrandsBean> brands = FastJsonUtils.getBeanList(resBeanList.get(0).getbrands(), MacthCodeResultBrandsBean.class);
                        brand_id = brands.get(0).getbrand_id();
                        brand_name = brands.get(0).getbrandname();

                        // Learning mode is left before the dialog opens, so naming the code in the
                        // dialog needs no further device state.
                        exitLearningState();//退出学习状态
                        showSuccessDialog();
                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                L.d("执行到这","onResponse6==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        exitLearningState();//退出学习状态
                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                L.d("执行到这","onResponse7==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        exitLearningState();//退出学习状态
                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                // Response to exitLearningState. Success needs no follow-up; only errors are
                // reported.
                L.d("执行到这","onResponse8==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {

                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                L.d("执行到这","onResponse9==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        // The device list presenter is reached through its singleton and reloaded
                        // with the current access token before this screen returns to the device
                        // home.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);//刷新设备列表
                        backDevIndex();//跳转
                    }else{
                        if(resBean.getCode().equals("1010")){
                            refreshToken();
                        }else{
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        // The base class still receives every message after the cases above have handled it.
        return super.handleMessage(msg);
    }


    /**
     * 返回设备首页
     */
    private void backDevIndex() {
        //跳入设备首页
        ActivityUtils.gotoActivity((Activity) mContext, InfraredDeviceActivity.class, 0, true);
    }

    /**
     * 构建倒计时器
     */
    private void buildCountDown() {
        // For example, 30000 ms with a 1000 ms interval: onTick runs about once a second and
        // onFinish runs at 30 s unless the timer is cancelled first.
        mCountDownTimer = new Countdown(GET_VALIDATE_CODE_PERIOD, 1000);
        mCountDownTimer.start();
    }

    /**
     * Ties the on-screen countdown to polling: each tick both updates the view and sends one query
     * for a learned code.
     */
    private class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once mCountDownTimer is cleared, any tick already on its way neither updates the
            // view nor polls.
            if (null != mCountDownTimer) {
                // Integer division rounds down; for example, 24600 ms left shows 24.
                mView.setCountdown((int) (millisUntilFinished / 1000));
                // Each poll carries the current timestamp as a string.
                queryLearningCodes(String.valueOf(DateUtils.getCurrentTimestamp()));//获取学习到的红外红码
            }
        }

        @Override
        public void onFinish() {
            // onFinish clears mCountDownTimer, so poll responses arriving later are ignored, and
            // does not exit learning mode itself. Exiting is left to the fail dialog's confirm button.
            if (null != mCountDownTimer) {
                mCountDownTimer = null;
                mView.hideTip();
                showFailDialog();
            }
        }
    }

    /**
     * The input field starts with the name already stored for this key, or empty for a new key.
     * The dialog field is reassigned, and the listeners read it when clicked, so they act on the
     * dialog shown most recently.
     */
    private void showSuccessDialog() {
        dialog = DialogUtil.customInputLayoutDialog(mContext, mContext.getString(R.string.catched_infrared_code),
                getCodeName(),mContext.getString(R.string.cancel), mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                // Cancel only closes the dialog, so the learned code is not stored
                                // in codesList. The brand and remote index from the match stay
                                // set.
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                // The dialog is dismissed before its text is read; the EditText
                                // still holds the typed name after dismissal.
                                dialog.dismiss();
                                EditText editText = dialog.findViewById(R.id.dialog_content);
                                String codeName = editText.getText().toString();
                                int ty_device_name_limit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                // When the name is over the limit, the dialog is already closed,
                                // so the entered name is not stored and the toast is the only
                                // result.
                                if (codeName.length() > ty_device_name_limit) {
                                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                                    return;
                                }else {
                                    //获取codesList中的学码名
                                    if (TextUtils.isEmpty(getCodeName())){
                                        //添加到codesList
                                        codesBean = new CodesBean();
                                        // The new entry pairs the typed name with the code just
                                        // learned and the key being studied.
                                        codesBean.setname(codeName);
                                        codesBean.setcode(code);
                                        codesBean.setkey_name(codeKeyName);
                                        codesList.add(codesBean);
                                    }else {
                                        //更新codesList里的红码
                                        upDateCodeName(codeName);
                                    }

                                }
                                break;
                        }
                    }
                });

    }

    /**
     * Shown on timeout, on a failed poll or on an empty match. Only the confirm button calls
     * exitLearningState; cancel just closes the dialog.
     */
    private void showFailDialog() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.no_catched_infrared_code),
                mContext.getString(R.string.cancel), mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                exitLearningState();//退出学习状态
                                break;
                        }
                    }
                });
    }
    /**
     * 得到学码名
     */
    public String getCodeName() {
        // Returns the name of the first entry whose key_name equals codeKeyName, or "" when none
        // matches. showSuccessDialog uses this result to choose between adding and renaming.
        if (!codesList.isEmpty()){
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).getkey_name().equals(codeKeyName)){
                    return  codesList.get(i).getname();
                }
            }
        }
        return "";
    }
    /**
     * 更新codesList里的红码
     */
    public void upDateCodeName(String codeName) {
        // Renames every entry with the current key name. The stored code of those entries is left
        // as it was.
        if (!codesList.isEmpty()){
            for (int i = 0; i < codesList.size(); i++) {
                if (codesList.get(i).getkey_name().equals(codeKeyName)){
                    codesList.get(i).setname(codeName);
                }
            }
        }
    }
    /**
     * 点击学习按钮
     */
    public void studyButton(String key_name) {
        // The loading indicator shown here is hidden by message 2 on a response or by message 0 on
        // a network failure.
        ProgressUtil.showLoading(mContext, "");
        this.codeKeyName = key_name;
        intoLearningState();//进入学习状态
    }
    /**
     * 刷新token
     */
    public void refreshToken() {
        // Uses the current refresh token. Message 1 stores the new pair, which later requests then
        // read.
        mGetInfraredDeviceDataModel.refreshToken(refresh_token,state_code,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                return;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread and passed to mHandler as text; all
                // parsing and view work happens in handleMessage.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }
    /**
     * 进入学习状态
     */
    public void intoLearningState() {
        // The "true" argument is passed with the device id when asking the device to enter
        // learning mode.
        mGetInfraredDeviceDataModel.intoLearningState(access_token,state_code,country_code,devId,"true", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                return;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }
    /**
     * 获取学习到的红码
     */
    public void queryLearningCodes(String timestamp) {
        // Called once per countdown tick. Its responses go to message 3, where a success or
        // failure ends the session.
        mGetInfraredDeviceDataModel.queryLearningCodes(access_token,state_code,country_code,devId,timestamp,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                return;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
            }
        });
    }

    /**
     * 退出学习状态
     */
    public void exitLearningState() {
        // Called after a successful match, after an empty match, and from the fail dialog's
        // confirm button; its response is message 8.
        mGetInfraredDeviceDataModel.exitLearningState(access_token,state_code,country_code,devId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                return;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(8, response.body().string()));
            }
        });
    }

    /**
     * 匹配学习到的红码
     */
    public void macthLearningCodes(String learnedCode) {
        // The category id is sent with the learned code so the match is made for this category.
        mGetInfraredDeviceDataModel.macthLearningCodes(access_token,state_code,country_code,devId,category_id,learnedCode, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
                return;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
            }
        });
    }

    /**
     * 添加机顶盒遥控器
     */
    public void AddBoxRemote() {
        // area_id is the operator screen's area as text ("-1" when no area was passed).
        mGetInfraredDeviceDataModel.AddBoxRemote(access_token, state_code, country_code, devId, category_id, category_name,
                brand_id, brand_name,remote_index,remote_name,operator_id,operator_name,String.valueOf(area_id),area_name,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(0);
                        return;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Message 9 reloads the device list and returns to the device home only
                        // when the response reports success.
                        mHandler.sendMessage(MessageUtil.getMessage(9, response.body().string()));
                    }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further ticks from polling or updating the view after the
        // screen is destroyed.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
