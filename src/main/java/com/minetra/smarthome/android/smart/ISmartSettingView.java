/*
 * Declares starting an activity for a result with an int request code, receiving scene beans,
 * ending a refresh, and handling the empty-action case.
 */
package com.minetra.smarthome.android.smart;

import android.content.Intent;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public interface ISmartSettingView {
    void startForResult(Intent intent, int integer);
    void getSceneBeans(List<SceneBean> sceneBeanList);
    void finishRefresh();
    void emptyAction();
}
