// Stand-in for the Tuya camera SDK's ITuyaCameraDeviceControlCallback: receives the value a camera
// reports for one dp (T: Boolean, Integer or String as the dp's type), or a failure to publish it.
package com.tuyasmart.camera.devicecontrol.api;

import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel;

public interface ITuyaCameraDeviceControlCallback<T> {

    void onSuccess(String dpCode, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, T value);

    void onFailure(String dpCode, DpNotifyModel.ACTION action, DpNotifyModel.SUB_ACTION subAction, String errCode,
                   String errMsg);
}
