/*
 * A plain holder filled by property name through its setters, so each field name must match its
 * JSON key; a key missing from the reply leaves that field null.
 */
package com.minetra.smarthome.android.base.bean;

/**
 * One entry of the "weather" list of an OpenWeatherMap reply.
 */
public class WeatherBean {
    private String main;
    private String description;
    private String icon;

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
