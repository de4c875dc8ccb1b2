/*
 * Plain record for one province: an integer id, left at 0 until set, and a name, both public
 * fields with get/set pairs that do no checking.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 地区接口返回结果
 * 
 *
 */
public class ProvinceBean {

	/**
	 * 省份ID
	 */
	public int province_id;
	
	/**
	 * 省份名称
	 */
	public String province_name;
	
	
	public ProvinceBean(){
		
	}


	public void setprovince_id(int province_id) {
		this.province_id = province_id;
	}

	public int getprovince_id() {
		return this.province_id;
	}

	public void setprovince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getprovince_name() {
		return this.province_name;
	}

	
}
