// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.SceneCondition (a trigger of an automation: a
// device dp, the weather of a city, or a timer).
package com.tuya.smart.home.sdk.bean.scene;

import com.tuya.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    /** entityType of a device condition. */
    public static final int TYPE_DEVICE = 1;
    /** entityType of a weather condition. */
    public static final int TYPE_WEATHER = 3;
    /** entityType of a timer condition. */
    public static final int TYPE_TIMER = 6;

    private String id;
    private int entityType;
    private String entityId;
    private String entityName;
    private String entitySubIds;
    private String exprDisplay;
    private List<Object> expr = new ArrayList<>();

    public SceneCondition() {
    }

    /** When the device's dp matches the rule. */
    public static SceneCondition createDevCondition(DeviceBean device, String dpId, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = TYPE_DEVICE;
        c.entityId = device.getDevId();
        c.entityName = device.getName();
        c.entitySubIds = dpId;
        c.expr.add(rule.toExpr());
        return c;
    }

    /** When the weather type (temp, humidity, condition, pm25, aqi, sunsetrise) of the city matches the rule. */
    public static SceneCondition createWeatherCondition(PlaceFacadeBean place, String type, Rule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = TYPE_WEATHER;
        c.entityId = place == null ? "" : String.valueOf(place.getCityId());
        c.entityName = place == null ? "" : place.getCity();
        c.entitySubIds = type;
        c.expr.add(rule.toExpr());
        return c;
    }

    /** At a time of day (rule), shown with the display text (e.g. the weekdays). */
    public static SceneCondition createTimerCondition(String display, String name, String type, TimerRule rule) {
        SceneCondition c = new SceneCondition();
        c.entityType = TYPE_TIMER;
        c.entityId = type;
        c.entityName = name;
        c.entitySubIds = type;
        c.exprDisplay = display;
        c.expr.add(rule.toExpr());
        return c;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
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

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public List<Object> getExpr() {
        return expr;
    }

    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }
}
