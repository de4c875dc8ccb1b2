// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean (a kind of condition: weather type and its values).
package com.tuya.smart.home.sdk.bean.scene.condition;

import java.io.Serializable;

public class ConditionListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String entityName;
    private String type;
    private String newIcon;
    private Object property;

    public ConditionListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public Object getProperty() {
        return property;
    }

    public void setProperty(Object property) {
        this.property = property;
    }
}
