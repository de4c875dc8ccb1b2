/*
 * Shows the app's about screen: onCreate fills the version label from
 * CommonUtil.getAppVersionName, and click handlers wired by AboutActivity_ViewBinding either go
 * back or open one of two fixed web pages. Both page handlers go through the two-argument
 * startActivity overload, which packs a title and url into an Intent for WebViewActivity.
 */
package com.minetra.smarthome.android.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.CommonUtil;

import java.util.Locale;

public class AboutActivity extends MyBaseActivity {
    @BindView(R.id.tv_current_version)
    public TextView mVersion;
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        lang =  Locale.getDefault().getLanguage();
        // mVersion must already be bound by this point, otherwise setText throws a
        // NullPointerException.
        mVersion.setText(CommonUtil.getAppVersionName(this));
    }


    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_about_yinsi)
    public void goLoadWebYinSi() {
        // Calls the two-argument overload below, not Activity.startActivity(Intent); the page
        // title comes from the privacy string resource.
        startActivity(  getString(R.string.privacy),  "http://203.0.113.10:8080/#/privacyPolicy");
    }

    @OnClick(R.id.tv_about_service)
    public void goLoadWebAboutService() {
        startActivity(   getString(R.string.service_agreement),  "http://203.0.113.10:8080/#/serviceAgreement");
    }



    /**
     * Opens the given url in a WebViewActivity titled with the given title; does nothing for an empty url.
     */
    public void startActivity(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }


}
