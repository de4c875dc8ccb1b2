/*
 * Declares receiving a SceneBean list, and getTask, which maps one SceneBean to another.
 */
package com.minetra.smarthome.android.smart;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public interface ISceneListView {
    void getSceneBeans(List<SceneBean> sceneBeanList);
    SceneBean getTask(SceneBean sceneBean);
}
