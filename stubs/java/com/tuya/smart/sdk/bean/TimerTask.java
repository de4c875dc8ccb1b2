// Stands in for the Tuya SDK class com.tuya.smart.sdk.bean.TimerTask (the timers of one task).
package com.tuya.smart.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TimerTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private String timerTaskStatus;
    private ArrayList<Timer> timerList;

    public TimerTask() {
    }

    public String getTimerTaskStatus() {
        return timerTaskStatus;
    }

    public void setTimerTaskStatus(String timerTaskStatus) {
        this.timerTaskStatus = timerTaskStatus;
    }

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(ArrayList<Timer> timerList) {
        this.timerList = timerList;
    }
}
