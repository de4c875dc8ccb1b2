/*
 * Holds the uid, access token, refresh token and expiry time of a token result. It has getters
 * only, so values can get in solely through its public fields.
 */
package com.minetra.smarthome.android.infrared.bean;

/**
 * Token等数据
 * 
 *
 */
public class GetTokenBean {

    /**
     * uid
     */
    public String uid;

    /**
     * access_token
     */
    public String access_token;

    /**
     * refresh_token
     */
    public String refresh_token;

    /**
     * expire_time
     */
    public long expire_time;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return access_token;
    }


    /**
     * Returns 0 when the field was never filled.
     */
    public long getExpireTime() {
        return expire_time;
    }
    
    public String getRefreshToken() {
        return refresh_token;
    }
}
