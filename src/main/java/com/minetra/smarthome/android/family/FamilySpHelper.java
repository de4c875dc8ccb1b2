package com.minetra.smarthome.android.family;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.minetra.smarthome.android.TuyaSmartApp;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;

/**
 * Keeps the selected home in SharedPreferences as JSON, so it survives a restart of the app.
 */
public class FamilySpHelper {
    private static final String PREFERENCE_NAME = "tuya_family";   //缓存文件名字
    private static final String CURRENT_HOME = "current_home";     //当前家庭缓存数据key
    private SharedPreferences mPreferences;

    public FamilySpHelper() {
        mPreferences = TuyaSmartApp.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void putCurrentHome(HomeBean homeBean) {
        mPreferences.edit().putString(CURRENT_HOME, JSON.toJSONString(homeBean)).commit();
    }

    /**
     * Returns null when nothing is stored or the stored text can't be read.
     */
    public HomeBean getCurrentHome() {
        String home = mPreferences.getString(CURRENT_HOME, "");
        if (TextUtils.isEmpty(home)) {
            return null;
        }
        try {
            return FastJsonUtils.getSingleBean(home, HomeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
