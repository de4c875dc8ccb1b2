/*
 * Holds one version string per region, for China, the United States and the European Union. It has
 * getters only, so values are written through the public fields.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * 国家标准版本号
 * 
 *
 */
public class StateCodeBean {

    /**
     * 中国版本号
     */
    public String cn;

    /**
     * 美国版本号
     */
    public String us;

    /**
     * 欧盟版本号
     */
    public String eu;


    
    public String geteu() {
        return eu;
    }
    
    public String getcn() {
        return cn;
    }
    
    public String getus() {
        return us;
    }
    
}
