/*
 * Result of a code match, holding a remote index string and a brands string, both public fields
 * with plain get/set pairs.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 
 * 匹配码值返回结果
 * 
 *
 */
public class MacthCodeResultBean {

	
	/**
	 * 遥控器行为规则
	 */
	public String remote_index;
	
	/**
	 * 品牌名称
	 */
	public String brands;
	
	
	public MacthCodeResultBean(){
		
	}


	public void setremote_index(String remote_index) {
		this.remote_index = remote_index;
	}

	public String getremote_index() {
		return this.remote_index;
	}

	/**
	 * Keeps brands as one string; nothing here splits it into MacthCodeResultBrandsBean records.
	 */
	public void setbrands(String brands) {
		this.brands = brands;
	}

	public String getbrands() {
		return this.brands;
	}

	
	

}
