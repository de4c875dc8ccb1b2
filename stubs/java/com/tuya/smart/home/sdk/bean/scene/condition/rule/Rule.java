// Stands in for the common base of the Tuya SDK condition rules (BoolRule, EnumRule, ValueRule, TimerRule): the
// expression a condition holds.
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.io.Serializable;

public abstract class Rule implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The condition's expression: ["$id", operator, value], or a timer's {loops, time, date}. */
    public abstract Object toExpr();
}
