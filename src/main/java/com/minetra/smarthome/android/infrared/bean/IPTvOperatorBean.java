/*
 * Plain record for one TV operator: an id, a name, a country code and an integer TV type, each in
 * a public field with a get/set pair that does no checking.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 运营商接口返回结果
 * 
 *
 */
public class IPTvOperatorBean {

	/**
	 * 运营商ID
	 */
	public String operator_id;
	
	/**
	 * 运营商名称
	 */
	public String operator_name;
	
	/**
	 * 所在国
	 */
	public String country_code;

	/**
	 * 电视类型
	 */
	public int iptv_type;
	
	public IPTvOperatorBean(){
		
	}

	public void setoperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getoperator_id() {
		return this.operator_id;
	}

	public void setoperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	public String getoperator_name() {
		return this.operator_name;
	}

	public void setcountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getcountry_code() {
		return this.country_code;
	}

	/**
	 * Stores the type number as given. The meaning of each value is not defined here, and it reads
	 * 0 if never set.
	 */
	public void setiptv_type(int iptv_type) {
		this.iptv_type = iptv_type;
	}

	public int getiptv_type() {
		return this.iptv_type;
	}

}
