/*
 * Caches scene lists per home as JSON in the private "tuya_Scene" preferences file. putScene
 * splits its input by whether a bean has conditions: beans without conditions go under "Scene_"
 * plus the home id, and the rest go under "Automation_" plus the home id. The read methods parse
 * that text back with FastJsonUtils using the homeId field, and the id lookups scan the parsed
 * lists. Only putScene refreshes homeId, so reads follow the home of the last write or, before any
 * write, of construction.
 */
package com.minetra.smarthome.android.smart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.minetra.smarthome.android.TuyaSmartApp;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.ArrayList;
import java.util.List;

public class SceneSpHelper {
    private static final String AUTOMATION_SUFFIX = "Automation_";                  //自动化缓存数据key前缀
    private static final String SCENE_SUFFIX = "Scene_";                  //情景缓存数据key前缀
    private static final String PREFERENCE_NAME = "tuya_Scene";   //缓存文件名字
    /**
     * Opened once in the constructor from the application context.
     */
    private SharedPreferences mPreferences;
   /**
    * Read at construction and again on each putScene, so a list is cached under the current home.
    */
   private long homeId=FamilyManager.getInstance().getCurrentHomeId();

    public SceneSpHelper() {
        mPreferences = TuyaSmartApp.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存普通情景和自动化
     * @param list        情景列表
     */
    public void putScene(List<SceneBean> list) {
        homeId = FamilyManager.getInstance().getCurrentHomeId();
        // An empty list returns early and leaves the earlier cached data in place.
        if (list.isEmpty()){
            return ;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        List<SceneBean> sceneList = new ArrayList<>();
        List<SceneBean> automationList = new ArrayList<>();
        for (int i=0;i<list.size();i++){       //区分情景与自动化
            if (list.get(i).getConditions()==null){
                sceneList.add(list.get(i));
            }else {
                automationList.add(list.get(i));
            }
        }
        // A category that is empty in this batch is not written, so its older list stays; for home
        // 42, a batch of only automations rewrites "Automation_42" and leaves "Scene_42" as it
        // was.
        if (!sceneList.isEmpty()){
            editor.putString(SCENE_SUFFIX+homeId, JSON.toJSONString(sceneList));
        }
        if (!automationList.isEmpty()){
            editor.putString(AUTOMATION_SUFFIX+homeId, JSON.toJSONString(automationList));
        }
        // commit writes synchronously before putScene returns.
        editor.commit();
    }

    public List<SceneBean> getSceneList(){
        List<SceneBean> list  = new ArrayList<>();
        String sceneList = mPreferences.getString(SCENE_SUFFIX+homeId, "");
        // Null means nothing is cached; a parse failure returns an empty list instead, because
        // list keeps its initial value.
        if (TextUtils.isEmpty(sceneList)){
            return null;
        }else {
            try {
                list = FastJsonUtils.getBeanList(sceneList, SceneBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    public List<SceneBean> getAutomationList(){
        List<SceneBean> list = new ArrayList<>();
        try {
            String condition = mPreferences.getString(AUTOMATION_SUFFIX+homeId, "");
            // Same rule as getSceneList: null when nothing is stored, and an empty list when
            // parsing fails.
            if (TextUtils.isEmpty(condition)){
                return null;
            }else {
                list = FastJsonUtils.getBeanList(condition, SceneBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据情景id,获取情景bean
     * @param id
     * @return
     */
    public SceneBean getSceneFromId(String id){
        // When nothing is cached or no id matches, a new empty SceneBean is returned, not null.
        SceneBean sceneBean = new SceneBean();
        List<SceneBean> sceneList = getSceneList();
        if (sceneList == null){
            return sceneBean;
        }
        for (int i=0;i<sceneList.size();i++){
            // The loop does not stop at a match, so with duplicate ids the last one wins.
            if (sceneList.get(i).getId().equals(id)){
                sceneBean = sceneList.get(i);
            }
        }
        return sceneBean ;
    }

    /**
     * 根据自动化id,获取自动化bean
     * @param id
     * @return
     */
    public SceneBean getAutomationFromId(String id){
        // Same rules as getSceneFromId, applied to the automation list.
        SceneBean sceneBean = new SceneBean();
        List<SceneBean> automationList = getAutomationList();
        if (automationList == null){
            return sceneBean;
        }
        for (int i=0;i<automationList.size();i++){
            if (automationList.get(i).getId().equals(id)){
                sceneBean = automationList.get(i);
            }
        }
        return sceneBean ;
    }

}
