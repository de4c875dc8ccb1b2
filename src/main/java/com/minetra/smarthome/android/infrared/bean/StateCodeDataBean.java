/*
 * Describes one country by its standard version code, abbreviation, Chinese name and English name.
 * It has getters only, so its values can be filled solely through the public fields.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 国家信息
 * 
 *
 */
public class StateCodeDataBean {

    /**
     * 国家标准版本号
     */
    public String code;

    /**
     * 国家缩写
     */
    public String abbr;

    /**
     * 国家中文名称
     */
    public String chinese;

    /**
     * 国家英文名称
     */
    public String english;


    
    public String getcode() {
        return code;
    }
    
    public String getabbr() {
        return abbr;
    }
    
    public String getchinese() {
        return chinese;
    }
    
    public String getenglish() {
        return english;
    }
    
}
