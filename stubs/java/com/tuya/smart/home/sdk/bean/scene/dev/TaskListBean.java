// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean (a device function usable in scenes: bool, enum or value).
package com.tuya.smart.home.sdk.bean.scene.dev;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private long dpId;
    private String code;
    private Map<Object, String> tasks = new LinkedHashMap<>();
    private List<String> operators = new ArrayList<>();
    private ValueSchemaBean valueSchemaBean;

    public TaskListBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDpId() {
        return dpId;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Map<Object, String> getTasks() {
        return tasks;
    }

    public void setTasks(Map<Object, String> tasks) {
        this.tasks = tasks;
    }

    public List<String> getOperators() {
        return operators;
    }

    public void setOperators(List<String> operators) {
        this.operators = operators;
    }

    public ValueSchemaBean getValueSchemaBean() {
        return valueSchemaBean;
    }

    public void setValueSchemaBean(ValueSchemaBean valueSchemaBean) {
        this.valueSchemaBean = valueSchemaBean;
    }
}
