// Stands in for the Tuya SDK callback interface com.tuya.smart.sdk.api.IDevListener.
package com.tuya.smart.sdk.api;

import java.util.Map;

public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
