/*
 * Plain record for one supported category, an id and a name as strings with get/set pairs that do
 * no checking. It implements Serializable, so whole instances can be passed through Java
 * serialization.
 */
package com.minetra.smarthome.android.infrared.bean;

import java.io.Serializable;

/**
 * 支持品牌分类接口返回结果
 * 
 *
 */
public class SupportCategoryBean implements Serializable {

	/**
	 * 分类ID
	 */
	public String category_id;
	
	/**
	 * 分类名称
	 */
	public String category_name;
	
	public SupportCategoryBean(){
		
	}

	public void setcategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getcategory_id() {
		return this.category_id;
	}

	public void setcategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getcategory_name() {
		return this.category_name;
	}
	
}
