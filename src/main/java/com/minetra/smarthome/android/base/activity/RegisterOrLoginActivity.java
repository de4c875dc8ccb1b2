/*
 * Presents a choice between registering and logging in. Login opens the login screen directly.
 * Register first shows an agreement overlay: its agree button opens account input, and its
 * disagree button calls LoginHelper.exit and closes the screen. Links inside the overlay open
 * policy pages in WebViewActivity through goActivity. A static reference to the live instance is
 * kept between onCreate and onDestroy so other code can reach it.
 */
package com.minetra.smarthome.android.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.utils.ActivityUtils;
import com.minetra.smarthome.android.base.utils.LoginHelper;
import com.minetra.smarthome.android.base.utils.StatusBarUtil;
import com.minetra.smarthome.android.login.activity.AccountInputActivity;
import com.minetra.smarthome.android.login.activity.LoginActivity;
import com.minetra.smarthome.android.personal.WebViewActivity;

public class RegisterOrLoginActivity extends Activity {
    private Unbinder mBind;
    /**
     * Set in onCreate and cleared in onDestroy; getInstance returns null whenever no instance is
     * alive.
     */
    private static RegisterOrLoginActivity instance;
    @BindView(R.id.dialog_agreement)
    public RelativeLayout dialogAgreement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_or_login);
        instance = this;
        // Binding must follow setContentView, because the binder looks up its required views in
        // the already-inflated layout.
        mBind = ButterKnife.bind(this);
        L.d("执行到这","登录RegisterOrLoginActivity");
    }

    @OnClick(R.id.choose_register)
    public void goRegister() {
        // Registration is gated: the overlay must be accepted through goAgree before account input
        // opens.
        dialogAgreement.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.choose_login)
    public void goLogin() {
        ActivityUtils.gotoActivity(this, LoginActivity.class, 0, false);

    }

    @OnClick(R.id.tv_agree)
    public void goAgree() {
        dialogAgreement.setVisibility(View.GONE);
        AccountInputActivity.gotoAccountInputActivity(this, 0, 0);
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
        // A null or empty URL is ignored, so no blank web page is opened.
        if (TextUtils.isEmpty(webViewUrl)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", titleName);
        intent.putExtra("url", webViewUrl);
        startActivity(intent);
    }

    public static RegisterOrLoginActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        // Clearing the static reference after unbinding keeps getInstance from returning a
        // destroyed activity.
        instance = null;
    }
}
