/*
 * Activity that the WeChat SDK starts with WeChat's answer to a sign-in request. It hands each
 * intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp takes a successful
 * authorisation's code and signs in to the Tuya cloud by WeChat for the device's country, then
 * reports to the live LoginPresenter. The activity finishes in every path, so it never stays on
 * screen.
 */
package com.minetra.smarthome.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.CountryUtils;
import com.minetra.smarthome.android.login.presenter.LoginPresenter;

/**
 * The entry the WeChat SDK calls with WeChat's answer to LoginPresenter.login3("Wechat"): an authorisation code,
 * with which the app signs in to the cloud, and the result goes to LoginPresenter.wxLoginSuccess / wxLoginFail.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An intent that handleIntent cannot use produces no callback, so the activity would
        // otherwise stay open with nothing to do.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent ensures a later getIntent returns this newest answer rather than the one that
        // started the activity.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        final LoginPresenter presenter = LoginPresenter.getInstance();
        // Answers that are not sign-in answers are ignored. If no LoginPresenter exists, because
        // the login screen is gone, the answer is dropped too. In both cases the activity still
        // finishes below.
        if (resp instanceof SendAuth.Resp && presenter != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String key = CountryUtils.getCountryKey(TuyaSdk.getApplication());
                // The saved country key is used when there is one, otherwise the device's default
                // country, and either key is turned into the country number the SDK expects.
                if (TextUtils.isEmpty(key)) {
                    key = CountryUtils.getCountryDefault(TuyaSdk.getApplication());
                }
                TuyaHomeSdk.getUserInstance().loginByWechat(CountryUtils.getCountryNum(key), ((SendAuth.Resp) resp).code,
                        new ILoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                // The user's uid is saved under "userId" before the presenter
                                // hears of the success, so the presenter can already read it.
                                PreferencesUtil.set("userId", user.getUid());
                                presenter.wxLoginSuccess();
                            }

                            @Override
                            public void onError(String code, String error) {
                                presenter.wxLoginFail(code, error);
                            }
                        });
            } else {
                // When WeChat gives no error text, the app's login_wechat_failed string is used
                // instead. The numeric error code is passed on as a string.
                String error = TextUtils.isEmpty(resp.errStr) ? getString(R.string.login_wechat_failed) : resp.errStr;
                presenter.wxLoginFail(String.valueOf(resp.errCode), error);
            }
        }
        finish();
    }
}
