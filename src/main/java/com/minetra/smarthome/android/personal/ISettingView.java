/*
 * View contract that receives a PushStatusBean to set its notice switch.
 */
package com.minetra.smarthome.android.personal;

import com.tuya.smart.sdk.bean.push.PushStatusBean;

public interface ISettingView {
    void setNoticeSwitch(PushStatusBean pushStatusBean);
}
