// Stand-in for the Tuya camera SDK's ITuyaCameraDevice: reads and sets a camera's dps (data points,
// by dp id) and receives what the camera reports for them.
package com.tuyasmart.camera.devicecontrol;

import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback;

public interface ITuyaCameraDevice {

    boolean isSupportCameraDps(String dpId);

    boolean queryBooleanCameraDps(String dpId);

    int queryIntegerCurrentCameraDps(String dpId);

    String queryStringCurrentCameraDps(String dpId);

    void publishCameraDps(String dpId, Object value);

    /** One callback per dp; a null callback drops the dp's callback. */
    <T> void registorTuyaCameraDeviceControlCallback(String dpId, ITuyaCameraDeviceControlCallback<T> callback);

    void wirelessWake(String localKey, String devId);
}
