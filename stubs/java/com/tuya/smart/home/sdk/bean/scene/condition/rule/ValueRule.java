// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule ("dp or weather type
// <, == or > a number").
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.ArrayList;
import java.util.Arrays;

public class ValueRule extends Rule {
    private static final long serialVersionUID = 1L;

    private String id;
    private String operator;
    private int value;

    public static ValueRule newInstance(String id, String operator, int value) {
        ValueRule r = new ValueRule();
        r.id = id;
        r.operator = operator;
        r.value = value;
        return r;
    }

    @Override
    public Object toExpr() {
        return new ArrayList<Object>(Arrays.asList("$" + id, operator, value));
    }
}
