/*
 * One rule of a remote: a key, its display name, a description and the code value tied to it, each
 * a public string with a plain get/set pair.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 
 * 获取遥控器行为规则接口返回结果
 * 
 *
 */
public class RemotesRulesBean {

	/**
	 * 规则KEY
	 */
	public String key;
	
	/**
	 * 规则KEY名称
	 */
	public String key_name;
	
	/**
	 * 规则描述
	 */
	public String desc;
	
	/**
	 * 规则对应码值
	 */
	public String code;
	
	public RemotesRulesBean(){
		
	}
	

	public void setkey(String key) {
		this.key = key;
	}

	public String getkey() {
		return this.key;
	}

	public void setkey_name(String key_name) {
		this.key_name = key_name;
	}

	public String getkey_name() {
		return this.key_name;
	}

	public void setdesc(String desc) {
		this.desc = desc;
	}

	public String getdesc() {
		return this.desc;
	}

	/**
	 * Stores the code text exactly as passed, without checking its format.
	 */
	public void setcode(String code) {
		this.code = code;
	}

	public String getcode() {
		return this.code;
	}
}
