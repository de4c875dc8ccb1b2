/*
 * Plain record pairing a brand id with its name. Both are strings in public fields, and the
 * matching get/set methods store values without checks.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 品牌接口返回结果
 * 
 *
 */
public class DevBrandBean {

	/**
	 * 品牌ID
	 */
	public String brand_id;
	
	/**
	 * 品牌名称
	 */
	public String brand_name;
	
	
	public DevBrandBean(){
		
	}

	public void setbrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public String getbrand_id() {
		return this.brand_id;
	}

	public void setbrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getbrand_name() {
		return this.brand_name;
	}
}
