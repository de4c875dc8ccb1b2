/*
 * Runs the infrared code learning flow for one device: it reads the device id, tokens and region
 * codes from the launching Activity's intent, puts the device into learning mode, then polls about
 * once a second for a captured code during a 30-second countdown. When a code arrives, the user
 * names it, it is appended to codeList, and learning mode is exited; save() later sends the whole
 * list. Each network callback posts a Message whose what code (0 failure, 1 token refresh, 2 enter
 * learning, 3 poll, 6 save, 8 exit) picks a branch in handleMessage. A non-null mCountDownTimer
 * marks an active learning session, and the poll, timeout and destroy paths all check it.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.adapter.BaseRecyclerAdapter;
import com.minetra.smarthome.android.base.adapter.RecyclerViewHolder;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DateUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.ICustomizeStudyStatueView;
import com.minetra.smarthome.android.utils.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CustomizeStudyStatuePresenter extends BasePresenter {

    public Context mContext;

    public ICustomizeStudyStatueView mView;

    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;

    /**
     * Session length in milliseconds; with the 1000 ms tick used in buildCountDown this gives
     * about 30 polls per session.
     */
    private static final int GET_VALIDATE_CODE_PERIOD = 30 * 1000;
    /**
     * Non-null only while a learning session is running; it is set back to null on capture,
     * failure, timeout and destroy, so late ticks and late poll replies become no-ops.
     */
    private CountDownTimer mCountDownTimer;
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String category_id = "";
    public String category_name = "";
    public String remote_id = "";
    public String remote_index = "";
    public String remote_name = "";
    public String brand_id = "";
    public String brand_name = "";
    public BaseRecyclerAdapter<JSONObject> buttonAdapter;
    public List<JSONObject> codeList = new ArrayList<>();
    /**
     * Holds the last captured code between the poll reply in case 3 and the user confirming a name
     * in the success dialog.
     */
    public String code ;
    public JSONObject codesBean;
    private Dialog dialog;

    /**
     * The context must be an Activity, or the casts throw ClassCastException. remote_id,
     * remote_index, brand_id and brand_name are not set here; they keep their empty defaults
     * unless assigned from outside before save() is called.
     */
    public CustomizeStudyStatuePresenter(Context context, ICustomizeStudyStatueView iCustomizeStudyStatueView) {
        this.mContext = context;
        this.mView = iCustomizeStudyStatueView;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        devId = ((Activity)mContext).getIntent().getStringExtra("devId");
        access_token = ((Activity)mContext).getIntent().getStringExtra("access_token");
        refresh_token = ((Activity)mContext).getIntent().getStringExtra("refresh_token");
        state_code = ((Activity)mContext).getIntent().getStringExtra("state_code");
        country_code = ((Activity)mContext).getIntent().getStringExtra("country_code");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            // Only stores the new token pair. A request that was answered with "1010" is not
            // re-sent here, so the next call made after this reply uses the new access_token.
            case 1:    //刷新token
                L.d("执行到这", "onResponse1");
                ProgressUtil.hideLoading();
                try {
                    // The token pair is nested: the outer ResponseBean's result string is parsed a
                    // second time as a GetTokenBean. Parse errors are printed and otherwise
                    // ignored.
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(), GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    L.d("执行到这", "token refreshed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                L.d("执行到这", "onResponse2===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    // A successful enter-learning reply shows the tip and starts the countdown,
                    // and the countdown's ticks drive the polling.
                    if (resBean.getSuccess()) {
                        mView.showTip();
                        buildCountDown();
                    } else if (resBean.getCode().equals("1010")) {
                        refreshToken();
                    } else {
                        ToastUtil.shortToast(mContext, resBean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                L.d("执行到这", "onResponse3===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    // The poll reply is also nested: its result is parsed again as a ResponseBean,
                    // and that inner success flag signals that a code was captured.
                    if (resBean.getSuccess()) {
                        ResponseBean codeResult = FastJsonUtils.getSingleBean(resBean.getResult(),
                                ResponseBean.class);
                        if (codeResult.getSuccess()) {
                            // Several polls can be in flight at once. Only the first successful
                            // reply still finds the timer set, so the success dialog opens at most
                            // once per session.
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                                mCountDownTimer = null;
                                mView.hideTip();

                                code = codeResult.getCode();
                                showSuccessDialog();
                            }
                        }
                    } else {
                        if (resBean.getCode().equals("1010")) {
                            refreshToken();
                        } else {
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                        // On a failed poll during an active session, the session is ended: the
                        // timer is stopped, the device is taken out of learning mode, and the user
                        // is told no code was caught.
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
            case 6:
                L.d("执行到这", "onResponse6===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    // After a successful save, the singleton device presenter reloads the remote
                    // list with the current token before this screen navigates back.
                    if (resBean.getSuccess()) {
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    } else if (resBean.getCode().equals("1010")) {
                        refreshToken();
                    } else {
                        ToastUtil.shortToast(mContext, resBean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                L.d("执行到这", "onResponse8===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(),
                            ResponseBean.class);
                    // Exit is requested after a name is confirmed, after cancel, and after
                    // failure. Each successful exit therefore re-renders the learned list and
                    // toggles the button according to whether codeList is empty.
                    if (resBean.getSuccess()) {
                        mView.showHideButton(codeList.isEmpty());
                        mView.setLearnedListView(codeList);
                    } else if (resBean.getCode().equals("1010")) {
                        refreshToken();
                    } else {
                        ToastUtil.shortToast(mContext, resBean.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void setButtonAdapter(RecyclerView buttonListView, List<JSONObject> codeList) {
        // Each grid cell shows only the "name" field of an entry built in showSuccessDialog.
        buttonAdapter = new BaseRecyclerAdapter<JSONObject>(buttonListView, codeList, R.layout.recycler_remote_botton) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, JSONObject remoteButton, boolean isScrolling) {
                holder.setText(R.id.tv_botton_name, remoteButton.getString("name"));
            }
        };
        buttonListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        buttonListView.setAdapter(buttonAdapter);
        // Three columns with 10 spacing; the false argument is passed on to
        // GridSpacingItemDecoration as its third setting.
        buttonListView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
    }

    private void backDevIndex() {
        ActivityUtils.gotoActivity((Activity) mContext, InfraredDeviceActivity.class, -1, true);
    }

    /**
     * Counts down GET_VALIDATE_CODE_PERIOD in 1000 ms steps; the Countdown callbacks use this
     * field to tell whether the session is still active.
     */
    private void buildCountDown() {
        mCountDownTimer = new Countdown(GET_VALIDATE_CODE_PERIOD, 1000);
        mCountDownTimer.start();
    }

    /**
     * Uses refresh_token and state_code; the reply is handled in case 1, which replaces both
     * tokens.
     */
    public void refreshToken() {
        mGetInfraredDeviceDataModel.refreshToken(refresh_token, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    public void intoLearningState() {
        // The "true" argument selects entering learning mode; the reply goes to case 2, which
        // starts the countdown on success.
        mGetInfraredDeviceDataModel.intoLearningState(access_token, state_code, country_code, devId, "true", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }

    /**
     * Each tick passes the current timestamp as startTime; the reply is handled in case 3.
     */
    public void queryLearningCodes(String startTime) {
        mGetInfraredDeviceDataModel.queryLearningCodes(access_token, state_code, country_code, devId, startTime, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
            }
        });
    }

    /**
     * The reply is handled in case 8, which refreshes the learned list shown on screen.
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
        });
    }

    /**
     * Sends the given entries together with the remote and brand fields; the reply is handled in
     * case 6.
     */
    public void saveLearningCodes(List<JSONObject> codesList) {
        mGetInfraredDeviceDataModel.saveLearningCodes(access_token, state_code, devId, remote_id, remote_index, brand_id, brand_name, codesList, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(6, response.body().string()));
            }
        });
    }

    /**
     * Saves every entry collected in this screen in one request.
     */
    public void save(){
        saveLearningCodes(codeList);
    }

    /**
     * The left button drops the captured code and exits learning mode. The right button keeps it
     * only if the typed name fits within the configured length limit.
     */
    private void showSuccessDialog() {
        dialog = com.minetra.smarthome.android.base.utils.DialogUtil.customInputLayoutDialog(mContext
                , mContext.getString(R.string.catched_infrared_code), "", mContext.getString(R.string.cancel)
                , mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_left_button:
                                dialog.dismiss();
                                exitLearningState();
                                break;
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                // The dialog is dismissed first, but its content view can still be
                                // read to get the typed name.
                                String newName = ((EditText) dialog.findViewById(R.id.dialog_content)).getText().toString();
                                int limit = mContext.getResources().getInteger(R.integer.change_device_name_limit);
                                if (newName.length() > limit) {
                                    // A name that is too long only shows a toast. The code is not
                                    // added, and exitLearningState is not called on this path.
                                    ToastUtil.showToast(mContext, R.string.ty_modify_device_name_length_limit);
                                } else {
                                    // A new object is made for each confirmation, so every entry
                                    // in codeList is distinct even if two entries share a name.
                                    codesBean = new JSONObject();
                                    codesBean.put("name", newName);
                                    codesBean.put("code", code);
                                    codeList.add(codesBean);
                                    // The loading indicator shown here is hidden when the exit
                                    // reply arrives in case 8, or in case 0 on a network failure.
                                    ProgressUtil.showLoading(mContext, "");
                                    exitLearningState();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void showFailDialog() {
        dialog = DialogUtil.customLayoutDialog(mContext, "", mContext.getString(R.string.no_catched_infrared_code)
                , "", mContext.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the right button is handled; confirming takes the device out of
                        // learning mode.
                        switch (v.getId()) {
                            case R.id.dialog_right_button:
                                dialog.dismiss();
                                exitLearningState();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here ends the polling once the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Each tick updates the visible seconds and sends one poll. onFinish is the timeout path when
     * no captured code ended the session first.
     */
    private class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mCountDownTimer != null) {
                // Whole seconds are truncated; for example, 12400 ms remaining shows 12.
                mView.setCountdown((int) (millisUntilFinished / 1000));
                queryLearningCodes(String.valueOf(DateUtils.getCurrentTimestamp()));
            }
        }

        @Override
        public void onFinish() {
            // The timer has already expired and does not need to be cancelled. Clearing the field
            // makes any poll reply arriving later in case 3 a no-op. learning mode is left when
            // the user confirms the fail dialog.
            if (mCountDownTimer != null) {
                mCountDownTimer = null;
                mView.hideTip();
                showFailDialog();
            }
        }
    }
}
