/*
 * Drives the login screen: it works out the country name and dial code shown to the user, sends an
 * account and password or third-party tokens to the smart-home SDK's user service, and handles
 * every outcome in the inherited message handler. The SDK callback (mLoginCallback) and the
 * ShareSDK listener set in login3 do not touch the UI themselves; they post Messages, and
 * handleMessage switches on their what codes. Third-party login has two stages: login3 authorizes
 * on the platform, then MSG_AUTH_COMPLETE makes login3App read the token from the shared plat
 * field and log in. A static instance field holds the most recently built presenter for
 * getInstance.
 */
package com.minetra.smarthome.android.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.app.Constant;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.CountryUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.MessageUtil;
import com.minetra.smarthome.android.base.utils.ProgressUtil;
import com.minetra.smarthome.android.base.utils.ToastUtil;
import com.minetra.smarthome.android.login.ILoginView;
import com.minetra.smarthome.android.login.activity.CountryListActivity;
import com.minetra.smarthome.android.personal.WebViewActivity;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter {

    public final static String TAG = "LoginPresenter";
    /**
     * These codes (15 and 16) differ from the MSG_AUTH_* codes 1 to 3 below, so the single switch
     * in handleMessage can tell SDK results from platform results.
     */
    public static final int MSG_LOGIN_SUCCESS = 0x0F;
    public static final int MSG_LOGIN_FAILURE = 0x10;

    /**
     * The country fields are set in the constructor and replaced by onActivityResult; the code
     * goes to every SDK login call, and both are saved to preferences only after a successful
     * login.
     */
    private String mCountryName;
    private String mCountryCode;
    protected Activity mContext;
    /**
     * Each new presenter overwrites this, so it always points at the latest one built until
     * onDestroy clears it.
     */
    public static LoginPresenter instance;


    protected ILoginView mView;
    /**
     * 使用之前需要注册appId。替换成自己的appId
     */
    private IWXAPI api;


    /**
     * The context must be an Activity or the cast throws; mView is assigned before initCountryInfo
     * because that method calls mView.setCountry.
     */
    public LoginPresenter(Context context, ILoginView loginView) {
        instance = this;
        this.mContext = (Activity) context;
        this.mView = loginView;
        initCountryInfo();
    }

    private void initCountryInfo() {
        // A stored country key wins; when it is empty the device default key is used instead, and
        // both paths fill the name and dial code from that key.
        String key = CountryUtils.getCountryKey(TuyaSdk.getApplication());
        if (!TextUtils.isEmpty(key)) {
            mCountryName = CountryUtils.getCountryTitle(key);
            mCountryCode = CountryUtils.getCountryNum(key);

        } else {
            key = CountryUtils.getCountryDefault(TuyaSdk.getApplication());
            mCountryName = CountryUtils.getCountryTitle(key);
            mCountryCode = CountryUtils.getCountryNum(key);

        }
        mView.setCountry(mCountryName, mCountryCode);
    }

    public void selectCountry() {
        Intent countryIntent = new Intent(mContext, CountryListActivity.class);
        // Request code 1 must match the check in onActivityResult, or the picked country is
        // ignored.
        mContext.startActivityForResult(countryIntent, 1);
    }

    public void login(String account, String password) {
        // Any account that ValidatorUtil does not accept as an email, including an empty one, goes
        // to phone login with the current dial code.
        if (!ValidatorUtil.isEmail(account)) {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(mCountryCode, account, password, mLoginCallback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithEmail(mCountryCode, account, password, mLoginCallback);
        }
    }

    public void goServiceAgreement() {
        String title = mContext.getString(R.string.service_agreement);
        String service_agreement_url = "http://203.0.113.10:8080/#/serviceAgreement";
        startActivity(title, service_agreement_url);

    }

    public void goPrivacyPolicy() {
        String title = mContext.getString(R.string.privacy);
        String privacy_policy_url = "http://203.0.113.10:8080/#/privacyPolicy";
        startActivity(title, privacy_policy_url);

    }

    /**
     * An empty url makes this a no-op; otherwise the title and url travel to WebViewActivity under
     * the extras "name" and "url".
     */
    public void startActivity(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent webIntent = new Intent(mContext, WebViewActivity.class);
        webIntent.putExtra("name", title);
        webIntent.putExtra("url", url);
        mContext.startActivity(webIntent);
    }

    /**
     * One callback serves password login and every third-party login; on success the user's uid is
     * stored under "userId" before the success message is posted.
     */
    private ILoginCallback mLoginCallback = new ILoginCallback() {

        @Override
        public void onSuccess(User user) {
            PreferencesUtil.set("userId", user.getUid());
            LoginPresenter.this.wxLoginSuccess();
        }

        @Override
        public void onError(String code, String error) {

            LoginPresenter.this.wxLoginFail(code, error);
        }
    };

    public static LoginPresenter getInstance() {
        return instance;
    }


    public void wxLoginSuccess() {
        mHandler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
    }

    public void wxLoginFail(String code, String error) {
        // handleMessage casts msg.obj to Result for this code and hands it to the view.
        Message mes = MessageUtil.getCallFailMessage(MSG_LOGIN_FAILURE, code, error);
        mHandler.sendMessage(mes);
    }

    /**
     * Set by login3 for platforms other than WeChat and read by login3App, so login3 must have run
     * for the same platform before login3App is reached.
     */
    private Platform plat;
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    /**
     * 第三方登录
     */
    public void login3(String platform) {

        // The loading dialog is hidden only in handleMessage, on cancel, error, login success or
        // login failure.
        ProgressUtil.showLoading(mContext, R.string.logining);


        // WeChat skips ShareSDK: a SendAuth request with the userinfo scope is sent and the method
        // returns; the response is not handled in this class.
        if (platform.equals(Wechat.NAME)) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
            return;
        }


        plat = ShareSDK.getPlatform(platform);
        // Clears any stored authorization for this platform; SSOSetting(false) selects client
        // authorization, as the inline note says.
        plat.removeAccount(true);
        plat.SSOSetting(false);//false走应用，true走网页授权


        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {

                L.d(TAG, "onComplete ---->  登录成功" + platform.getName());
                // Only the user-info action is forwarded; the platform name sits at index 0 of the
                // array, which handleMessage reads.
                if (i == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = i;
                    msg.obj = new Object[]{platform.getName(), map};
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                L.e(TAG, "onError ---->  登录失败" + throwable.toString());

                // Errors during authorization or user-info fetching are forwarded with the
                // throwable, which the handler shows in a toast.
                if (action == Platform.ACTION_USER_INFOR || action == Platform.ACTION_AUTHORIZING) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = throwable;
                    mHandler.sendMessage(msg);
                }
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                L.d(TAG, "onCancel ---->  登录取消");
                if (action == Platform.ACTION_USER_INFOR || action == Platform.ACTION_AUTHORIZING) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = platform;
                    mHandler.sendMessage(msg);
                }
            }
        });

        //判断客户端是否可用
        plat.isClientValid();

        //判断是否授权过
        boolean authorized = plat.isAuthValid();

        // If the platform reports a valid authorization, only a toast is shown and no login
        // continues; otherwise showUser(null) starts authorization, and its result arrives at the
        // listener above.
        if (authorized) {
            ToastUtil.showToast(mContext, R.string.already_authorized);
            return;

        } else {
            ShareSDK.setActivity(mContext);
            plat.showUser(null);//执行登录，登录后在回调里面获取用户资料
        }


    }


    /**
     * ShareSDK获取第三方授权信息，通过授权信息，进行第三方登录App
     */

    public void login3App(String platform) {


        // The name comes from platform.getName() via handleMessage, so it must equal these
        // literals; any other name does nothing. QQ sends user id and token, Wechat the token
        // only, Twitter adds the token secret.
        if (platform.equals("QQ")) {
            L.d("执行到这", "QQ登录");
            L.d("执行到这", "登录mCountryCode" + mCountryCode);
            L.d("执行到这登录userId", plat.getDb().getUserId());
            TuyaHomeSdk.getUserInstance().loginByQQ(mCountryCode, plat.getDb().getUserId(), plat.getDb().getToken(), mLoginCallback);
            return;
        }

        if (platform.equals("Wechat")) {
            L.d("执行到这登录", "Wechat登录");
            L.d("执行到这登录mCountryCode", mCountryCode);
            L.d("执行到这登录userId", plat.getDb().getUserId());
            TuyaHomeSdk.getUserInstance().loginByWechat(mCountryCode, plat.getDb().getToken(), mLoginCallback);
            return;
        }


        if (platform.equals("Twitter")) {
            L.d("执行到这登录", "Twitter登录");
            // For Twitter and Facebook, dial code "86" is swapped for "1": "86" sends "1", while
            // "44" is sent unchanged.
            if (!mCountryCode.equals("86")) {
                TuyaHomeSdk.getUserInstance().loginByTwitter(mCountryCode, plat.getDb().getToken(), plat.getDb().getTokenSecret(), mLoginCallback);

            } else {
                TuyaHomeSdk.getUserInstance().loginByTwitter("1", plat.getDb().getToken(), plat.getDb().getTokenSecret(), mLoginCallback);

            }

            return;
        }

        if (platform.equals("Facebook")) {
            L.d("执行到这登录", "Facebook登录");
            if (!mCountryCode.equals("86")) {
                TuyaHomeSdk.getUserInstance().loginByFacebook(mCountryCode, plat.getDb().getToken(), mLoginCallback);

            } else {
                TuyaHomeSdk.getUserInstance().loginByFacebook("1", plat.getDb().getToken(), mLoginCallback);

            }

            return;
        }


    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case MSG_AUTH_COMPLETE:
                Object[] objs = (Object[]) msg.obj;
                String name = (String) objs[0];
                L.d("执行到这获取的第三方授权信息", name);
                // Continues to the second stage, exchanging the platform token for an SDK login
                // whose result comes back as MSG_LOGIN_SUCCESS or MSG_LOGIN_FAILURE.
                login3App(name);

                break;

            case MSG_AUTH_CANCEL: {
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
            }
            break;
            case MSG_AUTH_ERROR: {
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                Throwable throwable = (Throwable) msg.obj;

                // For example, a throwable with message "timeout" shows "caught error: timeout".
                String text = "caught error: " + throwable.getMessage();
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();

                throwable.printStackTrace();
            }
            break;
            case MSG_LOGIN_SUCCESS: {


                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }

                // The country is persisted only here, after a successful login, so failed attempts
                // do not overwrite the saved choice.
                PreferencesUtil.set("countryCode", mCountryCode);
                PreferencesUtil.set("countryName", mCountryName);
                L.d("执行到这", PreferencesUtil.getString("countryCode") + "====" + PreferencesUtil.getString("countryName"));

                mView.modelResult(msg.what, null);

                // Runs after the view is told of success: open activities are finished, post-login
                // work runs, then the home screen starts from mContext.
                Constant.finishActivity();
                LoginHelper.afterLogin();
                ActivityUtils.gotoHomeActivity(mContext);

                break;
            }
            case MSG_LOGIN_FAILURE:
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
                mView.modelResult(msg.what, (Result) msg.obj);
                break;

        }

        // Every message, handled or not, also goes to the base class, and its return value is what
        // this method returns.
        return super.handleMessage(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a newer presenter has already replaced instance, destroying an older one leaves the
        // newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picked country arrives under "COUNTRY_NAME" and "PHONE_CODE"; the new code is
            // used by every later login call and shown through setCountry.
            mCountryName = data.getStringExtra("COUNTRY_NAME");
            mCountryCode = data.getStringExtra("PHONE_CODE");
            mView.setCountry(mCountryName, mCountryCode);

        }

    }


}
