package com.minetra.smarthome.android.smart.model;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

/**
 * Contract for changing, deleting and releasing a scene, each keyed by the bean passed in.
 */
public interface IEditSceneModel {
    void modifyScene(SceneBean sceneBean);

    void deleteScene(SceneBean mSceneBean);

    void destroyScence(SceneBean mSceneBean);

}
