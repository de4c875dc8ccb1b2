/*
 * Drives the control screen of one saved infrared remote. The constructor reads device, token and
 * region values from the launching Activity's intent, parses the remote's JSON into remotesBean,
 * and requests that remote's key rules. Replies reach handleMessage as messages whose what code
 * picks the branch: 0 failure, 1 token, 2 rules, 3 sent key, 4 deleted remote. Loaded rules go to
 * mView.checkButton, clickToSend turns a key name into a rule key and sends it, and removeDevice
 * asks for confirmation before deleting the remote and returning to InfraredDeviceActivity. A
 * reply with code "1010" in cases 2 to 4 calls refreshToken, whose reply stores new tokens.
 */
package com.minetra.smarthome.android.infrared.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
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
import com.minetra.smarthome.android.infrared.bean.GetTokenBean;
import com.minetra.smarthome.android.infrared.bean.RemotesBean;
import com.minetra.smarthome.android.infrared.bean.RemotesRulesBean;
import com.minetra.smarthome.android.infrared.bean.ResponseBean;
import com.minetra.smarthome.android.infrared.model.GetInfraredDeviceDataModel;
import com.minetra.smarthome.android.infrared.view.IInfraredDevControlView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every request reads the token fields at the moment it is sent, so a refresh in case 1 applies to
 * all later calls.
 */
public class InfraredDevControlPresenter extends BasePresenter {
    public Context mContext;
    public IInfraredDevControlView mView;
    public GetInfraredDeviceDataModel mGetInfraredDeviceDataModel;
    public String devId = "";
    public String access_token = "";
    public String refresh_token = "";
    public String country_code = "";
    public String state_code = "";

    /**
     * Copied from remotesBean in the constructor and used only by clickToSend. getRemotesRules
     * reads the index from remotesBean directly.
     */
    public String remote_index = "";
    /**
     * Parsed once from the "remotesBean" intent extra. It supplies the category, brand, index and
     * remote id used by the rules and delete requests.
     */
    public RemotesBean remotesBean;
    /**
     * Key rules of this remote. They stay empty until case 2 succeeds, and case 1 tests for that
     * emptiness to decide whether to fetch them again.
     */
    public List<RemotesRulesBean> remotesRulesBeans = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog dialog = null;

    public InfraredDevControlPresenter(Context context, IInfraredDevControlView view) {
        this.mContext = context;
        this.mView = view;
        this.mGetInfraredDeviceDataModel = new GetInfraredDeviceDataModel();
        // If the cast or the JSON parse fails, everything after it is skipped: no title is set, no
        // loading indicator appears and no rules are requested.
        try {
            devId = ((Activity) mContext).getIntent().getStringExtra("devId");
            access_token = ((Activity) mContext).getIntent().getStringExtra("access_token");
            refresh_token = ((Activity) mContext).getIntent().getStringExtra("refresh_token");
            state_code = ((Activity) mContext).getIntent().getStringExtra("state_code");
            country_code = ((Activity) mContext).getIntent().getStringExtra("country_code");
            remotesBean = FastJsonUtils.getSingleBean(((Activity) mContext).getIntent().getStringExtra("remotesBean")
                    ,RemotesBean.class);
            remote_index = remotesBean.getremote_index();
            mView.setTitle(remotesBean.getremote_name());
            ProgressUtil.showLoading(mContext,"");
            getRemotesRules();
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
            // Posted by every onFailure callback, for any of the four requests. Nothing is
            // retried.
            case 0:
                //失败请重试
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, R.string.request_fail_check_network);
                break;
            // Reply to refreshToken. The stored tokens are replaced, and later requests read
            // the new access_token. Rules that are still missing are requested again.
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
                    if(remotesRulesBeans.isEmpty())
                    {
                        ProgressUtil.showLoading(mContext,"");
                        getRemotesRules();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Reply to getRemotesRules.
            case 2:
                //getRemotesRules
                L.d("执行到这","onResponse2==="+msg.obj.toString());
                ProgressUtil.hideLoading();
                try{
                    ResponseBean resBean = FastJsonUtils.getSingleBean(msg.obj.toString(), ResponseBean.class);
                    if(resBean.getSuccess())
                    {
                        remotesRulesBeans = FastJsonUtils.getBeanList(resBean.getResult(),RemotesRulesBean.class);
                        // The view receives the full rule list so it can set up its buttons from
                        // it.
                        mView.checkButton(remotesRulesBeans);
                    }else
                    {
                        if(resBean.getCode().equals("1010"))
                        {
                            // The rules are still empty at this point, so the case 1 reply fetches
                            // them again.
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
                }
                break;
            // Reply to sendKeys. A success needs no action, so only failures are reported.
            case 3:
                //SendKeys
                L.d("执行到这","onResponse3==="+msg.obj.toString());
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
            // Reply to deletereMotes.
            case 4:
                //DeletereMotes
                L.d("执行到这","onResponse4==="+msg.obj.toString());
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
     * Opens InfraredDeviceActivity through ActivityUtils. The only caller is a successful case 4.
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
     * Returns the key of the last rule whose key name equals keyName, or "" when none does.
     * remotesRulesBeans is empty until case 2 succeeds, so no key is sent before.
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
     * Sends the rule key that matches keyName with remote_index. A name with no rule, or a tap
     * before the rules load, sends nothing.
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
                // posted. HTTP error statuses also arrive here, not in onFailure.
                mHandler.sendMessage(MessageUtil.getMessage(1, response.body().string()));
            }
        });
    }

    /**
     * Fetches the rules for the category, brand and index held in remotesBean. Case 2 handles the
     * reply.
     */
    public void getRemotesRules()
    {
        mGetInfraredDeviceDataModel.getRemotesRules(access_token, state_code,
                country_code,  devId,  remotesBean.getcategory_id(),
                remotesBean.getbrand_id(),  remotesBean.getremote_index(),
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
     * clickToSend passes the matched rule key as key_name. Case 3 handles the reply.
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
                mHandler.sendMessage(MessageUtil.getMessage(3, response.body().string()));
            }
        });
    }

    /**
     * Builds a confirmation dialog. Its listener tells the two buttons apart by view id, so
     * nothing is deleted until the right button is pressed.
     */
    public void removeDevice() {
        dialog = DialogUtil.customLayoutDialog(mContext, "",
                mContext.getString(R.string.device_confirm_remove),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_left_button: {
                                dialog.dismiss();
                                break;
                            }

                            case R.id.dialog_right_button: {
                                // The indicator is hidden when case 4 or case 0 handles the delete
                                // reply.
                                ProgressUtil.showLoading(mContext, R.string.loading);
                                deletereMotes();
                                dialog.dismiss();
                                break;
                            }

                        }
                    }
                });
    }

    /**
     * Deletes this remote by the remote_id in remotesBean. Case 4 handles the reply.
     */
    public void deletereMotes() {
        mGetInfraredDeviceDataModel.deletereMotes(access_token, state_code,
                country_code, devId,   remotesBean.getremote_id(),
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
