// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule ("dp or weather type ==
// value").
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class EnumRule extends Rule {
    private static final long serialVersionUID = 1L;

    private String id;
    private String value;

    public static EnumRule newInstance(String id, String value) {
        EnumRule r = new EnumRule();
        r.id = id;
        r.value = value;
        return r;
    }

    @Override
    public Object toExpr() {
        return new ArrayList<Object>(Arrays.asList("$" + id, "==", value));
    }
}
