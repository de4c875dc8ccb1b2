package com.minetra.smarthome.android.infrared.bean;

/**
 * One learned button of a DIY remote, as get_learning_codes lists it: its name, its code and the
 * remote it belongs to.
 */
public class CustomizeCodeBean {

	public String name;

	public String code;

	public String remote_id;

	public CustomizeCodeBean() {

	}

	public void setname(String name) {
		this.name = name;
	}

	public String getname() {
		return this.name;
	}

	public void setcode(String code) {
		this.code = code;
	}

	public String getcode() {
		return this.code;
	}

	public void setremote_id(String remote_id) {
		this.remote_id = remote_id;
	}

	public String getremote_id() {
		return this.remote_id;
	}
}
