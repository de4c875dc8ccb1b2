/*
 * Shows a web page whose URL and title come from the intent extras "url" and "name". A loading
 * indicator appears in onCreate and is hidden when a page finishes loading. loadWeb configures the
 * web view and loads the URL, and it runs on every onResume. Page script can call sendLanguage
 * through the JavaScript object "android" to get the device language. setLang writes the stored
 * language into the page's localStorage under checkLanguage.
 */
package com.minetra.smarthome.android.personal;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.BaseNoLoginActivity;
import com.minetra.smarthome.android.base.utils.ProgressUtil;

import java.util.Locale;

public class WebViewActivity extends BaseNoLoginActivity {

    public static String APP_CACAHE_DIRNAME = "/smarthouzcache/";
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    /**
     * Set in loadWeb to the absolute path of the app's cache directory, then handed to WebSettings
     * as the app cache location.
     */
    public String appCachePath;
    private String url;
    /**
     * Holds the last value returned by sendLanguage; setLang reads it, so it depends on the page
     * having called sendLanguage first.
     */
    private String lang;
    private String name;
    public static String TAG = "WebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The indicator shown here stays up until onPageFinished hides it.
        ProgressUtil.showLoading(this, "");
        url = getIntent().getStringExtra("url");
        name=getIntent().getStringExtra("name");
        mTitle.setText(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading from onResume means every return to this activity re-applies the settings and
        // reloads the URL.
        loadWeb();
    }

    /**
     * 加载页面
     */
    public void loadWeb() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes this activity to page script as window.android; only methods marked
        // @JavascriptInterface, here sendLanguage, are callable from the page.
        mWebView.addJavascriptInterface(this, "android");
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // The cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, or 8 MiB.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /* 设置支持缩放 */
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        // The chrome client only logs each alert message and then leaves the alert to the default
        // handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                L.e(TAG, "message = " + message);
                return super.onJsAlert(view, url, message, result);
            }
        });
        //设置不用系统浏览器打开,直接显示在当前WebView
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                L.d(TAG, "执行到这");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire again after a reload, so the check keeps hideLoading
                // from running when no indicator is showing.
                if (ProgressUtil.isShowLoading()) {
                    ProgressUtil.hideLoading();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @JavascriptInterface
    public String sendLanguage() {
        // Returns the ISO language code of the default locale, such as "en". WebView calls this
        // method on one of its own threads, not the UI thread.
        lang = Locale.getDefault().getLanguage();
        return lang;
    }

    public void setLang() {
        // evaluateJavascript exists from KITKAT on; older versions run the script as a javascript:
        // URL and then reload the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("window.localStorage.setItem('checkLanguage','" + lang + "');", null);
        } else {
            mWebView.loadUrl("javascript:window.localStorage.setItem('checkLanguage','" + lang + "');");
            mWebView.reload();
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        onBackPressed();
    }
}
