/*
 * Lists voice-assistant and automation services. Tapping an entry opens WebViewActivity with that
 * service's title and page address, and the back icon leaves the screen. The click handlers differ
 * only in the title string resource and the path after '#' in the address.
 */
package com.minetra.smarthome.android.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.activity.MyBaseActivity;

public class MoreServiceActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service);
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.ll_service_alexa)
    public void goLoadAlexa() {
        // The title comes from a string resource, and the page address shares its host with the
        // other entries here.
        startActivity(getString(R.string.alexa), "http://203.0.113.10:8080/#/Alexa");
    }

    @OnClick(R.id.ll_service_google)
    public void goLoadGoogle() {
        startActivity(getString(R.string.google_assistant), "http://203.0.113.10:8080/#/GoogleAssistant");
    }

    @OnClick(R.id.ll_service_ifttt)
    public void goLoadIFTTT() {
        startActivity(getString(R.string.ifttt), "http://203.0.113.10:8080/#/IFTTT");
    }

    @OnClick(R.id.ll_service_tmjl)
    public void goLoadTmjl() {
        startActivity(getString(R.string.tianmo_jingling), "http://203.0.113.10:8080/#/TmallGenie");
    }

    @OnClick(R.id.ll_service_dd)
    public void goLoadDd() {
        startActivity(getString(R.string.dingdong), "http://203.0.113.10:8080/#/DingDong");
    }

    @OnClick(R.id.ll_service_tencentxw)
    public void goLoadTencentxw() {
        startActivity(getString(R.string.tenxun_xiaowei), "http://203.0.113.10:8080/#/TecentXiaowei");
    }

    @OnClick(R.id.ll_service_dueros)
    public void goLoadDueros() {
        startActivity(getString(R.string.duer_os), "http://203.0.113.10:8080/#/DuerOS");
    }

    /**
     * Overloads Activity.startActivity with a title and an address. An empty address returns
     * without navigating; otherwise both values are passed as the "name" and "url" extras.
     */
    public void startActivity(String name, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
