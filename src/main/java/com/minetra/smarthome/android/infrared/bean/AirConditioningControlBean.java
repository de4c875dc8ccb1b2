/*
 * Holds one air conditioner command: a remote id plus mode, temperature, power and wind settings,
 * each kept as a string in a public field with its own get/set pair.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 空调控制参数对象
 *
 */
public class AirConditioningControlBean {


    /**
     * 空调模板ID
     */
    public String remote_id;

    /**
     * 模式
     */
    public String mode;

    /**
     * 温度
     */
    public String temp;

    /**
     * 电源开关
     */
    public String power;

    /**
     * 风力
     */
    public String wind;


    public void setremote_id(String remote_id) {
        this.remote_id = remote_id;
    }

    public String getremote_id() {
        return this.remote_id;
    }

    public void setmode(String mode) {
        this.mode = mode;
    }

    public String getmode() {
        return this.mode;
    }

    /**
     * Stores the text as given, with no range or format check. A temperature of 26 arrives as
     * "26", so any parsing is left to the reader, and null is kept as null.
     */
    public void settemp(String temp) {
        this.temp = temp;
    }

    public String gettemp() {
        return this.temp;
    }

    public void setpower(String power) {
        this.power = power;
    }

    public String getpower() {
        return this.power;
    }

    public void setwind(String wind) {
        this.wind = wind;
    }

    public String getwind() {
        return this.wind;
    }


}
