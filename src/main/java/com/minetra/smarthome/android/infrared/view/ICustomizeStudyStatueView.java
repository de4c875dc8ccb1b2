/*
 * Display contract that toggles a tip and a button, shows a seconds countdown, and lists learned
 * entries as JSON objects.
 */
package com.minetra.smarthome.android.infrared.view;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface ICustomizeStudyStatueView {

    void hideTip();

    void showTip();

    void setCountdown(int sec);

    void setLearnedListView(List<JSONObject> codeBeans);

    void showHideButton(boolean isShow);
}
