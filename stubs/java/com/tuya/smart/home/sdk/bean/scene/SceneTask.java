// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.SceneTask (one action of a scene: set device
// dps, wait, push a message, run a scene or switch an automation on/off).
package com.tuya.smart.home.sdk.bean.scene;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String actionExecutor;
    private String entityId;
    private String entityName;
    private String devIcon;
    private Map<String, Object> executorProperty = new LinkedHashMap<>();

    public SceneTask() {
    }

    /** Sets the dps of a device ("dpIssue"). */
    public static SceneTask createDpTask(String devId, Map<String, Object> dps) {
        SceneTask t = new SceneTask();
        t.actionExecutor = "dpIssue";
        t.entityId = devId;
        DeviceBean d = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (d != null) {
            t.entityName = d.getName();
            t.devIcon = d.getIconUrl();
        }
        t.executorProperty = new LinkedHashMap<>(dps);
        return t;
    }

    /** Waits before the next action ("delay"; minutes and seconds kept as text). */
    public static SceneTask createDelayTask(int minutes, int seconds) {
        SceneTask t = new SceneTask();
        t.actionExecutor = "delay";
        t.executorProperty.put("minutes", String.valueOf(minutes));
        t.executorProperty.put("seconds", String.valueOf(seconds));
        return t;
    }

    /** Sends a message to the user's message center ("appPushTrigger"). */
    public static SceneTask createPushMessage() {
        SceneTask t = new SceneTask();
        t.actionExecutor = "appPushTrigger";
        return t;
    }

    /** Runs a manual scene ("ruleTrigger"), or switches an automation on ("ruleEnable"). */
    public static SceneTask createSceneTask(SceneBean scene) {
        SceneTask t = new SceneTask();
        List<SceneCondition> conditions = scene.getConditions();
        t.actionExecutor = conditions == null || conditions.isEmpty() ? "ruleTrigger" : "ruleEnable";
        t.entityId = scene.getId();
        t.entityName = scene.getName();
        return t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}
