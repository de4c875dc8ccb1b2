/*
 * Wraps a single remote index string in a public field, with a get/set pair that stores it
 * unchanged.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 遥控器行为规则
 * 
 *
 */
public class RemoteIndexBean {

	/**
	 * 遥控器行为
	 */
	public String remote_index;
	
	
	public RemoteIndexBean(){
		
	}

	public void setremote_index(String remote_index) {
		this.remote_index = remote_index;
		
	}
	
	public String getremote_index() {
		return this.remote_index;
	}

}
