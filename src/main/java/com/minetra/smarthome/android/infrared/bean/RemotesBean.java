/*
 * Describes one remote control: the category and brand it belongs to, the brand name, its own id
 * and name, and its index string. All are public string fields with get/set pairs that do no
 * checking. It repeats the remote_index field found in RemoteIndexBean and MacthCodeResultBean, so
 * the value can be copied from one to another without conversion.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 遥控器实体对象
 * 
 *
 */
public class RemotesBean {

	/**
	 * 分类ID
	 */
	public String category_id;
	
	/**
	 * 品牌ID
	 */
	public String brand_id;
    
	/**
	 * 品牌名称
	 */
	public String brand_name;
	
	/**
	 * 遥控ID
	 */
	public String remote_id;
	
	/**
	 * 遥控器名称
	 */
	public String remote_name;
	
	/**
	 * 遥控器行为
	 */
	public String remote_index;
	
	/**
	 * Starts null; sett and gett only store it and return it.
	 */
	public String t;
	
	public RemotesBean(){
		
	}
	
	public void sett(String t) {
		this.t = t;
	}

	public String gett() {
		return this.t;
	}
	
	public void setcategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getcategory_id() {
		return this.category_id;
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

	public void setremote_id(String remote_id) {
		this.remote_id = remote_id;
	}

	public String getremote_id() {
		return this.remote_id;
	}

	public void setremote_name(String remote_name) {
		this.remote_name = remote_name;
	}

	public String getremote_name() {
		return this.remote_name;
	}
	
	public void setremote_index(String remote_index) {
		this.remote_index = remote_index;
	}

	public String getremote_index() {
		return this.remote_index;
	}

}
