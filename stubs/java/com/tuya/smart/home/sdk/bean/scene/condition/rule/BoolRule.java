// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.rule.BoolRule ("dp == true/false").
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class BoolRule extends Rule {
    private static final long serialVersionUID = 1L;

    private String id;
    private boolean value;

    public static BoolRule newInstance(String id, boolean value) {
        BoolRule r = new BoolRule();
        r.id = id;
        r.value = value;
        return r;
    }

    @Override
    public Object toExpr() {
        return new ArrayList<Object>(Arrays.asList("$" + id, "==", value));
    }
}
