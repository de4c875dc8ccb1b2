/*
 * Plain get/set holder with no logic: callers split p2pId and turn ices into text themselves, and
 * the nested P2pConfig groups the values used at connect time.
 */
package com.minetra.smarthome.android.camera.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * A camera's P2P settings, as answered by tuya.m.ipc.config.get. p2pId may hold several ids
 * separated by ","; ices stays JSON so that its toString() is the token text the connect call takes.
 */
public class CameraInfoBean {
    private String id;
    /**
     * An int, so it reads 0 until setP2pSpecifiedType is called, with no way to tell a missing
     * value from 0.
     */
    private int p2pSpecifiedType;
    private String p2pId;
    private String password;
    /**
     * Null until setP2pConfig is called, so reading initStr or ices needs a check first.
     */
    private P2pConfig p2pConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getP2pSpecifiedType() {
        return p2pSpecifiedType;
    }

    public void setP2pSpecifiedType(int p2pSpecifiedType) {
        this.p2pSpecifiedType = p2pSpecifiedType;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public P2pConfig getP2pConfig() {
        return p2pConfig;
    }

    public void setP2pConfig(P2pConfig p2pConfig) {
        this.p2pConfig = p2pConfig;
    }

    /**
     * Static, so it can be created on its own without a CameraInfoBean, as a JSON mapper building
     * it needs.
     */
    public static class P2pConfig {
        private String initStr;
        private String p2pKey;
        private JSONArray ices;

        public String getInitStr() {
            return initStr;
        }

        public void setInitStr(String initStr) {
            this.initStr = initStr;
        }

        public String getP2pKey() {
            return p2pKey;
        }

        public void setP2pKey(String p2pKey) {
            this.p2pKey = p2pKey;
        }

        /**
         * Returns the held array itself, so changes to it change this bean.
         */
        public JSONArray getIces() {
            return ices;
        }

        public void setIces(JSONArray ices) {
            this.ices = ices;
        }
    }
}
