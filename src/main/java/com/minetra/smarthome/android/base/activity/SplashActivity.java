/*
 * Launch screen that decides where the user goes. On each resume it first checks that the app key
 * and secret are present in the manifest metadata, and shows a tip dialog that closes the screen
 * if they are not. Otherwise it either shows the agreement overlay or, once agreement is stored in
 * shared preferences, schedules navigation. Navigation goes through mHandler: message 1 opens home
 * after LoginHelper.afterLogin for a logged-in user, message 2 opens the register-or-login choice,
 * and message 3 shows the overlay. Pending messages are removed in onDestroy.
 */
package com.minetra.smarthome.android.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.DialogUtil;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.SharedPreferencesUtil;
import com.minetra.smarthome.android.base.utils.StatusBarUtil;
import com.minetra.smarthome.android.personal.WebViewActivity;

/**
 * 闪屏欢迎页
 */
public class SplashActivity extends Activity {
    private Unbinder mBind;
    private Dialog dialog;
    @BindView(R.id.dialog_agreement)
    public RelativeLayout dialogAgreement;

    /**
     * Message codes: 1 opens home, 2 opens RegisterOrLoginActivity, and 3 shows the agreement
     * overlay; other codes do nothing. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ActivityUtils.gotoHomeActivity(SplashActivity.this);
                    break;
                case 2:
                    ActivityUtils.gotoActivity(SplashActivity.this, RegisterOrLoginActivity.class, 0, true);
                    break;
                case 3:
                    dialogAgreement.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mBind = ButterKnife.bind(this);
        L.d("splash", "tuyaTime: " + TuyaUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so returning to this screen repeats the
        // check and the navigation.
        if (isInitAppkey()) {
            if (SharedPreferencesUtil.getBoolean(this, "AgreementResult", false)) {
                gotoLogin();
            } else {
                // Posting through the handler defers the overlay change until after onResume
                // returns.
                mHandler.sendEmptyMessage(3);
            }
        } else {
            showTipDialog();
        }
    }

    @OnClick(R.id.tv_agree)
    public void goAgree() {
        // Persisting acceptance means later resumes skip the overlay and go straight to gotoLogin.
        SharedPreferencesUtil.putBoolean(this, "AgreementResult", true);
        dialogAgreement.setVisibility(View.GONE);
        gotoLogin();
    }

    @OnClick(R.id.tv_disagree)
    public void goDisagree() {
        dialogAgreement.setVisibility(View.GONE);
        LoginHelper.exit(this);
        finish();
    }


    @OnClick(R.id.tv_privacy_policy)
    public void startPrivacyPolicy() {
        goActivity(getString(R.string.privacy), "http://203.0.113.10:8080/#/privacyPolicy");
    }

    @OnClick(R.id.tv_service_agreement)
    public void startUserAgreement() {
        goActivity(getString(R.string.service_agreement), "http://203.0.113.10:8080/#/serviceAgreement");
    }

    public void goActivity( String titleName, String webViewUrl) {
        if (TextUtils.isEmpty(webViewUrl)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", titleName);
        intent.putExtra("url", webViewUrl);
        startActivity(intent);
    }

    public void gotoLogin() {
        // Clearing pending navigation first keeps repeated calls, such as two resumes in a row,
        // from queuing two launches.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            L.d("执行到这","已登录跳主页");
            LoginHelper.afterLogin();
            // Both branches wait 2000 ms so the splash layout stays visible before the screen is
            // left.
            mHandler.sendEmptyMessageDelayed(1,2000);
        } else {
            L.d("执行到这","未登录跳注册登录选择页面");
            mHandler.sendEmptyMessageDelayed(2,2000);
        }
    }

    private void showTipDialog() {
        dialog = DialogUtil.customLayoutDialog(this, "", getString(R.string.appkey_appsecret_null_tip), "", getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right button reacts; it dismisses the dialog and closes the activity,
                // because the app cannot continue without the keys.
                if (v.getId() == R.id.dialog_right_button) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * 检测是否初始化appkey和appSecret
     *
     * @return 是否初始化
     */
    private boolean isInitAppkey() {
        String appKey = getInfo("TUYA_SMART_APPKEY", this);
        String encodeKey = getInfo("TUYA_SMART_SECRET", this);
        // A key counts as set only if it is neither empty nor the literal string null. getInfo
        // returns an empty string when the package lookup fails, so that case also fails this
        // check.
        return !(TextUtils.equals("null", appKey) ||
                TextUtils.equals("null", encodeKey) || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(encodeKey));
    }

    /**
     * 获取metaData
     */
    public static String getInfo(String key, Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads from the application's manifest meta-data. A key that is not present yields
            // null from getString, which isInitAppkey treats as empty.
            return appInfo.metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops a delayed navigation from starting a new screen after this
        // one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mBind.unbind();
    }
}
