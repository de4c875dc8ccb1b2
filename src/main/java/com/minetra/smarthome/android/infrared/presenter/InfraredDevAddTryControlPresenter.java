/*
 * Drives a screen that tries the candidate infrared remotes of one category and brand before one
 * is added. The constructor reads device, token, region, category and brand values from the
 * launching Activity's intent and requests the list of remote indexes. Each network callback posts
 * its reply body to mHandler, and the message's what code picks the branch in handleMessage: 0
 * failure, 1 token, 2 remote list, 3 rules, 4 sent key, 5 added remote. The list reply selects the
 * first remote and fetches its rules; plusTryControl steps to later remotes, clickToSend turns a
 * key name into a rule key and sends it, and addNormalRemote saves the current remote_index. A
 * reply with code "1010" in cases 2 to 5 calls refreshToken, whose reply stores new tokens.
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
import okhttp3.Response;

/**
 * Every request reads the String fields below at the moment it is sent, so changes from case 1 or
 * plusTryControl apply to the next call.
 */
public class InfraredDevAddTryControlPresenter extends BasePresenter {
    public Context mContext;
    public IInfraredDevAddTryControlView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    /**
     * Each field is overwritten from the intent in the constructor, so a missing extra leaves it
     * null rather than "", because getStringExtra returns null when the key is absent.
     */
    public String devId = "";
    /**
     * Case 1 replaces this token, and every request made later sends the new value.
     */
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";

    public String category_id = "";
    public String category_name = "";
    public String brand_id = "";
    public String brand_name = "";
    public String remote_name = "";
    /**
     * Index of the remote being tried. It is set from remoteIndexBeanList and passed to
     * getRemotesRules, sendKeys and addNormalRemote.
     */
    public String remote_index = "";

    /**
     * 1-based position of the tried remote, so element currentNum-1 is current. For example, with
     * 3 remotes it goes 1, 2, 3, and the next tap raises it to 4 and shows the no-next toast; it
     * keeps rising on later taps.
     */
    public int currentNum  = 1;

    /**
     * Replaced as a whole by a successful case 2 reply. Case 1 checks whether it is empty to
     * decide whether the list must be fetched again.
     */
    public List<RemoteIndexBean>    remoteIndexBeanList = new ArrayList<>();
    /**
     * Key rules of the remote being tried. matchKeyName reads them, and plusTryControl clears
     * them.
     */
    public List<RemotesRulesBean> remotesRulesBeans = new ArrayList<>();

    public InfraredDevAddTryControlPresenter(Context context, IInfraredDevAddTryControlView view) {
        this.mContext = context;
        this.mView = view;
        this.mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        // A context that is not an Activity throws ClassCastException here. The catch below then
        // leaves the remaining fields as they are and sends no request.
        try {
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            category_id = ((Activity) mContext).getIntent().getStringExtra("category_id");
            category_name = ((Activity) mContext).getIntent().getStringExtra("category_name");
            brand_id = ((Activity) mContext).getIntent().getStringExtra("brand_id");
            brand_name = ((Activity) mContext).getIntent().getStringExtra("brand_name");
            remote_name = ((Activity) mContext).getIntent().getStringExtra("remote_name");
            mView.setTitle(remote_name);
            // The indicator shown here is hidden by the reply of the request below, either in case
            // 2 or in case 0 on failure.
            ProgressUtil.showLoading(mContext,"");
            getCategoriesBrands();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Runs once for each posted message. Every branch hides the loading indicator first, and the
     * message is then passed on to the base class.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            // Posted by every onFailure callback, so it covers a network failure of any of the
            // five requests. Nothing is retried.
            case 0:
                //失败请重试
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext,R.string.request_fail_check_network);
                break;
            // Reply to refreshToken. The stored tokens are replaced, later requests read the new
            // access_token, and while no remote list has loaded the list is requested again.
            case 1:
                //刷新token
                L.d("执行到这","onResponse1");
                ProgressUtil.hideLoading();
                try{
                    // The reply's result field is parsed a second time to get the token bean.
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    GetTokenBean getTokenBean = FastJsonUtils.getSingleBean(resBean.getResult(),GetTokenBean.class);
                    this.access_token = getTokenBean.getAccessToken();
                    this.refresh_token = getTokenBean.getRefreshToken();
                    if(remoteIndexBeanList.isEmpty())
                    {
                        ProgressUtil.showLoading(mContext,"");
                        getCategoriesBrands();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Reply to getCategoriesBrands.
            case 2:
                //getCategoriesBrands
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try{
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if(resBean.getSuccess())
                    {
                        remoteIndexBeanList = FastJsonUtils.getBeanList(resBean.getResult(),RemoteIndexBean.class);
                        // The first remote is tried at once, matching currentNum's start of 1. An
                        // empty list throws here into the catch below, so no rules are requested,
                        // the counter text is not set, and a toast says no remote can be tried.
                        remote_index = remoteIndexBeanList.get(0).getremote_index();
                        mView.setNextText(currentNum,remoteIndexBeanList.size());
                        getRemotesRules(remote_index);
                    }else
                    {
                        // After the token refresh, case 1 fetches the list again because it is
                        // still empty.
                        if(resBean.getCode().equals("1010"))
                        {
                            refreshToken(refresh_token);
                        }
                        else
                        {
                            // Any other failure code is shown as raw text in a short toast.
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    // A reply that cannot be parsed also lands here and shows the same toast.
                    ToastUtil.showToast(mContext,R.string.try_control_no_next);
                }
                break;
            // Reply to getRemotesRules. Success only stores the rules, which lets clickToSend find
            // keys for this remote.
            case 3:
                //getRemotesRules
                L.d("执行到这","onResponse3==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try{
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if(resBean.getSuccess())
                    {
                        remotesRulesBeans = FastJsonUtils.getBeanList(resBean.getResult(),RemotesRulesBean.class);
                    }else
                    {
                        if(resBean.getCode().equals("1010"))
                        {
                            // Case 1 fetches again only when the remote list is empty, so these
                            // rules are not requested again through that path.
                            refreshToken(refresh_token);
                        }
                        else
                        {
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Reply to sendKeys. A success needs no action, so only failures are reported.
            case 4:
                //SendKeys
                L.d("执行到这","onResponse4==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try{
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if(!resBean.getSuccess())
                    {
                        if(resBean.getCode().equals("1010"))
                        {
                            // The refresh does not resend the key, so the user must tap again.
                            refreshToken(refresh_token);
                        }
                        else
                        {
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Reply to addNormalRemote.
            case 5:
                //AddNormalRemote
                L.d("执行到这","onResponse5==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try{
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if(resBean.getSuccess())
                    {
                        // The shared InfraredDevicePresenter instance shows loading and fetches
                        // remotes with the current access_token. This screen then returns to the
                        // device screen.
                        InfraredDevicePresenter.getInstance().showLoading();
                        InfraredDevicePresenter.getInstance().GetRemotes(access_token);
                        backDevIndex();
                    }else
                    {
                        if(resBean.getCode().equals("1010"))
                        {
                            refreshToken(refresh_token);
                        }
                        else
                        {
                            ToastUtil.shortToast(mContext,resBean.getCode());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Opens InfraredDeviceActivity through ActivityUtils. The only caller is a successful case 5.
     */
    private void backDevIndex()
    {
        ActivityUtils.gotoActivity((Activity) mContext, InfraredDeviceActivity.class,
                0, true);
    }

    public void setFanMore()
    {

    }

    public void setNegativeLons()
    {

    }

    /**
     * Moves to the next remote. For example, with 3 remotes and currentNum 1, currentNum becomes
     * 2, remote_index takes element 1, the counter shows 2 of 3 and its rules are requested. From
     * 3 it becomes 4, fails the bound, and only the toast appears.
     */
    public void plusTryControl()
    {
        currentNum++;
        if(currentNum<=remoteIndexBeanList.size())
        {
            remote_index = remoteIndexBeanList.get(currentNum-1).getremote_index();
            // Clearing the rules first makes matchKeyName return "" until case 3 stores the new
            // ones. Without it, a tap could send a key of the previous remote with the new
            // remote_index.
            remotesRulesBeans = new ArrayList<>();
            mView.setNextText(currentNum,remoteIndexBeanList.size());
            // No loading indicator is shown for this fetch, but case 3 still hides one.
            getRemotesRules(remote_index);
        }
        else
        {
            ToastUtil.showToast(mContext,R.string.try_control_no_next);
        }
    }

    /**
     * Returns the key of the last rule whose key name equals keyName, or "" when none does.
     * remotesRulesBeans is empty until a rules reply succeeds, so no key is sent before.
     */
    public String matchKeyName(String keyName)
    {
        String key = "";
        for(int i = 0;i<remotesRulesBeans.size();i++)
        {
            if(remotesRulesBeans.get(i).getkey_name().equals(keyName))
            {
                key = remotesRulesBeans.get(i).getkey();
            }
        }
        return key;
    }

    /**
     * Sends the rule key that matches keyName with the current remote_index. A name with no rule,
     * or a tap before any rules load, sends nothing. Each matchKeyName call scans the list again
     * and returns the same key.
     */
    public void clickToSend(String keyName)
    {
        if(!TextUtils.isEmpty(matchKeyName(keyName))) {
            L.d("执行到这","keyName="+matchKeyName(keyName));
            sendKeys(matchKeyName(keyName), remote_index);
        }
    }

    /**
     * Exchanges refreshToken, together with state_code, for new tokens. Case 1 handles the reply
     * and case 0 handles a failure.
     */
    public void refreshToken(String refreshToken)
    {
        mGetInfraredDeviceDataModel.refreshToken(refreshToken, state_code,  new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a String inside the callback, and only that String is
                // posted. HTTP error statuses also arrive here rather than in onFailure, so their
                // body reaches case 1 as well.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * Saves the remote now being tried, identified by remote_index and named remote_name, for
     * devId with the intent's category and brand. Case 5 handles the reply.
     */
    public void addNormalRemote()
    {
        mGetInfraredDeviceDataModel.AddNormalRemote(access_token, state_code,
                country_code,  devId,  category_id,category_name,  brand_id,  brand_name,
                remote_index,  remote_name,
                        new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mHandler.sendMessage(MessageUtil.getMessage(5, response.body().string()));
            }
        });
    }

    /**
     * Requests the remote indexes for category_id and brand_id. Case 2 handles the reply, and case
     * 1 calls this again after a token refresh while the list is empty.
     */
    public void getCategoriesBrands()
    {
        mGetInfraredDeviceDataModel.GetCategoriesBrands(access_token, state_code,
                 country_code, devId,  category_id,  brand_id,
                new okhttp3.Callback() {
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
     * The parameter, not the field, names the remote to fetch. Both callers pass the field's
     * current value. Case 3 handles the reply.
     */
    public void getRemotesRules(String remote_index)
    {
        mGetInfraredDeviceDataModel.getRemotesRules(access_token, state_code,
                country_code,  devId,  category_id,
                brand_id,  remote_index,   new okhttp3.Callback() {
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
     * clickToSend passes the matched rule key as key_name, not the name the user tapped. Case 4
     * handles the reply.
     */
    public void sendKeys(String key_name,String remote_index)
    {
        mGetInfraredDeviceDataModel.sendKeys(access_token, state_code,
                country_code, devId,   key_name,   remote_index,
                new okhttp3.Callback() {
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

}
