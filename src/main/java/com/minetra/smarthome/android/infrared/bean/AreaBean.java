/*
 * Plain record for one area, carrying its own id and name plus the province and city ids it sits
 * under. Every field is public, and each has a get/set pair that does no checking.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 区域实体对象
 *
 */
public class AreaBean {

    /**
     * 省份ID
     */
    public int province_id;

    /**
     * 城市ID
     */
    public int city_id;

    /**
     * 区域ID
     */
    public int area_id;

    /**
     * 区域名称
     */
    public String area_name;

    /**
     * Leaves all three ids at 0 and the name null until they are set.
     */
    public AreaBean(){

    }


    public void setprovince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getprovince_id() {
        return this.province_id;
    }

    public void setcity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getcity_id() {
        return this.city_id;
    }

    public void setarea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getarea_id() {
        return this.area_id;
    }

    public void setarea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getarea_name() {
        return this.area_name;
    }

}
