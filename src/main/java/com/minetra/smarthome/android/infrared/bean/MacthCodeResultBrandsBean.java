/*
 * Plain record pairing a brand code with a brand name. The name field is brandname, not brand_name
 * as in DevBrandBean, and its accessors follow that spelling.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 设备品牌实体对象
 *
 */
public class MacthCodeResultBrandsBean {

	/**
	 * 品牌代码
	 */
	public String brand_id;
	
	/**
	 * 品牌名称
	 */
	public String brandname;
	
	public MacthCodeResultBrandsBean(){
		
	}
	

	public void setbrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public String getbrand_id() {
		return this.brand_id;
	}

	public void setbrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getbrandname() {
		return this.brandname;
	}
}
