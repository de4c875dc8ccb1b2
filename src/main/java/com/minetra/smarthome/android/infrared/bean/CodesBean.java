package com.minetra.smarthome.android.infrared.bean;

/**
 * A key learned on a study screen: the label the user gave it, the learned code and the name of
 * the remote key it was learned for. Kept only in the screen's list.
 */
public class CodesBean {

	public String name;

	public String code;

	public String key_name;

	public CodesBean() {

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

	public void setkey_name(String key_name) {
		this.key_name = key_name;
	}

	public String getkey_name() {
		return this.key_name;
	}
}
