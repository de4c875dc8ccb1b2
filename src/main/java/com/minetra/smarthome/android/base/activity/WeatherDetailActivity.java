/*
 * Shows details for one weather reading, passed in as a JSON string intent extra together with a
 * language code. onCreate parses the JSON into WeatherDataBean and fills the views: the location
 * from the current home, the condition from the first weather entry, and temperature, range,
 * humidity and wind from the bean's main and wind maps. changeTemp converts temperatures from
 * Kelvin, checkWindDeg maps wind direction to a compass label, and subStringTemp trims numbers to
 * one decimal.
 */
package com.minetra.smarthome.android.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.minetra.smarthome.android.R;
import com.minetra.smarthome.android.base.bean.WeatherBean;
import com.minetra.smarthome.android.base.bean.WeatherDataBean;
import com.minetra.smarthome.android.base.utils.FastJsonUtils;
import com.minetra.smarthome.android.family.FamilyManager;

import java.util.List;

/**
 * Description :天气详情页
 */

public class WeatherDetailActivity extends MyBaseActivity {
    @BindView(R.id.tv_weather_pos)
    public TextView mPosition;
    @BindView(R.id.tv_weather)
    public TextView mWeather;
    @BindView(R.id.tv_maxmin_temp)
    public TextView mTempMaxMin;
    @BindView(R.id.tv_weather_temp)
    public TextView mTemp;
    @BindView(R.id.tv_weather_hum)
    public TextView mHum;
    @BindView(R.id.tv_weather_wind)
    public TextView mWind;
    public String weatherData = "", wind = "";
    public List<WeatherBean> weatherBeans;
    public WeatherDataBean weatherDataBean;

    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        weatherData = getIntent().getStringExtra("weatherData");
        lang = getIntent().getStringExtra("lang");
        // Any exception during parsing or display is caught and printed. Views after the failing
        // step keep their layout text.
        try {
            weatherDataBean = FastJsonUtils.getSingleBean(weatherData, WeatherDataBean.class);
            weatherBeans = FastJsonUtils.getBeanList(weatherDataBean.getWeather(), WeatherBean.class);
            L.d("执行到这", "天气数据" + JSON.toJSONString(weatherDataBean));
            mPosition.setText(FamilyManager.getInstance().getCurrentHome().getGeoName());  //定位的位置
            mWeather.setText(weatherBeans.get(0).getMain());
            // The language decides only where the level label goes: before the speed for en and
            // after it for zh. Any other code leaves wind empty.
            if (lang.equals("en")){
                // Without a direction, the wind text is the speed alone.
                if (weatherDataBean.getWind().get("deg") != null)
                wind = checkWindDeg(weatherDataBean.getWind().get("deg")) + " / " + getString(R.string.level) + String.valueOf(weatherDataBean.getWind().get("speed"));
                else
                    wind = getString(R.string.level) + String.valueOf(weatherDataBean.getWind().get("speed"));
            }else if (lang.equals("zh")) {
                if (weatherDataBean.getWind().get("deg") != null)
                wind = checkWindDeg(weatherDataBean.getWind().get("deg")) + " / " + String.valueOf(weatherDataBean.getWind().get("speed")) + getString(R.string.level); //weatherDataBean.wind [deg 风向,speed 风速]
                else
                    wind = String.valueOf(weatherDataBean.getWind().get("speed")) + getString(R.string.level);
            }

            mTempMaxMin.setText(changeTemp(weatherDataBean.getMain().get("temp_min")) + "/" + changeTemp(weatherDataBean.getMain().get("temp_max")));
            mTemp.setText(changeTemp(weatherDataBean.getMain().get("temp")));  //weatherDataBean.main [temp 温度值，]
            mWind.setText(wind);
            mHum.setText(String.valueOf(weatherDataBean.getMain().get("humidity")) + "%"); //weatherDataBean.main[湿度]
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack(){
        onBackPressed();
    }

    /**
     * Expects Kelvin: subtracts 273.15 for Celsius, and applies ×9/5+32 when the stored TempUnit
     * preference is ℉. Example: 300 gives about 26.85, shown as 26.8℃, or about 80.33 in
     * Fahrenheit, shown as 80.3℉.
     */
    public String changeTemp(double num){
        double temp = num - 273.15;
        if (PreferencesUtil.getString("TempUnit").equals("℉")){
            return subStringTemp((temp * 9 / 5) + 32) + "℉";
        }
        return subStringTemp(temp) + "℃";
    }

    public String checkWindDeg(double deg){
        // Eight 45-degree sectors centred on the compass points, with north split across 0-22.5
        // and 337.5-360. Example: 90 falls in 67.5-112.5 and gives east. Exactly 0, negative
        // values and values above 360 return an empty string.
        if (deg > 0 && deg <= 22.5){
            return getString(R.string.north_wind);
        }else if (deg > 22.5 && deg <= 67.5){
            return getString(R.string.northeast_wind);
        }else if (deg > 67.5 && deg <= 112.5){
            return getString(R.string.east_wind);
        }else if (deg > 112.5 && deg <= 157.5){
            return getString(R.string.southeast_wind);
        }else if (deg > 157.5 && deg <= 202.5){
            return getString(R.string.south_wind);
        }else if (deg > 202.5 && deg <= 247.5){
            return getString(R.string.southwest_wind);
        }else if (deg > 247.5 && deg <= 292.5){
            return getString(R.string.west_wind);
        }else if (deg > 292.5 && deg <= 337.5){
            return getString(R.string.northwest_wind);
        }else if (deg > 337.5 && deg <= 360){
            return getString(R.string.north_wind);
        }
        return "";
    }

    public String subStringTemp(double s){
        String vString = String.valueOf(s);
        L.d("执行到这", "温度值1" + vString);
        // Keeps one digit after the decimal point by cutting, not rounding: 26.85 becomes 26.8 and
        // -3.97 becomes -3.9.
        vString = vString.substring(0, vString.indexOf(".") + 2);
        L.d("执行到这", "温度值2" + vString);
        return vString;
    }
}
