/*
 * Drives the step where a user tries infrared remotes and then adds one. It reads the chosen
 * region, category, brand or operator from the launching Activity's intent and fetches the list of
 * candidate remotes. It then fetches key rules for one candidate at a time, so the user can test
 * it before adding it. Every network call goes through GetInfraredDeviceDataModel with an OkHttp
 * Callback that only posts the response body to mHandler under a code from 0 to 5. handleMessage
 * then does the parsing, token refresh and view updates. The fields hold the shared state: the
 * tokens, the current remote_index and currentNum, and the rules that key presses are matched
 * against.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.infrared.InfraredDeviceActivity;
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemoteIndexBean;
import com.minetra.smarthome.android.infrared.bean.RemotesRulesBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredDevAddTryControlView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InfraredTopBoxDevAddTryControlPresenter extends BasePresenter {

    public Context mContext;
    public IInfraredDevAddTryControlView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;

    /**
     * These are request parameters that the constructor overwrites from intent extras.
     * getStringExtra returns null for a missing key, so a field can end up null rather than keep
     * its empty default.
     */
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";
    public String category_id = "";
    public String category_name = "";
    /**
     * -1 means no IPTV type was passed. On the cn path only 0 and 1 lead to a lookup.
     */
    public int iptv_type = -1;
    public String operator_id = "";
    public String operator_name = "";
    /**
     * Sent as text through String.valueOf, so an unset area goes out as "-1".
     */
    public int area_id = -1;
    public String area_name = "";
    /**
     * Holds the candidate being tried. It stays empty until message 2 brings a non-empty list, and
     * addTopBoxDev refuses to add while it is empty.
     */
    public String remote_index = "";
    /**
     * Stays "0" for iptv_type 0, where brand_name becomes the localized customize string instead
     * of an intent extra.
     */
    public String brand_id = "0";
    public String brand_name = "";
    public String remote_name = "";

    /**
     * One-based position of the tried candidate within remoteIndexBeanList; setNextText shows it
     * as currentNum of the list size.
     */
    public int currentNum = 1;
    public List<RemoteIndexBean> remoteIndexBeanList = new ArrayList<>();
    /**
     * Stays empty until a successful rules reply (message 3) arrives; matchKeyName depends on it.
     */
    public List<RemotesRulesBean> remotesRulesBeans = new ArrayList<>();
    /**
     * Set when the remote index lookup got code "1010"; the lookup is sent again after the refresh.
     */
    private boolean pendingIndexLookup = false;

    public InfraredTopBoxDevAddTryControlPresenter(Context mContext, IInfraredDevAddTryControlView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        try {
            // A null state_code or country_code makes the equals check below throw. The catch only
            // prints the trace, so no lookup is sent in that case.
            devId = (((Activity) mContext).getIntent().getStringExtra("devId"));
            access_token = (((Activity) mContext).getIntent().getStringExtra("access_token"));
            refresh_token = (((Activity) mContext).getIntent().getStringExtra("refresh_token"));
            state_code = (((Activity) mContext).getIntent().getStringExtra("state_code"));
            country_code = (((Activity) mContext).getIntent().getStringExtra("country_code"));
            category_id = (((Activity) mContext).getIntent().getStringExtra("category_id"));
            category_name = (((Activity) mContext).getIntent().getStringExtra("category_name"));
            remote_name = (((Activity) mContext).getIntent().getStringExtra("category_name"));//remote_name是category_name

            mView.setTitle(category_name);
            // Whichever handleMessage case the first reply reaches hides this dialog.
            ProgressUtil.showLoading(mContext, "");
            L.d("执行到这", "state_code===" + state_code + "---country_code==" + country_code);
            // "cn" takes the operator/IPTV path once an operator was chosen (country "CN"); any
            // other case uses category and brand. addTopBoxDev branches on the same values.
            if (state_code.equals("cn") && country_code.equals("CN")) {
                iptv_type = (((Activity) mContext).getIntent().getIntExtra("iptv_type", -1));
                L.d("执行到这", "iptv_type===" + iptv_type);

                operator_id = (((Activity) mContext).getIntent().getStringExtra("operator_id"));
                operator_name = (((Activity) mContext).getIntent().getStringExtra("operator_name"));
                area_id = (((Activity) mContext).getIntent().getIntExtra("area_id", -1));
                area_name = (((Activity) mContext).getIntent().getStringExtra("area_name"));
                // iptv_type 0 means operator and area identify the box, and 1 means an IPTV brand
                // does. Any other value reads no brand extras.
                if (iptv_type == 0) {
                    brand_id = "0";
                    brand_name = mContext.getString(R.string.customize);
                } else if (iptv_type == 1) {
                    brand_id = (((Activity) mContext).getIntent().getStringExtra("brand_id"));
                    brand_name = (((Activity) mContext).getIntent().getStringExtra("brand_name"));
                }
            } else {
                brand_id = (((Activity) mContext).getIntent().getStringExtra("brand_id"));
                brand_name = (((Activity) mContext).getIntent().getStringExtra("brand_name"));
            }
            // Must run after every field above is filled, because each request reads the fields
            // when it is built.
            requestRemoteIndexes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理消息
    @Override
    public boolean handleMessage(Message msg) {
        ResponseBean resBean;
        GetTokenBean getTokenBean;
        // Codes: 0 means any request failed at the network level, 1 is the token refresh, 2 the
        // candidate list, 3 the key rules, 4 a key send and 5 adding the remote.
        switch (msg.what) {
            case 0:
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            case 1:
                L.d("执行到这", "onResponse1");
                ProgressUtil.hideLoading();
                try {
                    // Stores the new tokens and sends a pending remote index lookup again. Later
                    // requests pick them up because each one reads the access_token field when it is built.
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(), GetTokenBean.class);
                    access_token = getTokenBean.getAccessToken();
                    refresh_token = getTokenBean.getRefreshToken();
                    L.d("执行到这", "token refreshed");
                    if (pendingIndexLookup) {
                        pendingIndexLookup = false;
                        // The dialog was hidden at the top of this case and is shown again only
                        // when a lookup is resent.
                        ProgressUtil.showLoading(mContext, "");
                        requestRemoteIndexes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://获取运营商 地区 或者 品牌id 机顶盒型号 获取遥控品牌
                L.d("执行到这", "onResponse2===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        remoteIndexBeanList = FastJsonUtils.getBeanList(resBean.getResult(), RemoteIndexBean.class);
                        // The first candidate is tried right away. An empty list only shows a
                        // toast, so no rules are fetched.
                        if (remoteIndexBeanList.isEmpty()) {
                            ToastUtil.showToast(mContext, R.string.try_control_no_next);
                        } else {
                            remote_index = remoteIndexBeanList.get(0).getremote_index();
                            // On the first load currentNum is still 1, so with three candidates
                            // the view shows 1 of 3.
                            mView.setNextText(currentNum, remoteIndexBeanList.size());
                            getRemotesRules(remote_index);
                        }
                    } else {
                        // Code "1010" starts a token refresh. The lookup is sent again once the
                        // new token arrives.
                        if (resBean.getCode().equals("1010")) {
                            pendingIndexLookup = true;
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3://获取遥控器按键规则
                L.d("执行到这", "onResponse3===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        remotesRulesBeans = FastJsonUtils.getBeanList(resBean.getResult(), RemotesRulesBean.class);
                    } else {
                        // After this refresh only a pending index lookup is resent. The rules
                        // request is not repeated, so remotesRulesBeans keeps its current contents
                        // until another getRemotesRules call.
                        if (resBean.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4://试着控制
                L.d("执行到这", "onResponse4===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    // A successful send needs no further action; only failures are handled here.
                    if (!resBean.getSuccess()) {
                        if (resBean.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5://添加设备
                L.d("执行到这", "onResponse5===" + msg.obj.toString());
                ProgressUtil.hideLoading();
                try {
                    resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if (resBean.getSuccess()) {
                        // On success the device list presenter reloads remotes with the current
                        // token before this screen navigates back.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    } else {
                        if (resBean.getCode().equals("1010")) {
                            refreshToken(refresh_token);
                        } else {
                            ToastUtil.shortToast(mContext, resBean.getCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every message, handled or not, is passed on to BasePresenter.
        return super.handleMessage(msg);
    }

    //返回到分类列表页面
    private void backDevIndex() {
        ActivityUtils.gotoActivity(((Activity) mContext), InfraredDeviceActivity.class, 0, true);
    }

    /**
     * Asks for the candidate remotes: by operator and area (iptv_type 0) or by IPTV brand (1) on
     * the "cn" path, else by category and brand.
     */
    private void requestRemoteIndexes() {
        // If iptv_type is still -1 on the cn path, neither inner branch runs and no request is
        // sent.
        if (state_code.equals("cn") && country_code.equals("CN")) {
            if (iptv_type == 0) {
                getOperatorsAreas();
            } else if (iptv_type == 1) {
                getBrandsIptvs();
            }
        } else {
            getCategoriesBrands();
        }
    }

    /**
     * 点击下一个
     */

    public void plusTryControl() {
        // Example with three candidates: currentNum 1 becomes 2 and index 1 is tried. From 3 it
        // becomes 4, nothing is fetched and the toast shows, and currentNum keeps growing on each
        // further tap.
        currentNum += 1;
        if (currentNum <= remoteIndexBeanList.size()) {
            remote_index = remoteIndexBeanList.get(currentNum - 1).getremote_index();
            // Cleared before the new rules arrive, so a key press in between cannot match a key
            // from the previous candidate.
            remotesRulesBeans = new ArrayList<>();
            mView.setNextText(currentNum, remoteIndexBeanList.size());
            getRemotesRules(remote_index);
        } else {
            ToastUtil.showToast(mContext, R.string.try_control_no_next);
        }
    }

    /**
     * 根据keyName 匹配key 去控制
     */
    public String matchKeyName(String keyName) {
        String matched_keyName = "";
        // There is no break, so when several rules share a key_name the key of the last one wins.
        // An empty list or no match returns "".
        for (int i = 0; i < remotesRulesBeans.size(); i++) {
            if (remotesRulesBeans.get(i).getkey_name().equals(keyName)) {
                matched_keyName = remotesRulesBeans.get(i).getkey();
            }
        }
        return matched_keyName;
    }

    /**
     * 发送消息
     */

    public void clickToSend(String keyName) {
        // An empty match means the rules are not loaded yet or the key name is unknown, so the
        // press is dropped. matchKeyName runs again for the log line and again for the send.
        if (!TextUtils.isEmpty(matchKeyName(keyName))) {
            L.d("执行到这", "keyName=" + matchKeyName(keyName));
            sendKeys(matchKeyName(keyName), remote_index);
        }
    }


    /**
     * 重新获取token
     */
    public void refreshToken(String refresh_token_1) {
        // The refresh carries only the given refresh token and state_code; handleMessage case 1
        // stores the returned token pair.
        mGetInfraredDeviceDataModel.refreshToken(refresh_token_1, state_code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, inside the OkHttp callback, and only the string is handed
                // to mHandler, so parsing and view calls happen in handleMessage.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }


    /**
     * 获取运营商地区
     */
    public void getOperatorsAreas() {
        L.d("执行到这", "devId" + devId + "---operator_id" + operator_id + "---area_id" + area_id);
        // area_id goes as text and is "-1" when no area extra was passed.
        mGetInfraredDeviceDataModel.GetOperatorsAreas(access_token, state_code, country_code, devId, operator_id, String.valueOf(area_id), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // All three lookup methods report as message 2, so handleMessage treats their
                // candidate lists alike.
                mHandler.sendMessage(MessageUtil.getMessage(2, response.body().string()));
            }
        });
    }

    /**
     * 获取分类品牌
     */

    public void getCategoriesBrands() {
        // This is the path for any case other than the cn and CN pair, keyed by category_id and
        // brand_id.
        mGetInfraredDeviceDataModel.GetCategoriesBrands(access_token, state_code, country_code, devId, category_id, brand_id, new Callback() {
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
     * 获取机顶盒型号
     */
    public void getBrandsIptvs() {
        L.d("执行到这", "devId" + devId + "---operator_id" + operator_id + "---brand_id" + brand_id);
        mGetInfraredDeviceDataModel.GetBrandsIptvs(access_token, state_code, country_code, devId, operator_id, brand_id, new Callback() {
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
     * 获取遥控器按键规则
     */
    public void getRemotesRules(String remote_index_1) {
        // category_id and brand_id are sent on both paths, including the operator path where
        // brand_id may be "0".
        mGetInfraredDeviceDataModel.getRemotesRules(access_token, state_code, country_code, devId, category_id, brand_id, remote_index_1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply replaces remotesRulesBeans only when it reports success.
                mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
            }
        });
    }

    /**
     * 发送key
     */
    public void sendKeys(String keys, String remote_index_1) {
        // keys is the value that matchKeyName returned, not the key name the view passed in.
        mGetInfraredDeviceDataModel.sendKeys(access_token, state_code, country_code, devId, keys, remote_index_1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(4, response.body().string()));
            }
        });
    }

    /**
     * 添加设备
     */

    public void addTopBoxDev() {
        // An empty remote_index means no candidate list has arrived or the list was empty, so
        // nothing is added.
        if (TextUtils.isEmpty(remote_index)) {
            ToastUtil.showToast(mContext, R.string.try_control_no_next);
            return;
        }
        // Uses the same cn and CN test as the constructor, so the add call matches the lookup path
        // that produced remote_index.
        if (state_code.equals("cn") && country_code.equals("CN")) {
            addBoxRemote();
        } else {
            addNormalRemote();
        }
    }

    /**
     * 国内添加机顶盒设备
     */


    public void addBoxRemote() {
        // Sends the operator and area fields on top of the fields that addNormalRemote uses.
        mGetInfraredDeviceDataModel.AddBoxRemote(access_token, state_code, country_code, devId, category_id, category_name, brand_id, brand_name, remote_index, remote_name, operator_id, operator_name, String.valueOf(area_id), area_name, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both add calls report as message 5, whose success branch leaves this screen.
                mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
            }
        });
    }


    /**
     * 国外添加普通设备
     */
    public void addNormalRemote() {
        mGetInfraredDeviceDataModel.AddNormalRemote(access_token, state_code, country_code, devId, category_id, category_name, brand_id, brand_name, remote_index, remote_name, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same message code as addBoxRemote, so both paths share one success and error
                // handling.
                mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
            }
        });
    }


}
