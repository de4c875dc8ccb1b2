/*
 * Plain record for one city: its id, its name and the id of the province it belongs to, held in
 * public fields with get/set pairs that do no checking.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 城市实体对象
 * 
 *
 */
public class CityBean {

	/**
	 * 省份ID
	 */
	public int province_id;
	
	/**
	 * 城市ID
	 */
	public int city_id;
	
	/**
	 * 城市名称
	 */
	public String city_name;
	
	/**
	 * Ids start at 0 and the name at null.
	 */
	public CityBean(){
		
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

	public void setcity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getcity_name() {
		return this.city_name;
	}

	
}
