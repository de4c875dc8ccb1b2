// Stands in for the Tuya SDK class com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule (a time of day on the
// ticked weekdays, or once on a date).
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.LinkedHashMap;
import java.util.Map;

public class TimerRule extends Rule {
    private static final long serialVersionUID = 1L;

    private String loops;
    private String time;
    private String date;

    public static TimerRule newInstance(String loops, String time, String date) {
        TimerRule r = new TimerRule();
        r.loops = loops;
        r.time = time;
        r.date = date;
        return r;
    }

    @Override
    public Object toExpr() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loops", loops);
        m.put("time", time);
        m.put("date", date);
        return m;
    }
}
