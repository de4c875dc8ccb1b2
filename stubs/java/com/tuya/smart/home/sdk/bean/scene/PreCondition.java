// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.PreCondition (an automation's effective period).
package com.tuya.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class PreCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String condType = "timeCheck";
    private PreConditionExpr expr;

    public PreCondition() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondType() {
        return condType;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public PreConditionExpr getExpr() {
        return expr;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
