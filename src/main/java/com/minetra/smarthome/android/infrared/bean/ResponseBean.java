package com.minetra.smarthome.android.infrared.bean;

/**
 * Envelope of every infrared API answer: {success, code, msg, result, t}. The result stays JSON
 * text (fastjson writes an object or array read into a String field as its JSON text), and is
 * parsed into the beans by the presenters. Also reads the asset state_code.json, and the inner
 * {success, code} of a learning_codes answer.
 */
public class ResponseBean {

	public boolean success;

	/**
	 * Error code on failure; "1010" means the access_token is invalid or expired.
	 */
	public String code;

	public String msg;

	public String result;

	public long t;

	public ResponseBean() {

	}

	public boolean getSuccess() {
		return this.success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getResult() {
		return this.result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public long getT() {
		return this.t;
	}

	public void setT(long t) {
		this.t = t;
	}
}
