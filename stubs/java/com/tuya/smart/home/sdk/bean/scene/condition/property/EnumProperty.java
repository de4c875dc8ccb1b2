// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty (the values of an enum condition).
package com.tuya.smart.home.sdk.bean.scene.condition.property;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class EnumProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, String> enums = new LinkedHashMap<>();

    public EnumProperty() {
    }

    public Map<String, String> getEnums() {
        return enums;
    }

    public void setEnums(Map<String, String> enums) {
        this.enums = enums;
    }
}
