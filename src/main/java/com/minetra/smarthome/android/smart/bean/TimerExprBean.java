/*
 * Mutable holder for the strings date, loops and time, exposed both as public fields and through
 * plain getters and setters, with no checking.
 */
package com.minetra.smarthome.android.smart.bean;

public class TimerExprBean {
    public String date;
    public String loops;
    public String time;

    /**
     * All three values start as null.
     */
    public TimerExprBean() {
    }

    public String getDate() {
        return date;
    }

    public String getLoops() {
        return loops;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
