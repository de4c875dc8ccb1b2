/*
 * Sends scene changes and deletions to the Tuya SDK through a scene instance built from the bean's
 * id, and later releases those SDK objects. Outcomes are only written to the log, so callers get
 * no success or error value back. destroyScence tears down both the shared scene manager and a
 * scene instance for the given id.
 */
package com.minetra.smarthome.android.smart.model;

import android.util.Log;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public class EditSceneModel implements IEditSceneModel {
    @Override
    public void modifyScene(SceneBean sceneBean) {
        // A new scene instance is created on each call; the bean must be non-null and carry the id
        // of the scene to change.
        TuyaHomeSdk.newSceneInstance(sceneBean.getId()).modifyScene(sceneBean, new ITuyaResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean sceneBean) {
                Log.d("SceneEditPresenter", "Modify Scene Success");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Log.e("SceneEditPresenter", "Modify Scene Failed: " + errorCode + " " + errorMessage);
            }
        });//改变场景

    }

    @Override
    public void deleteScene(SceneBean mSceneBean) {
        // Deletion needs only the id; the rest of the bean is not read.
        TuyaHomeSdk.newSceneInstance(mSceneBean.getId()).deleteScene(new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.d("SceneEditPresenter", "Delete Scene Success");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Log.e("SceneEditPresenter", "Delete Scene Failed: " + errorCode + " " + errorMessage);
            }
        });//删除场景
    }

    @Override
    public void destroyScence(SceneBean mSceneBean) {
        // The id is read before any teardown; a null bean throws NullPointerException here.
        String sceneId = mSceneBean.getId();
        TuyaHomeSdk.getSceneManagerInstance().onDestroy();
        TuyaHomeSdk.newSceneInstance(sceneId).onDestroy();
    }
}
