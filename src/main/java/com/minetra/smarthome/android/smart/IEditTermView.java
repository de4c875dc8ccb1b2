/*
 * Implemented by EditTermActivity to read and set the city label and to supply its
 * PlaceFacadeBean.
 */
package com.minetra.smarthome.android.smart;

import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;

public interface IEditTermView {
    String getCityName();
    void setCityName(String cityName);
    void setPlaceFacadeBean(PlaceFacadeBean bean);
}
