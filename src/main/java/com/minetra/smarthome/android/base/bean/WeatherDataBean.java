package com.minetra.smarthome.android.base.bean;

import java.util.Map;

/**
 * An OpenWeatherMap "current weather" reply. weather keeps the list as its JSON text (read it
 * with FastJsonUtils.getBeanList(..., WeatherBean.class)); main (temp, temp_min, temp_max in
 * Kelvin, humidity) and wind (speed, deg) hold every number as a Double.
 */
public class WeatherDataBean {
    private String weather;
    private Map<String, Double> main;
    private Map<String, Double> wind;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Map<String, Double> getMain() {
        return main;
    }

    public void setMain(Map<String, Double> main) {
        this.main = main;
    }

    public Map<String, Double> getWind() {
        return wind;
    }

    public void setWind(Map<String, Double> wind) {
        this.wind = wind;
    }
}
