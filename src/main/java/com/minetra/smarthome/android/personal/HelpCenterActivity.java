/*
 * Shows a web help page in a WebView, picking a Chinese or an English page from the device's
 * default language. A loading indicator shown in onCreate is hidden when any page finishes
 * loading. The back button is visible only while one of the two start pages is displayed. The
 * activity itself is exposed to page scripts under the name "android", so pages can ask it for the
 * language.
 */
package com.minetra.smarthome.android.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;
import com.minetra.smarthome.android.base.utils.ProgressUtil;

import java.util.Locale;

public class HelpCenterActivity extends MyBaseActivity {
    @BindView(R.id.wv_web_help)
    public WebView mWebHelp;

    @BindView(R.id.iv_back)
    public ImageView mBack;

    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_help_center);
        ProgressUtil.showLoading(this, "");
        lang = Locale.getDefault().getLanguage();
        // Only the language code "zh" selects the Chinese page; every other language, for example
        // "fr", gets the English one.
        if (lang.equals("zh")) {
            mWebHelp.loadUrl("http://203.0.113.10:8080/#/zh/helpCenter");
        } else {
            mWebHelp.loadUrl("http://203.0.113.10:8080/#/en/helpCenter");
        }

        mWebHelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.d("HelpCenterActivity", "执行onPageFinished");
                // The back button is hidden on pages reached from a start page and reappears when
                // a start page finishes loading again.
                if (url.equals("http://203.0.113.10:8080/#/zh/helpCenter") || url.equals("http://203.0.113.10:8080/#/en/helpCenter")) {
                    mBack.setVisibility(View.VISIBLE);
                } else {
                    mBack.setVisibility(View.GONE);
                }
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
            }

        });

        mWebHelp.getSettings().setJavaScriptEnabled(true);
        mWebHelp.addJavascriptInterface(this, "android");
        mWebHelp.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebHelp.getSettings().setLoadWithOverviewMode(true);
        mWebHelp.getSettings().supportMultipleWindows();
        // Zoom is supported, but the on-screen zoom controls are turned off.
        mWebHelp.getSettings().setSupportZoom(true);
        mWebHelp.getSettings().setUseWideViewPort(true);
        mWebHelp.getSettings().setBuiltInZoomControls(false);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Callable from page JavaScript; it reads the default locale at call time, returns a code such
     * as "en", and also refreshes the lang field.
     */
    @JavascriptInterface
    public String sendLanguage() {
        lang = Locale.getDefault().getLanguage();
        return lang;
    }
}
